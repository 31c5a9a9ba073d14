/*
 * Common envelope fields read from every response built on this class: a version string and a
 * result status.
 */
package nz.co.alvorio.android.services.dto;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("version")
    public String     version;

    @SerializedName("result")
    public String result;

    /**
     * Parses on each call, so a non-numeric version throws NumberFormatException and a missing one
     * throws NullPointerException.
     */
    public double getVersion() {
        return Double.parseDouble(version);
    }

    /**
     * Case-insensitive, so "SUCCESS" also counts; a missing result gives false rather than
     * throwing.
     */
    public boolean isSuccess() {
        return "success".equalsIgnoreCase(result);
    }
}
