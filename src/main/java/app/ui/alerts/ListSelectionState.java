/*
 * Holds selection data for one ListView: two separate sets of positions, checked and pinned, which
 * both start empty, plus an anchor position and a focus position.
 */
package app.ui.alerts;

import android.widget.ListView;

import java.util.HashSet;
import java.util.Set;

public final class ListSelectionState {
    public final ListView listView;
    public final Set<Integer> checkedPositions;
    public final Set<Integer> pinnedPositions;
    public int anchorPosition;
    public int focusPosition;

    public ListSelectionState(ListView listView) {
        this.listView = listView;
        this.checkedPositions = new HashSet<>();
        this.pinnedPositions = new HashSet<>();
        // -1 is below every valid list position, since positions start at 0, so anchor and focus
        // both start outside the list.
        this.anchorPosition = -1;
        this.focusPosition = -1;
    }
}
