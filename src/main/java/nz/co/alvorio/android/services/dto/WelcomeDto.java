package nz.co.alvorio.android.services.dto;

import k.e.e.y.b;

import nz.co.alvorio.android.model.Welcome;

import o.h.b.g;

public final class WelcomeDto extends ResponseWithResult<WelcomeDto.WelcomeResponse> {

    /**
     * No-argument constructor; data stays null until it is assigned.
     */
    public WelcomeDto() {
    }

    /**
     * Static and final, so creating it needs no enclosing WelcomeDto, unlike the non-static result
     * classes.
     */
    public static final class WelcomeResponse {
        public WelcomeResponse(Welcome welcome) {
            g.e(welcome, "welcome");
            this.welcome = welcome;
        }

        public final Welcome getWelcome() {
            return this.welcome;
        }

        @b("welcome")
        private final Welcome welcome;
    }
}
