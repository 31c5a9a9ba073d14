/*
 * Gson-mapped record pairing a weekday number with a list of bin time strings, both read from JSON
 * and exposed unchanged through getters.
 */
package nz.co.alvorio.android.model.jalnetia;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AvailabilityPeriods {

    @SerializedName("weekday") private int weekday;

    @SerializedName("bin_times") private List<String> binTimes;

    public AvailabilityPeriods(int weekday, List<String> binTimes) {
        this.weekday = weekday;
        this.binTimes = binTimes;
    }

    public List<String> getBinTimes() {
        return binTimes;
    }

    public int getWeekday() {
        return weekday;
    }
}
