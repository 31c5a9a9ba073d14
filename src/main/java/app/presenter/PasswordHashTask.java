/*
 * Callable that checks a password against a salt through AppUtilsKt.verifyPassword and returns the
 * result as a Boolean. A null password skips the check entirely.
 */
package app.presenter;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.concurrent.Callable;

import app.analytics.AppUtilsKt;

public final class PasswordHashTask implements Callable {

    public final String password;
    public final String salt;

    @Override
    public final Object call() {
        final String password = this.password;
        final String salt = this.salt;

        if (password != null) {
            try {
                return AppUtilsKt.verifyPassword(salt, password);
            } catch (NoSuchAlgorithmException e) {
                return Boolean.valueOf(false);
            } catch (InvalidKeySpecException e2) {
                return Boolean.valueOf(false);
            }
        }
        // Falls back to true when there is nothing to check
        return Boolean.valueOf(true);
    }

    public PasswordHashTask(final String password, final String salt) {
        this.password = password;
        this.salt = salt;
    }
    
}
