/*
 * Reads one promotion from the "promotion" object inside a response's "data"; the result class can
 * also be constructed directly.
 */
package nz.co.alvorio.android.services.dto;

import com.google.gson.annotations.SerializedName;

import nz.co.alvorio.android.model.Promotion;

public class PromotionDto extends ResponseWithResult<PromotionDto.PromotionResult> {
    public static class PromotionResult
    {
        @SerializedName("promotion")
        public final Promotion promotion;

        public PromotionResult(Promotion promotion) {
            this.promotion = promotion;
        }
    }
}
