/*
 * Holds one promotion's text, image link, dollar amounts, referral link and terms, plus whether
 * the terms were accepted, as Gson reads them from JSON, and copies them through a Parcel. Every
 * field except the acceptance flag is fixed once built; the flag has a setter so its state can
 * change on this object.
 */
package nz.co.alvorio.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The current promotion (invite a friend).
 */
public class Promotion extends BaseModel {
    public static final Parcelable.Creator<Promotion> CREATOR = new Parcelable.Creator<Promotion>() {
        @Override
        public Promotion createFromParcel(Parcel source) {
            return new Promotion(source);
        }

        @Override
        public Promotion[] newArray(int size) {
            return new Promotion[size];
        }
    };

    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("preferred_image_url")
    private String preferredImageUrl;
    /**
     * Primitive floats read as 0 when absent from the JSON, so zero and missing look the same.
     */
    @SerializedName("dollars_amount")
    private float dollarsAmount;
    @SerializedName("referral_bonus_amount")
    private float referralBonusAmount;
    @SerializedName("referral_link")
    private String referralLink;
    @SerializedName("terms_and_conditions")
    private String termsAndConditions;
    /**
     * Primitive boolean, so an absent JSON key reads as false, the same as not accepted.
     */
    @SerializedName("terms_and_conditions_accepted")
    private boolean termsAndConditionsAccepted;

    public Promotion(String name, String description, String preferredImageUrl, float dollarsAmount, float referralBonusAmount, String referralLink, String termsAndConditions, boolean termsAndConditionsAccepted) {
        this.name = name;
        this.description = description;
        this.preferredImageUrl = preferredImageUrl;
        this.dollarsAmount = dollarsAmount;
        this.referralBonusAmount = referralBonusAmount;
        this.referralLink = referralLink;
        this.termsAndConditions = termsAndConditions;
        this.termsAndConditionsAccepted = termsAndConditionsAccepted;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPreferredImageUrl() {
        return preferredImageUrl;
    }

    public float getDollarsAmount() {
        return dollarsAmount;
    }

    public float getReferralBonusAmount() {
        return referralBonusAmount;
    }

    public String getReferralLink() {
        return referralLink;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public boolean isTermsAndConditionsAccepted() {
        return termsAndConditionsAccepted;
    }

    /**
     * Changes only this object's flag; a later writeToParcel carries the new value.
     */
    public void setTermsAndConditionsAccepted(boolean termsAndConditionsAccepted) {
        this.termsAndConditionsAccepted = termsAndConditionsAccepted;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The eight values are written in one fixed order, strings, then the two floats, then
        // strings and the flag; the Parcel constructor reads them in that same order, and
        // writeString keeps null strings as null.
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(preferredImageUrl);
        dest.writeFloat(dollarsAmount);
        dest.writeFloat(referralBonusAmount);
        dest.writeString(referralLink);
        dest.writeString(termsAndConditions);
        // Written as 1 or 0; the constructor reads it back with == 1.
        dest.writeInt(termsAndConditionsAccepted ? 1 : 0);
    }

    /**
     * Mirrors writeToParcel line by line; reading the floats or the flag at another position would
     * give wrong values without an exception.
     */
    public Promotion(Parcel in) {
        name = in.readString();
        description = in.readString();
        preferredImageUrl = in.readString();
        dollarsAmount = in.readFloat();
        referralBonusAmount = in.readFloat();
        referralLink = in.readString();
        termsAndConditions = in.readString();
        termsAndConditionsAccepted = in.readInt() == 1;
    }
}
