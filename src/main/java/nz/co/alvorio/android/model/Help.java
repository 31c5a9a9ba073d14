/*
 * Support contact details and a FAQ list, filled from JSON through the SerializedName keys or
 * rebuilt from a Parcel.
 */
package nz.co.alvorio.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Help extends BaseModel {

    @SerializedName(value = "phone_number")
    public final String phoneNumber;
    @SerializedName(value = "phone_number_display")
    public final String phoneNumberDisplay;
    @SerializedName(value = "url")
    public final String url;

    @SerializedName(value = "faqs")
    public final List<FaqItem> faqs;

    /**
     * The parameter names differ from the JSON keys; support_phone lands in phoneNumber,
     * support_phone_display in phoneNumberDisplay and support_url in url.
     */
    public Help(String support_phone, String support_phone_display, String support_url, List<FaqItem> faqs) {
        super();

        phoneNumber = support_phone;
        phoneNumberDisplay = support_phone_display;
        url = support_url;
        this.faqs = faqs;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Implementation of Parcelable
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (phone, display phone, url, faqs) must match the Parcel constructor's
        // read order, or values shift into the wrong fields.
        dest.writeString(phoneNumber);
        dest.writeString(phoneNumberDisplay);
        dest.writeString(url);
        // writeTypedList writes each FaqItem through its own parcel code. A null list is read back
        // as null by createTypedArrayList.
        dest.writeTypedList(faqs);
    }

    public static final Parcelable.Creator<Help> CREATOR = new Parcelable.Creator<Help>() {
        @Override
        public Help createFromParcel(Parcel in) {
            return new Help(in);
        }

        @Override
        public Help[] newArray(int size) {
            return new Help[size];
        }
    };

    public Help(Parcel in) {
        phoneNumber = in.readString();
        phoneNumberDisplay = in.readString();
        url = in.readString();
        faqs = in.createTypedArrayList(FaqItem.CREATOR);
    }
}
