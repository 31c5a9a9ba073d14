/*
 * Unwraps the promotion from a promotion DTO by casting its payload to the promotion result type;
 * the value is passed on as a plain Object.
 */
package app.repository;

import nz.co.alvorio.android.services.dto.PromotionDto;

import rx.functions.Func1;

public final class PromotionMapper<T, R> implements Func1<PromotionDto, Object> {
    public static final PromotionMapper INSTANCE = new PromotionMapper();

    public PromotionMapper() {
    }

    @Override
    public final Object call(PromotionDto promotionDto) {
        return ((PromotionDto.PromotionResult) promotionDto.data).promotion;
    }
}
