/*
 * Dagger members injector for the meter reading done fragment. It sets the fragment's presenter
 * and analytics fields, resolving each provider once per injectMembers call.
 */
package app.meter.injection;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import nz.co.alvorio.android.ui.meter.MeterReadingDoneFragment;

import app.analytics.AnalyticsTracker;

public final class MeterReadingDoneFragmentInjector implements MembersInjector {
    /**
     * Yields the MeterReadingDonePresenter from this package; how that presenter is constructed is
     * left to the provider.
     */
    public final Provider<MeterReadingDonePresenter> presenter;

    public final Provider<AnalyticsTracker> analyticsTracker;

    public MeterReadingDoneFragmentInjector(Provider<MeterReadingDonePresenter> presenter, Provider<AnalyticsTracker> analyticsTracker) {
        this.presenter = presenter;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void injectMembers(Object value) {
        // A null argument passes through the cast and is rejected by the check below.
        MeterReadingDoneFragment target = (MeterReadingDoneFragment) value;
        Objects.requireNonNull(target, "Cannot inject members into a null reference");
        target.presenter = presenter.get();
        target.analytics = analyticsTracker.get();
    }
}
