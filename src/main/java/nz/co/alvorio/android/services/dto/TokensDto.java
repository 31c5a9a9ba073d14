/*
 * Reads the credentials returned in "data": a token and a secret, plus the user's first and last
 * name.
 */
package nz.co.alvorio.android.services.dto;

import com.google.gson.annotations.SerializedName;

public class TokensDto extends ResponseWithResult<TokensDto.RegistrationResult> {
    public static class RegistrationResult {

        @SerializedName("token")
        public final String oauthToken;

        @SerializedName("secret")
        public final String oauthSecret;

        @SerializedName("first_name")
        public final String firstName;

        @SerializedName("last_name")
        public final String lastName;

        /**
         * Takes the names first and the token and secret last, an order that differs from the
         * field layout, so callers must keep the four string arguments in this order.
         */
        public RegistrationResult(String firstName, String lastName, String oauthToken, String oauthSecret)
        {
            this.firstName = firstName;
            this.lastName = lastName;
            this.oauthToken = oauthToken;
            this.oauthSecret = oauthSecret;
        }
    }
}
