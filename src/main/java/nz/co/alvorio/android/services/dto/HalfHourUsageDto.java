package nz.co.alvorio.android.services.dto;

import java.util.List;

import k.e.e.y.b;

import nz.co.alvorio.android.model.HalfHourUsage;

public class HalfHourUsageDto extends ResponseWithResult<HalfHourUsageDto.HalfHourUsages> {
    /**
     * HalfHourUsages is a non-static inner class, so creating it needs an enclosing
     * HalfHourUsageDto instance.
     */
    public class HalfHourUsages {
        @b("usages")
        private List<HalfHourUsage> halfHourUsages;

        public List<HalfHourUsage> getHalfHourUsages() {
            return halfHourUsages;
        }
    }
}
