/*
 * Reads per-day usage records from the "usage" array inside "data" into a list that keeps the
 * order of the JSON array.
 */
package nz.co.alvorio.android.services.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import nz.co.alvorio.android.model.DailyUsage;

public class DailyUsageDto extends ResponseWithResult<DailyUsageDto.DailyUsages> {
    public static class DailyUsages
    {
        @SerializedName("usage")
        public final List<DailyUsage> dailyUsages;

        public DailyUsages(List<DailyUsage> dailyUsages)
        {
            this.dailyUsages = dailyUsages;
        }
    }
}
