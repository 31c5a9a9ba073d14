/*
 * Carries the view that the presenter factory passes into every presenter it builds.
 */
package app.meter.smarteducation.injection;

public class SmartMeterEducationModule {
    public final SmartMeterEducationView presenter;

    public SmartMeterEducationModule(SmartMeterEducationView smartMeterEducationView) {
        this.presenter = smartMeterEducationView;
    }
}
