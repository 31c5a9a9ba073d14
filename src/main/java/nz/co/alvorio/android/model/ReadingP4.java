package nz.co.alvorio.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A reading of one meter register, as sent with a meter reading submission.
 */
public class ReadingP4 extends BaseModel {
    public static final Parcelable.Creator<ReadingP4> CREATOR = new Parcelable.Creator<ReadingP4>() {
        @Override
        public ReadingP4 createFromParcel(Parcel source) {
            return new ReadingP4(source);
        }

        @Override
        public ReadingP4[] newArray(int size) {
            return new ReadingP4[size];
        }
    };

    @SerializedName("register_number")
    private String registerNumber;
    @SerializedName("value")
    private String value;

    public ReadingP4(String registerNumber, String value) {
        this.registerNumber = registerNumber;
        this.value = value;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public String getValue() {
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(registerNumber);
        dest.writeString(value);
    }

    public ReadingP4(Parcel in) {
        registerNumber = in.readString();
        value = in.readString();
    }
}
