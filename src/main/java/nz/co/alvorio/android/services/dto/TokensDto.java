package nz.co.alvorio.android.services.dto;

import k.e.e.y.b;

public class TokensDto extends ResponseWithResult<TokensDto.RegistrationResult> {
    public static class RegistrationResult {

        @b("token")
        public final String oauthToken;

        @b("secret")
        public final String oauthSecret;

        @b("first_name")
        public final String firstName;

        @b("last_name")
        public final String lastName;

        /**
         * Parameters take the names first, then token and secret, unlike the field order; swapping
         * these String arguments still compiles.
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
