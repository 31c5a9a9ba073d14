/*
 * Outcome of a meter reading submission: a success flag, a status string and a message.
 */
package nz.co.alvorio.android.services.dto;

import com.google.gson.annotations.SerializedName;

public class SubmitMeterReadingResult {
    @SerializedName("success")
    public boolean success;

    @SerializedName("status")
    public String status;

    @SerializedName("message")
    private String message;

    public SubmitMeterReadingResult(boolean success, String status, String message) {
        this.success = success;
        this.status = status;
        this.message = message;
    }

    /**
     * Needs an exact, case-sensitive match, so "Pending" or a null status counts as not pending;
     * the result does not depend on the success flag.
     */
    public boolean isPending() {
        return "pending".equals(status);
    }

    public String getMessage()
    {
        return this.message;
    }
}
