/*
 * Unwraps the daily usage list from a daily usage DTO by casting its payload to the daily usages
 * type; any other payload type throws ClassCastException.
 */
package app.repository;

import java.util.List;

import nz.co.alvorio.android.model.DailyUsage;
import nz.co.alvorio.android.services.dto.DailyUsageDto;

import rx.functions.Func1;

public final class DailyUsagesMapper<T, R> implements Func1<DailyUsageDto, List<? extends DailyUsage>> {
    public static final DailyUsagesMapper INSTANCE = new DailyUsagesMapper();

    public DailyUsagesMapper() {
    }

    @Override
    public final List<DailyUsage> call(DailyUsageDto dailyUsageDto) {
        return ((DailyUsageDto.DailyUsages) dailyUsageDto.data).dailyUsages;
    }
}
