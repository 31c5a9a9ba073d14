/*
 * Describes a product by id, name, description and a type string, which getType maps to a
 * ProductType. It is Parcelable, writing productId, name, description and type in that order for
 * the Parcel constructor to read back; the public constructor instead takes type before name.
 */
package nz.co.alvorio.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseProduct implements Parcelable {
    public static final Parcelable.Creator<BaseProduct> CREATOR = new Parcelable.Creator<BaseProduct>() {
        @Override
        public BaseProduct createFromParcel(Parcel parcel) {
            return new BaseProduct(parcel);
        }

        @Override
        public BaseProduct[] newArray(int i) {
            return new BaseProduct[i];
        }
    };
    /**
     * Lowercase type strings matched by getType, which lowercases the stored type first, so the
     * stored text may use any letter case.
     */
    public static final String EVERYDAY = "everyday";
    public static final String NOMINATED = "nominated";
    public static final String POWERPACK = "powerpack";
    public static final String SPECIAL = "special";
    @SerializedName("description")
    private final String description;
    @SerializedName("name")
    private final String name;
    @SerializedName("id")
    private final int productId;
    @SerializedName("type")
    private String type;

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public String getDescription() {
        return this.description;
    }

    public String getName() {
        return this.name;
    }

    public int getProductId() {
        return this.productId;
    }

    /**
     * Lowercases before matching, so "PowerPack" becomes "powerpack" and maps to POWERPACK;
     * "everyday" maps to EVERYDAY_POWERPACK and "nominated" to NOMINATED_BILLER. Unknown text
     * returns null, and a null type throws NullPointerException at toLowerCase.
     */
    public ProductType getType() {
        String lowerType = this.type.toLowerCase();
        switch (lowerType) {
            case SPECIAL:
                return ProductType.SPECIAL;
            case NOMINATED:
                return ProductType.NOMINATED_BILLER;
            case EVERYDAY:
                return ProductType.EVERYDAY_POWERPACK;
            case POWERPACK:
                return ProductType.POWERPACK;
            default:
                return null;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.productId);
        parcel.writeString(this.name);
        parcel.writeString(this.description);
        parcel.writeString(this.type);
    }

    public BaseProduct(int productId, String type, String name, String description) {
        this.productId = productId;
        this.type = type;
        this.name = name;
        this.description = description;
    }

    public BaseProduct(Parcel parcel) {
        this.productId = parcel.readInt();
        this.name = parcel.readString();
        this.description = parcel.readString();
        this.type = parcel.readString();
    }
}
