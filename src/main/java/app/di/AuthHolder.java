/*
 * Mutable holder for an untyped auth value stored as a plain Object.
 */
package app.di;

public class AuthHolder {

    public Object auth;

    public AuthHolder(Object auth) {
        this.auth = auth;
    }
}
