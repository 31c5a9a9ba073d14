/*
 * Publishes one launcher shortcut to QuavaVikActivity, only when the flag given at construction is
 * on.
 */
package q.a.a.a.presentation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import au.com.koganenergy.android.app.R;

import java.util.Arrays;

import nz.co.alvorio.android.ui.quavavik.QuavaVikActivity;

public class QuavaVikShortcuts {

    public final boolean enabled;

    public QuavaVikShortcuts(
            final boolean enabled
    ) {
        this.enabled = enabled;
    }

    public void publishShortcuts(final Context context) {
        // ShortcutManager exists only from API 25, so older devices skip publishing.
        if (Build.VERSION.SDK_INT < 25) {
            return;
        }
        if (!enabled) {
            return;
        }
        final ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        // The shortcut's intent is marked as coming from the shortcut and is given ACTION_VIEW,
        // since shortcut intents need an action.
        final ShortcutInfo shortcut = new ShortcutInfo.Builder(context, "switch_your_mates_id")
                .setShortLabel(context.getString(R.string.switch_your_mates))
                .setIcon(Icon.createWithResource(context, R.drawable.ic_switch_your_mates_shortcut))
                .setIntent(QuavaVikActivity.newIntent(context)
                        .putExtra("extra_source_from_shortcut", true)
                        .setAction(Intent.ACTION_VIEW))
                .build();
        // Replaces the whole set of dynamic shortcuts, so repeated calls leave just this one
        // shortcut under the same id.
        shortcutManager.setDynamicShortcuts(Arrays.asList(shortcut));
    }
}
