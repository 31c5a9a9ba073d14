package nz.co.alvorio.android.services.dto;

import k.e.e.y.b;

/**
 * T is the result type of each response, for example AlertDto.AlertsResult; data is public and
 * getData returns the same field.
 */
public abstract class ResponseWithResult<T> extends BaseResponse {
    @b("data")
    public T data;

    public T getData() { return data; }
}
