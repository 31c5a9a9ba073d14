/*
 * Dagger members injector for the meter reading entry fragment: each injectMembers call sets the
 * fragment's analytics tracker and presenter from two stored providers.
 */
package app.meter.injection;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import nz.co.alvorio.android.ui.meter.MeterReadingDataEntryFragment;

import app.analytics.AnalyticsTracker;
import app.presenter2.MeterReadingPresenter;

public final class MeterReadingDataEntryFragmentInjector implements MembersInjector {
    /**
     * Supplies the AnalyticsTracker written to the fragment's analyticsTracker field.
     */
    public final Provider<AnalyticsTracker> estimateRepository;

    public final Provider<MeterReadingPresenter> presenter;

    public MeterReadingDataEntryFragmentInjector(Provider<AnalyticsTracker> estimateRepository, Provider<MeterReadingPresenter> presenter) {
        this.estimateRepository = estimateRepository;
        this.presenter = presenter;
    }

    @Override
    public void injectMembers(Object value) {
        // A null argument passes through the cast and is rejected on the next line; any
        // non-fragment argument throws ClassCastException first.
        MeterReadingDataEntryFragment target = (MeterReadingDataEntryFragment) value;
        Objects.requireNonNull(target, "Cannot inject members into a null reference");
        target.analyticsTracker = estimateRepository.get();
        target.presenter = presenter.get();
    }
}
