/*
 * Immutable event carrying a selected index, stored without any range check.
 */
package app.core.rx;

public class SelectedIndexChanged {

    public final int index;

    public SelectedIndexChanged(int index) {
        this.index = index;
    }
}
