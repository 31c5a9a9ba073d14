package app.ui.util;

import android.util.Patterns;

/**
 * A check for email fields.
 */
public class EmailValidator implements Validator {

    @Override
    public boolean isValid(String text) {
        // Matches the whole string. A null text throws instead of returning false.
        return Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }
}
