/*
 * Gson-mapped record for one day's usage: a date, total usage and cost as floats, and the
 * TouUsageBin list for that day. Fields are filled by the constructor or by Gson and only read
 * afterwards; the total is stored as given, not summed from the bins.
 */
package nz.co.alvorio.android.model.jalnetia;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TouUsage {
    @SerializedName("date") private Date date;

    @SerializedName("usage") private float usage;

    @SerializedName("cost") private float cost;

    /** List of bin usage for this day */
    @SerializedName("usage_bins") private List<TouUsageBin> usageBins;

    public TouUsage(Date date,
                    float usage,
                    float cost,
                    List<TouUsageBin> usageBins) {
        this.date = date;
        this.usage = usage;
        this.cost = cost;

        this.usageBins = usageBins;
    }

    public float getCost() {
        return cost;
    }

    public Date getDate() {
        return date;
    }

    public float getUsage() {
        return usage;
    }

    public List<TouUsageBin> getUsageBins() {
        return usageBins;
    }
}
