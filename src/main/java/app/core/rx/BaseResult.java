package app.core.rx;

import nz.co.alvorio.android.services.dto.BaseResponse;

/**
 * A result carrying a base response
 */
public class BaseResult extends ApiResult<PromoCode, BaseResponse> {

    /**
     * Data and request are always null for this result.
     */
    protected BaseResult() {
        super(null, null, null);
    }
}
