/*
 * Event that carries the result of a meter reading submission, fixed at construction.
 */
package app.core.rx;

import nz.co.alvorio.android.services.dto.SubmitMeterReadingResult;

/**
 * Meter reading has been submitted
 */
public class MeterReadingSubmitted {

    public final SubmitMeterReadingResult result;

    public MeterReadingSubmitted(SubmitMeterReadingResult result) {
        this.result = result;
    }
}
