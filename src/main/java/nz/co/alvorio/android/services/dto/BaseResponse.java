package nz.co.alvorio.android.services.dto;

import k.e.e.y.b;

public class BaseResponse {
    @b("version")
    public String     version;

    @b("result")
    public String result;

    /**
     * Throws NullPointerException if version is null and NumberFormatException if it is not
     * numeric.
     */
    public double getVersion() {
        return Double.parseDouble(version);
    }

    /**
     * Matches ignoring case; a null result gives false.
     */
    public boolean isSuccess() {
        return "success".equalsIgnoreCase(result);
    }
}
