package app.di;

import k.g.a.a.a.c.a;

public class AuthHolder {

    /**
     * Public and not final, so it can be reassigned.
     */
    public a auth;

    public AuthHolder(a auth) {
        this.auth = auth;
    }
}
