package nz.co.alvorio.android.services.dto;

import k.e.e.y.b;

/**
 * Inherits version and result from BaseResponse, so isSuccess and getVersion also apply to error
 * bodies.
 */
public class ErrorResponse extends BaseResponse {
    @b("error_message")
    public String errorMessage;

    @b("error_code")
    public String errorCode;

    @b("error_description")
    public String errorDescription;
}
