/*
 * Immutable Gson-mapped span of a day count plus start and end dates; the count is stored as
 * given, not derived from the dates.
 */
package nz.co.alvorio.android.model.jalnetia;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class Period {

    @SerializedName("days") public final int days;

    @SerializedName("start_date") public final Date startDate;

    @SerializedName("end_date")  public final Date endDate;

    public Period(int days, Date startDate, Date endDate) {
        this.days = days;
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
