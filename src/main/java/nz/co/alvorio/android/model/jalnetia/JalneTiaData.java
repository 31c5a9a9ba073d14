/*
 * Top-level Gson-mapped payload grouping a MetaData block with two lists, usage bin details and
 * daily TouUsage entries. Values are set once, by the constructor or by Gson from the matching
 * JSON keys. The getters return the stored lists as they are, with no copying or checks.
 */
package nz.co.alvorio.android.model.jalnetia;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class JalneTiaData {

    @SerializedName("metadata") public MetaData metadata;

    /** List of usage bin details. */
    @SerializedName("usage_bin_details") private List<UsageBinDetails> usageBinDetails;

    /** List of daily usage. */
    @SerializedName("daily_usage") private List<TouUsage> dailyUsage;

    public JalneTiaData(MetaData metadata,
                           List<UsageBinDetails> usageBinDetails,
                           List<TouUsage> dailyUsage) {
        this.metadata = metadata;
        this.usageBinDetails = usageBinDetails;
        this.dailyUsage = dailyUsage;
    }

    /**
     * @return dailyUsage
     */
    public List<TouUsage> getDailyUsage() {
        return dailyUsage;
    }

    /**
     * @return usageBinDetails
     */
    public List<UsageBinDetails> getUsageBinDetails() {
        return usageBinDetails;
    }
}
