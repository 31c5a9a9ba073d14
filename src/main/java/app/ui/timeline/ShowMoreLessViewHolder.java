/*
 * Carries the view that ShowMoreLessPresenterFactory passes to every presenter it builds.
 */
package app.ui.timeline;

public class ShowMoreLessViewHolder {

    public final ShowMoreLessView view;

    public ShowMoreLessViewHolder(ShowMoreLessView view) {
        this.view = view;
    }
}
