/*
 * Returned by AppComponent.createMeterReadingDone(DelegateModule) to inject a
 * MeterReadingDoneFragment.
 */
package app.di.component;

import nz.co.alvorio.android.ui.meter.MeterReadingDoneFragment;

public interface MeterReadingDoneFragmentInjector {
    void inject(MeterReadingDoneFragment meterReadingDoneFragment);
}
