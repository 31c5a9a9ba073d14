/*
 * Dagger members injector for the meter reading help fragment. Its single job is to assign the
 * fragment's analytics field from the stored AnalyticsTracker provider.
 */
package app.meter.injection;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import nz.co.alvorio.android.ui.meter.MeterReadingHelpFragment;

import app.analytics.AnalyticsTracker;

public final class MeterReadingHelpFragmentInjector implements MembersInjector {
    public final Provider<AnalyticsTracker> meterReadingTracker;

    public MeterReadingHelpFragmentInjector(Provider<AnalyticsTracker> meterReadingTracker) {
        this.meterReadingTracker = meterReadingTracker;
    }

    @Override
    public void injectMembers(Object value) {
        // A null argument passes through the cast and is rejected on the next line.
        MeterReadingHelpFragment target = (MeterReadingHelpFragment) value;
        Objects.requireNonNull(target, "Cannot inject members into a null reference");
        target.analytics = meterReadingTracker.get();
    }
}
