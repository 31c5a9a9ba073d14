/*
 * Reads the list of legal links from the "links" array inside a response's "data" object into a
 * final list.
 */
package nz.co.alvorio.android.services.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import nz.co.alvorio.android.model.LegalLink;

public class LegalDto extends ResponseWithResult<LegalDto.LegalResponse> {
    public static class LegalResponse
    {
        @SerializedName("links")
        public final List<LegalLink> links;

        public LegalResponse(List<LegalLink> links) {
            this.links = links;
        }
    }
}
