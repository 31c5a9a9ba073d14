/*
 * Holds the contact company, phone number and extra note for one property, together with the
 * property's name, ICP and utility type, as Gson reads them from the contact JSON, and passes them
 * between Android components as a Parcelable. The six strings go into the parcel and come back out
 * in one fixed order.
 */
package nz.co.alvorio.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Contact details for one property of the account.
 */
public class ContactUsProperties extends BaseModel implements SimplePropertyIdentifier {
    public static final Parcelable.Creator<ContactUsProperties> CREATOR = new Parcelable.Creator<ContactUsProperties>() {
        @Override
        public ContactUsProperties createFromParcel(Parcel source) {
            return new ContactUsProperties(source);
        }

        @Override
        public ContactUsProperties[] newArray(int size) {
            return new ContactUsProperties[size];
        }
    };

    @SerializedName("name")
    private String name;
    @SerializedName("icp")
    private String icp;
    @SerializedName("utility_type")
    private String utilityType;
    @SerializedName("contact_company")
    private String contactCompany;
    @SerializedName("contact_number")
    private String contactNumber;
    @SerializedName("contact_additional_info")
    private String contactAdditionalInfo;

    public ContactUsProperties(String name, String icp, String utilityType, String contactCompany, String contactNumber, String contactAdditionalInfo) {
        this.name = name;
        this.icp = icp;
        this.utilityType = utilityType;
        this.contactCompany = contactCompany;
        this.contactNumber = contactNumber;
        this.contactAdditionalInfo = contactAdditionalInfo;
    }

    public String getName() {
        return name;
    }

    public String getIcp() {
        return icp;
    }

    public String getUtilityType() {
        return utilityType;
    }

    public String getContactCompany() {
        return contactCompany;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getContactAdditionalInfo() {
        return contactAdditionalInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes must match the reads in the Parcel constructor one for one;
        // writeString keeps a null as null, so a missing field comes back as null and not as an
        // empty string.
        dest.writeString(name);
        dest.writeString(icp);
        dest.writeString(utilityType);
        dest.writeString(contactCompany);
        dest.writeString(contactNumber);
        dest.writeString(contactAdditionalInfo);
    }

    /**
     * Reads the six strings back in the order writeToParcel wrote them; swapping two of these
     * lines would put, for example, the ICP into name without any error, since every value is a
     * string.
     */
    public ContactUsProperties(Parcel in) {
        name = in.readString();
        icp = in.readString();
        utilityType = in.readString();
        contactCompany = in.readString();
        contactNumber = in.readString();
        contactAdditionalInfo = in.readString();
    }
}
