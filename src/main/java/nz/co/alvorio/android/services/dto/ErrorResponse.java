/*
 * Extends the base envelope with the message, code and description that a failed response carries,
 * all kept as strings.
 */
package nz.co.alvorio.android.services.dto;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse extends BaseResponse {
    @SerializedName("error_message")
    public String errorMessage;

    @SerializedName("error_code")
    public String errorCode;

    @SerializedName("error_description")
    public String errorDescription;
}
