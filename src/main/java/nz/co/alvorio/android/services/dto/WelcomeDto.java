/*
 * Reads the welcome content from the "welcome" object inside "data"; the result class rejects a
 * null Welcome when built directly.
 */
package nz.co.alvorio.android.services.dto;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import nz.co.alvorio.android.model.Welcome;


public final class WelcomeDto extends ResponseWithResult<WelcomeDto.WelcomeResponse> {

    /**
     * An explicit no-argument constructor, which Gson can use to create the outer response.
     */
    public WelcomeDto() {
    }

    public static final class WelcomeResponse {
        public WelcomeResponse(Welcome welcome) {
            Intrinsics.checkNotNullParameter(welcome, "welcome");
            this.welcome = welcome;
        }

        public final Welcome getWelcome() {
            return this.welcome;
        }

        @SerializedName("welcome")
        private final Welcome welcome;
    }
}
