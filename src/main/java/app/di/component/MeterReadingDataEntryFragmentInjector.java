/*
 * Returned by AppComponent.createMeterReadingDataEntry(SubmitReadingRequest); its inject method
 * takes a MeterReadingDataEntryFragment.
 */
package app.di.component;

import nz.co.alvorio.android.ui.meter.MeterReadingDataEntryFragment;

public interface MeterReadingDataEntryFragmentInjector {

    void inject(MeterReadingDataEntryFragment meterReadingDataEntryFragment);
}
