/*
 * When run, dismisses the loading dialog on the home activity and then tells it the refresh
 * succeeded.
 */
package app.ui.home;

import java.util.Objects;

import nz.co.alvorio.android.ui.home.HomeActivity;
import nz.co.alvorio.android.ui.loading.LoadingDialog;

public final class HomeLoadingRunnable implements Runnable {

    public final HomeActivity activity;

    public HomeLoadingRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        HomeActivity activity = this.activity;
        // A null activity throws here before any dialog call; otherwise the dismissal always comes
        // before onRefreshSucceed.
        Objects.requireNonNull(activity);
        LoadingDialog.dismissLoadingDialog(activity);
        activity.onRefreshSucceed();
    }
}
