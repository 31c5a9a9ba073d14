/*
 * Defines a single call that injects a smart meter education activity's dependencies.
 */
package app.meter.smarteducation.injection;

import nz.co.alvorio.android.ui.meter.smarteducation.SmartMeterEducationActivity;

public interface SmartMeterEducationActivityInjector {
    void injectActivity(SmartMeterEducationActivity smartMeterEducationActivity);
}
