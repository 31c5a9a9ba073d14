/*
 * Func1 that unwraps a HalfHourUsageDto response to the half-hour usages held in its data payload;
 * other input types fail the cast.
 */
package app.repository;

import nz.co.alvorio.android.services.dto.HalfHourUsageDto;

import rx.functions.Func1;

public final class HalfHourUsagesMapper<T, R> implements Func1 {

    public static final HalfHourUsagesMapper INSTANCE = new HalfHourUsagesMapper();

    @Override
    public final Object call(Object it) {
        return ((HalfHourUsageDto.HalfHourUsages) ((HalfHourUsageDto) it).data).getHalfHourUsages();
    }
}
