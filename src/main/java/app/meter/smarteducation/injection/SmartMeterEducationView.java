/*
 * Marks the education screen's view and declares no methods.
 */
package app.meter.smarteducation.injection;

public interface SmartMeterEducationView   {

}
