/*
 * Callback given a view and its new edges, in the order top, right, bottom, left.
 */
package app.ui.accountselector;

import android.view.View;

public interface OnPositionChangedListener {
    void onPositionChanged(View view, int top, int right, int bottom, int left);
}
