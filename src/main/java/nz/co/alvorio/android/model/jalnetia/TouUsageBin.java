/*
 * Gson-mapped usage entry made of a descriptor reference string, an availability weekday number, a
 * float usage amount and a colour index. All four values come from the constructor or from JSON
 * and are exposed read-only through getters.
 */
package nz.co.alvorio.android.model.jalnetia;

import com.google.gson.annotations.SerializedName;

public class TouUsageBin {

    @SerializedName("descriptor_reference") private String descriptorReference;

    @SerializedName("availability_weekday") private int availabilityWeekday;

    @SerializedName("usage") private float usage;

    /**
     * Stored as a plain int with no range check.
     */
    @SerializedName("colour_index") private int colourIndex;

    public TouUsageBin(String descriptorReference,
                       int availabilityWeekday,
                       float usage,
                       int colourIndex) {
        this.descriptorReference = descriptorReference;
        this.availabilityWeekday = availabilityWeekday;
        this.usage = usage;
        this.colourIndex = colourIndex;
    }

    public int getAvailabilityWeekday() {
        return availabilityWeekday;
    }

    public int getColourIndex() {
        return colourIndex;
    }

    public String getDescriptorReference() {
        return descriptorReference;
    }

    public float getUsage() {
        return usage;
    }
}
