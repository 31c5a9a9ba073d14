/*
 * Holds the done screen's reading and estimate data, together with a view, the application state
 * and a unit label source that are fixed by the constructor.
 */
package app.meter.injection;

import app.core.state.ApplicationState;
import app.display.UnitLabelSource;

public class MeterReadingDonePresenter
{
    /**
     * These fields are not set by the constructor, so they start as null, false, 0, null and 0f.
     */
    public Double estimateAmount;
    public boolean hasEstimate;
    public int readingCount;
    public String readingDate;
    public float readingValue;
    public final ApplicationState sessionStore;
    public final MeterReadingComponent view;
    public final UnitLabelSource priceCalculator;

    public MeterReadingDonePresenter(MeterReadingComponent meterReadingComponent, ApplicationState applicationState, UnitLabelSource priceCalculatorService)
    {
        this.view = meterReadingComponent;
        this.sessionStore = applicationState;
        this.priceCalculator = priceCalculatorService;
    }
}
