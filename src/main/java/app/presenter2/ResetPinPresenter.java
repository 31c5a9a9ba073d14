/*
 * Keeps PIN-reset dependencies and the isBusy and pendingPin state for ResetPinActivity.
 * returnToHome leaves the reset screen for HomeActivity and then sends device metrics.
 */
package app.presenter2;

import android.content.Intent;

import app.core.state.ApplicationState;
import app.presenter.DeviceMetricsReporter;
import app.presenter.ImprintPreferences;
import app.presenter.PinStore;
import app.ui.contract.HistoryTag;

import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.home.HomeActivity;
import nz.co.alvorio.android.ui.register.ResetPinActivity;

public class ResetPinPresenter {
    public final HistoryTag view;
    public final ApplicationState applicationState;
    public final com.squareup.otto.Bus eventBus;
    public final PinStore pinInteractor;
    public final ImprintPreferences pinStore;
    public final DeviceMetricsReporter timeoutTracker;

    public boolean isBusy;
    public String pendingPin;

    public ResetPinPresenter(HistoryTag view2, com.squareup.otto.Bus eventBus2, ApplicationState applicationState2, PinStore pinInteractor2, ImprintPreferences pinStore2, DeviceMetricsReporter timeoutTracker2, TimeoutDetector timeoutDetector) {
        view = view2;
        applicationState = applicationState2;
        eventBus = eventBus2;
        pinInteractor = pinInteractor2;
        pinStore = pinStore2;
        timeoutTracker = timeoutTracker2;
    }

    /**
     * The view must be a ResetPinActivity, since it is cast to start the next screen from it.
     */
    public final void returnToHome() {
        ResetPinActivity resetPinActivity = (ResetPinActivity) view;
        Intent intent = HomeActivity.createIntent(resetPinActivity);
        // FLAG_ACTIVITY_NO_ANIMATION opens the home screen without a transition animation.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        resetPinActivity.startActivity(intent);
        // Finishing removes the reset screen, so Back from home does not return to it.
        resetPinActivity.finish();
        // Device metrics are sent only after navigation has been started.
        timeoutTracker.sendDeviceMetrics();
    }
}
