/*
 * Reads half-hour usage records from the "usages" array inside "data"; the key is plural here,
 * unlike the "usage" key of the daily records.
 */
package nz.co.alvorio.android.services.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import nz.co.alvorio.android.model.HalfHourUsage;

public class HalfHourUsageDto extends ResponseWithResult<HalfHourUsageDto.HalfHourUsages> {
    public class HalfHourUsages {
        @SerializedName("usages")
        private List<HalfHourUsage> halfHourUsages;

        public List<HalfHourUsage> getHalfHourUsages() {
            return halfHourUsages;
        }
    }
}
