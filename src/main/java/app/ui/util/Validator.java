/*
 * Declares a single check that says whether a string is acceptable input.
 */
package app.ui.util;

public interface Validator {
    boolean isValid(String input);
}
