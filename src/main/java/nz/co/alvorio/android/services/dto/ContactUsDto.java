/*
 * Reads contact details from the "contact_us" object inside "data"; the result class can also be
 * built directly from a ContactUs value.
 */
package nz.co.alvorio.android.services.dto;

import com.google.gson.annotations.SerializedName;

import nz.co.alvorio.android.model.ContactUs;

public class ContactUsDto extends ResponseWithResult<ContactUsDto.ConatctUsResult> {

    public static class ConatctUsResult
    {
        @SerializedName("contact_us")
        public final ContactUs contactUs;

        public ConatctUsResult(ContactUs contactUs)
        {
            this.contactUs = contactUs;
        }
    }
}
