/*
 * Holds one view and forwards position updates for it to a single replaceable listener.
 */
package app.ui.accountselector;

import android.view.View;

public class ViewEventDispatcher {
    public final View view;

    public OnPositionChangedListener listener;

    public ViewEventDispatcher(View view) {
        this.view = view;
    }

    public void notifyPosition(int top, int right, int bottom, int left) {
        // Updates are dropped while no listener is set.
        if (listener != null) listener.onPositionChanged(view, top, right, bottom, left);
    }
}
