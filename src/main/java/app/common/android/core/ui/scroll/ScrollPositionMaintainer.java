package app.common.android.core.ui.scroll;

import android.view.View;
import android.view.ViewParent;

/**
 * Layout listener that keeps the nearest vertically scrolling ancestor at its scroll offset when
 * the view it is attached to changes height, so content loading into it does not make the screen
 * jump.
 */
public final class ScrollPositionMaintainer implements View.OnLayoutChangeListener {

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (bottom - top == oldBottom - oldTop) {
            return;
        }
        ViewParent parent = view.getParent();
        while (parent instanceof View && !((View) parent).canScrollVertically(1) && !((View) parent).canScrollVertically(-1)) {
            parent = parent.getParent();
        }
        if (parent instanceof View) {
            View scroller = (View) parent;
            int scrollX = scroller.getScrollX();
            int scrollY = scroller.getScrollY();
            scroller.post(() -> scroller.scrollTo(scrollX, scrollY));
        }
    }
}
