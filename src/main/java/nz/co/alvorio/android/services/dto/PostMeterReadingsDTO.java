/*
 * Request body that sends a batch of register readings under "readings" together with an
 * "exception" flag.
 */
package nz.co.alvorio.android.services.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PostMeterReadingsDTO {

    @SerializedName("exception")
    private final boolean exception;

    @SerializedName("readings")
    private final List<MeterReadingSubmissionDto> readings;

    public PostMeterReadingsDTO(List<MeterReadingSubmissionDto> readings, final boolean exception) {
        this.readings = readings;
        this.exception = exception;
    }

    /**
     * Only the readings have a getter; the exception flag is read only when the object is
     * serialized.
     */
    public List<MeterReadingSubmissionDto> getReadings(){
        return readings;
    }
}
