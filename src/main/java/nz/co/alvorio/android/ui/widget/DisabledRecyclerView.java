/*
 * A RecyclerView that reports it cannot scroll in either direction and returns false from
 * onTouchEvent, so it never handles touch gestures itself.
 */
package nz.co.alvorio.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class DisabledRecyclerView extends RecyclerView {
    public DisabledRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public boolean canScrollHorizontally(int n) {
        return false;
    }

    public boolean canScrollVertically(int n) {
        return false;
    }

    /**
     * Returning false declines every touch event, so the list does not respond to drags or flings.
     */
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }
}
