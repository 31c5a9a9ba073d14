package nz.co.alvorio.android.services.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import nz.co.alvorio.android.model.ReadingP4;

/**
 * The exception flag has no getter; of the two fields, only readings can be read back.
 */
public class PostMeterReadingsDTO {

    @SerializedName("exception")
    private final boolean exception;

    @SerializedName("readings")
    private final List<ReadingP4> readings;

    public PostMeterReadingsDTO(List<ReadingP4> readings, final boolean exception) {
        this.readings = readings;
        this.exception = exception;
    }

    public List<ReadingP4> getReadings(){
        return readings;
    }
}
