/*
 * Single-method check reporting whether something is enabled; PreferenceStore holds one.
 */
package q.a.a.a.presentation;

public interface EnabledCheck {

    boolean isEnabled();
}
