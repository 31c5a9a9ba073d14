/*
 * Lets the show-more/show-less presenter collapse or expand a view, optionally animated.
 */
package app.ui.timeline;

public interface ShowMoreLessView {
    public void setCollapsed(boolean animate);

    public void setExpanded(boolean animate);
}
