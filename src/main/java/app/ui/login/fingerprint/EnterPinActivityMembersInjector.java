/*
 * Dagger members injector for EnterPinActivity that holds eleven providers. It passes the first
 * six to BaseActivityInjector to fill the base-activity fields and assigns the other five directly
 * to the PIN screen's own fields. create is a static factory that forwards its arguments unchanged
 * to the constructor. Two providers carry AnalyticsTracker: analytics feeds the base-activity
 * setter, while tracker feeds analytics8, which the fingerprint and PIN choice listeners in this
 * package record to. The dialog and presenter obtained here are what this package's listeners and
 * runnables later reach through the activity.
 */
package app.ui.login.fingerprint;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.inject.notify.PushNotificationManager;
import app.presenter2.PinLoginPresenter;
import app.crashreporting.CrashReporter;
import app.ui.alerts.BaseActivityInjector;
import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.login.EnterPinActivity;
import nz.co.alvorio.android.ui.text.FontManager;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

public final class EnterPinActivityMembersInjector implements MembersInjector {
    public final Provider<ApplicationState> featureConfig;

    public final Provider<DataProvider> dataProvider;

    public final Provider<AnalyticsTracker> analytics;

    public final Provider<FontManager> fontManager;

    public final Provider<CrashReporter> remoteService;

    public final Provider<TimeoutDetector> timeoutDetector;

    /**
     * Despite the name, this supplies the PushNotificationManager that is assigned to
     * notificationRouter.
     */
    public final Provider<PushNotificationManager> fingerprintSessionManager;

    /**
     * Second AnalyticsTracker provider, kept apart from analytics; its instance is stored in
     * analytics8.
     */
    public final Provider<AnalyticsTracker> tracker;

    /**
     * The compat fingerprint manager that ends up in the activity's loginState field.
     */
    public final Provider<FingerprintManagerCompat> fingerprintManager;

    /**
     * Supplies the dialog that ShowFingerprintRunnable later shows through the activity's
     * pinHelper field.
     */
    public final Provider<FingerprintDialogFragment> fingerprintDialog;

    /**
     * Supplies the presenter that PinEntryListener and the dialog button listeners drive through
     * pinPresenter.
     */
    public final Provider<PinLoginPresenter> loginPresenter;

    public EnterPinActivityMembersInjector(Provider<ApplicationState> featureConfig, Provider<DataProvider> dataProvider, Provider<AnalyticsTracker> analytics, Provider<FontManager> fontManager, Provider<CrashReporter> remoteService, Provider<TimeoutDetector> timeoutDetector, Provider<PushNotificationManager> fingerprintSessionManager, Provider<AnalyticsTracker> tracker, Provider<FingerprintManagerCompat> fingerprintManager, Provider<FingerprintDialogFragment> fingerprintDialog, Provider<PinLoginPresenter> loginPresenter) {
        this.featureConfig = featureConfig;
        this.dataProvider = dataProvider;
        this.analytics = analytics;
        this.fontManager = fontManager;
        this.remoteService = remoteService;
        this.timeoutDetector = timeoutDetector;
        this.fingerprintSessionManager = fingerprintSessionManager;
        this.tracker = tracker;
        this.fingerprintManager = fingerprintManager;
        this.fingerprintDialog = fingerprintDialog;
        this.loginPresenter = loginPresenter;
    }

    /**
     * The parameter order here must match the constructor's. Two parameters share the
     * AnalyticsTracker type, so swapping analytics and tracker would still compile but would route
     * each tracker to the other field.
     */
    public static MembersInjector<EnterPinActivity> create(Provider<ApplicationState> featureConfig, Provider<DataProvider> dataProvider, Provider<AnalyticsTracker> analytics, Provider<FontManager> fontManager, Provider<CrashReporter> remoteService, Provider<TimeoutDetector> timeoutDetector, Provider<PushNotificationManager> fingerprintSessionManager, Provider<AnalyticsTracker> tracker, Provider<FingerprintManagerCompat> fingerprintManager, Provider<FingerprintDialogFragment> fingerprintDialog, Provider<PinLoginPresenter> loginPresenter) {
        return new EnterPinActivityMembersInjector(featureConfig, dataProvider, analytics, fontManager, remoteService, timeoutDetector, fingerprintSessionManager, tracker, fingerprintManager, fingerprintDialog, loginPresenter);
    }

    @Override
    public void injectMembers(Object target) {
        // A target of another type fails with ClassCastException, and a null one is caught by
        // requireNonNull below.
        EnterPinActivity instance = (EnterPinActivity) target;
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // The shared base-activity fields are filled first, then the screen-specific fields after
        // them.
        BaseActivityInjector.injectState(instance, featureConfig);
        BaseActivityInjector.injectDataProvider(instance, dataProvider);
        BaseActivityInjector.injectAnalytics(instance, analytics);
        BaseActivityInjector.injectFontManager(instance, fontManager);
        BaseActivityInjector.injectSession(instance, remoteService);
        BaseActivityInjector.injectTimeoutDetector(instance, timeoutDetector);
        // The PushNotificationManager goes to notificationRouter, FingerprintManagerCompat to loginState, the
        // FingerprintDialogFragment to pinHelper and the PinLoginPresenter to pinPresenter.
        instance.notificationRouter = fingerprintSessionManager.get();
        // analytics8 gets the tracker that UseFingerprintClickListener and UsePinClickListener
        // call setUserProperty on.
        instance.analytics8 = tracker.get();
        instance.loginState = fingerprintManager.get();
        instance.pinHelper = fingerprintDialog.get();
        instance.pinPresenter = loginPresenter.get();
    }
}
