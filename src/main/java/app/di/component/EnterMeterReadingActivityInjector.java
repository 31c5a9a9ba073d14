/*
 * Lets the DI component fill an EnterMeterReadingActivity's injected members.
 */
package app.di.component;

import nz.co.alvorio.android.ui.meter.EnterMeterReadingActivity;

public interface EnterMeterReadingActivityInjector {
    void inject(EnterMeterReadingActivity enterMeterReadingActivity);
}
