/*
 * Carries a name and a price, filled by Gson from the name and price keys. Through BaseModel it
 * can also be passed as a Parcelable, and CREATOR rebuilds it with the Parcel constructor.
 */
package nz.co.alvorio.android.model.ministatement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import nz.co.alvorio.android.model.BaseModel;

/**
 * A product, credit or rebate listed in a mini statement.
 */
public class UsedProductP4 extends BaseModel {
    public static final Parcelable.Creator<UsedProductP4> CREATOR = new Parcelable.Creator<UsedProductP4>() {
        @Override
        public UsedProductP4 createFromParcel(Parcel source) {
            return new UsedProductP4(source);
        }

        @Override
        public UsedProductP4[] newArray(int size) {
            return new UsedProductP4[size];
        }
    };

    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private float price;

    public UsedProductP4(String name, float price) {
        this.name = name;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    /**
     * Writes the name before the price. The Parcel constructor reads them back in that same order,
     * so the two methods must change together, or values end up in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeFloat(price);
    }

    public UsedProductP4(Parcel in) {
        name = in.readString();
        price = in.readFloat();
    }
}
