/*
 * Holds an account's contact details as Gson reads them from JSON, one services object and a list
 * of per-property contacts, and copies them through a Parcel; writeToParcel and the Parcel
 * constructor must both take services first, then the list.
 */
package nz.co.alvorio.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Contact details of an account: the retailer services and each property.
 */
public class ContactUs extends BaseModel {
    public static final Parcelable.Creator<ContactUs> CREATOR = new Parcelable.Creator<ContactUs>() {
        @Override
        public ContactUs createFromParcel(Parcel source) {
            return new ContactUs(source);
        }

        @Override
        public ContactUs[] newArray(int size) {
            return new ContactUs[size];
        }
    };

    @SerializedName("services")
    private ContactUsServices services;
    @SerializedName("properties")
    private List<ContactUsProperties> properties;

    public ContactUs(ContactUsServices services, List<ContactUsProperties> properties) {
        this.services = services;
        this.properties = properties;
    }

    public ContactUsServices getServices() {
        return services;
    }

    public List<ContactUsProperties> getProperties() {
        return properties;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag with the value, or only a null tag, so readValue in the
        // Parcel constructor gives back the object or null.
        dest.writeValue(services);
        dest.writeTypedList(properties);
    }

    public ContactUs(Parcel in) {
        services = (ContactUsServices) in.readValue(ContactUsServices.class.getClassLoader());
        properties = in.createTypedArrayList(ContactUsProperties.CREATOR);
    }
}
