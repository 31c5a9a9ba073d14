/*
 * Holds a pair of contact strings, the contact hours and the phone number, which Gson fills from
 * the contact_hours and phone_number keys, and carries them across Android Parcels, where the
 * Parcel constructor reads back the two strings in the order writeToParcel writes them.
 */
package nz.co.alvorio.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactUsServices extends BaseModel {
    public static final Parcelable.Creator<ContactUsServices> CREATOR = new Parcelable.Creator<ContactUsServices>() {
        @Override
        public ContactUsServices createFromParcel(Parcel source) {
            return new ContactUsServices(source);
        }

        @Override
        public ContactUsServices[] newArray(int size) {
            return new ContactUsServices[size];
        }
    };

    @com.google.gson.annotations.SerializedName("contact_hours")
    private final String contactHours;
    @com.google.gson.annotations.SerializedName("phone_number")
    private final String phoneNumber;

    public ContactUsServices(Parcel in) {
        contactHours = in.readString();
        phoneNumber = in.readString();
    }

    public String getContactHours() {
        return contactHours;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }


    /**
     * The contact hours must be written before the phone number, matching the Parcel constructor,
     * or the two values come back swapped.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contactHours);
        dest.writeString(phoneNumber);
    }
}
