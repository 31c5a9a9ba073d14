/*
 * Gson-mapped record holding a reference string, a name and a list of AvailabilityPeriods, each a
 * weekday with its bin times. The constructor stores all three as passed and the getters return
 * those same objects, so callers share the list.
 */
package nz.co.alvorio.android.model.jalnetia;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UsageBinDetails {

    @SerializedName("reference") private String reference;

    @SerializedName("name") private String name;

    /** The periods of operation for this given reference */
    @SerializedName("availability_periods") private List<AvailabilityPeriods> availabilityPeriods;

    public UsageBinDetails(String reference,
                           String name,
                           List<AvailabilityPeriods> availabilityPeriods) {
        this.reference = reference;
        this.name = name;
        this.availabilityPeriods = availabilityPeriods;
    }

    public List<AvailabilityPeriods> getAvailabilityPeriods() {
        return availabilityPeriods;
    }

    public String getName() {
        return name;
    }

    public String getReference() {
        return reference;
    }
}
