/*
 * Immutable label and cost pair, read by Gson from the label and cost keys. writeToParcel writes
 * the label and then the cost as a float, and the nested Creator reads them back in that order
 * through the constructor. ProductsUsedP4 turns an instance into an extra product line.
 */
package nz.co.alvorio.android.model.ministatement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class PremiumProviderDetails implements Parcelable {
    public PremiumProviderDetails(final String label, final float cost) {
        this.label = label;
        this.cost = cost;
    }

    public final float getCost() {
        return cost;
    }

    
    public final String getLabel() {
        return label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(label);
        parcel.writeFloat(cost);
    }

    
    /**
     * Parcelable lookup needs a static field with exactly this name; it points at the nested
     * Creator class below.
     */
    public static final Parcelable.Creator<PremiumProviderDetails> CREATOR = new Creator();
    @SerializedName("label")
    private final String label;
    @SerializedName("cost")
    private final float cost;

    public static final class Creator implements android.os.Parcelable.Creator<PremiumProviderDetails> {
        @Override
        public final PremiumProviderDetails createFromParcel(Parcel in) {
            return new PremiumProviderDetails(in.readString(), in.readFloat());
        }

        @Override
        public final PremiumProviderDetails[] newArray(int i) {
            return new PremiumProviderDetails[i];
        }
    }
}
