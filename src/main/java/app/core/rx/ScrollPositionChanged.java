/*
 * Immutable event carrying a scroll position, stored as given without checks.
 */
package app.core.rx;

public class ScrollPositionChanged {

    public final int position;

    public ScrollPositionChanged(int position) {
        this.position = position;
    }

}
