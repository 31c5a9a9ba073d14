/*
 * Holds a compliance message and whether it must be accepted; it is filled by Gson and is
 * Serializable, so it can travel through Java serialization.
 */
package nz.co.alvorio.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Compliance text shown for a payment method.
 */
public class ComplianceInformation implements Serializable {
    @SerializedName("message")
    private String message;
    @SerializedName("requires_acceptance")
    private boolean requiresAcceptance;

    /**
     * Leaves requiresAcceptance false; only Gson parsing can set it to true.
     */
    public ComplianceInformation(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean getRequiresAcceptance() {
        return requiresAcceptance;
    }
}
