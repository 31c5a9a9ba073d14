/*
 * Shows the loading layout only long enough to route the user onward. After injection, the push
 * notification router supplies an intent if it has one, and that intent is launched as-is. With no
 * intent, the home screen opens with CLEAR_TOP instead, and this activity finishes either way.
 */
package nz.co.alvorio.android.ui.loading;

import android.content.Intent;
import android.os.Bundle;

import au.com.koganenergy.android.app.R;

import javax.inject.Inject;

import nz.co.alvorio.android.ui.BaseActivity;
import nz.co.alvorio.android.ui.home.HomeActivity;

import app.inject.notify.PushNotificationManager;

public class LoadNotificationActivity extends BaseActivity {

    @Inject public PushNotificationManager notificationRouter;

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Injection has to run before notificationRouter is read a few lines below, or the field
        // would still be null.
        getAlvorioApplication().apiComponent.injectLoadNotification(this);
        setContentView(R.layout.view_loading);

        final Intent pushIntent = notificationRouter.consumePushIntent(this);
        final Intent intent = pushIntent != null ? pushIntent : HomeActivity.createIntent(this).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
