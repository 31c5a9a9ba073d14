package app.common.shared.core.ui.error;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's store page, from the error screen that asks the user to upgrade.
 */
public final class AppStoreClickListener implements View.OnClickListener {
    public final Activity activity;

    public AppStoreClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
