/*
 * Immutable surcharge percentage with its disclaimer text, read by Gson and passed between Android
 * components as a Parcelable. writeToParcel writes the percentage and then the disclaimer, and the
 * nested Creator reads them back in that same order through the public constructor.
 */
package nz.co.alvorio.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Surcharge implements Parcelable {
    
    public final String getDisclaimer() {
        return disclaimer;
    }

    public final double getPercentage() {
        return percentage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(percentage);
        parcel.writeString(disclaimer);
    }

    public Surcharge(double percentage, String disclaimer) {
        this.percentage = percentage;
        this.disclaimer = disclaimer;
    }

    
    /**
     * Parcelable lookup needs a static field with exactly this name; it points at the nested
     * Creator class below.
     */
    public static final Parcelable.Creator<Surcharge> CREATOR = new Creator();
    @SerializedName("percentage")
    private final double percentage;
    @SerializedName("disclaimer")
    private final String disclaimer;

    public static final class Creator implements Parcelable.Creator<Surcharge> {
        @Override
        public final Surcharge createFromParcel(Parcel in) {
            return new Surcharge(in.readDouble(), in.readString());
        }

        @Override
        public final Surcharge[] newArray(int i) {
            return new Surcharge[i];
        }
    }
}
