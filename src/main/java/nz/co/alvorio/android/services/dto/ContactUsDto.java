package nz.co.alvorio.android.services.dto;

import k.e.e.y.b;

import nz.co.alvorio.android.model.ContactUs;

public class ContactUsDto extends ResponseWithResult<ContactUsDto.ConatctUsResult> {

    /**
     * Wraps a single ContactUs object rather than a list, stored as passed.
     */
    public static class ConatctUsResult
    {
        @b("contact_us")
        public final ContactUs contactUs;

        public ConatctUsResult(ContactUs contactUs)
        {
            this.contactUs = contactUs;
        }
    }
}
