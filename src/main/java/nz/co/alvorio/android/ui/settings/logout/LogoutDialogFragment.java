/*
 * Asks the user to confirm logging out of this device. onAttach requires the host to implement
 * LogoutListener and injects the shortcut controller and analytics tracker. The OK button notifies
 * the host, turns off the "switch_your_mates_id" launcher shortcut where supported, and records a
 * user property. Cancel only dismisses the dialog.
 */
package nz.co.alvorio.android.ui.settings.logout;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import au.com.koganenergy.android.app.R;

import java.util.LinkedList;

import app.analytics.AnalyticsTracker;
import q.a.a.a.presentation.QuavaVikShortcuts;
import app.ui.util.Dialogs;
import nz.co.alvorio.android.core.AlvorioApplication;

public class LogoutDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

    public QuavaVikShortcuts shortcutController;

    public AnalyticsTracker analyticsTracker;
    public LogoutListener listener;

    public interface LogoutListener {

        void onLogoutConfirmed();
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsTracker.trackScreen("Log out");
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface fails at attach time with a message
            // naming the class.
            listener = (LogoutListener) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString() + " must implement " + LogoutListener.class.getSimpleName());
        }
        ((AlvorioApplication) activity.getApplicationContext()).apiComponent.injectLogoutDialog(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialogs.AlertBuilder builder = new Dialogs.AlertBuilder(getActivity());
        builder.setTitle(R.string.logout_of_this_device);
        // The brand name is formatted into the logout_text string.
        builder.setMessage(getString(R.string.logout_text, getString(R.string.brand_name)));
        builder.setPositiveButton(android.R.string.ok, this);
        builder.setNegativeButton(android.R.string.cancel, this);
        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                dismiss();
                break;
            case DialogInterface.BUTTON_POSITIVE:
                // The host is notified before the shortcut and analytics steps run.
                listener.onLogoutConfirmed();
                QuavaVikShortcuts shortcuts = this.shortcutController;
                Context context = getContext();
                // ShortcutManager exists only from API 25 on, so older devices skip this step, as
                // do builds with the controller disabled.
                if (Build.VERSION.SDK_INT >= 25 && shortcuts.enabled) {
                    LinkedList<String> shortcutIds = new LinkedList<>();
                    shortcutIds.add("switch_your_mates_id");
                    context.getSystemService(ShortcutManager.class).disableShortcuts(shortcutIds);
                }
                analyticsTracker.setUserProperty("User logged out", "User logged out");
                break;
        }
    }
}
