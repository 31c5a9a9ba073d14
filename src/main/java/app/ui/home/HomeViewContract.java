/*
 * Declares what a home view exposes: its title text, subtitle text and an enabled flag.
 */
package app.ui.home;

public interface HomeViewContract {
    String getTitleText();

    String getSubtitleText();

    boolean isEnabled();

}
