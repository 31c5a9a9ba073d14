/*
 * Dagger members injector that sets the four injected fields of FingerprintDialogFragment, each
 * from its own provider, when the fragment calls inject in onCreate. Unlike the activity injectors
 * in this package, it has no static create method and no base-activity helper.
 */
package app.ui.login.fingerprint;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import com.squareup.otto.Bus;

import app.analytics.AnalyticsTracker;
import app.presenter2.SessionPresenter;

public final class FingerprintDialogFragmentMembersInjector implements MembersInjector {
    public final Provider<SessionPresenter> controller;

    public final Provider<FingerprintManagerCompat> fingerprintHelper;

    public final Provider<Bus> eventBus;

    public final Provider<AnalyticsTracker> analytics;

    public FingerprintDialogFragmentMembersInjector(Provider<SessionPresenter> controller, Provider<FingerprintManagerCompat> fingerprintHelper, Provider<Bus> eventBus, Provider<AnalyticsTracker> analytics) {
        this.controller = controller;
        this.fingerprintHelper = fingerprintHelper;
        this.eventBus = eventBus;
        this.analytics = analytics;
    }

    @Override
    public void injectMembers(Object target) {
        // A null target is rejected before any provider is asked for an instance.
        FingerprintDialogFragment instance = (FingerprintDialogFragment) target;
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // onPause and onResume read the store field from this presenter.
        instance.controller = controller.get();
        instance.fingerprintHelper = fingerprintHelper.get();
        instance.eventBus = eventBus.get();
        instance.analytics = analytics.get();
    }
}
