/*
 * Feeds every touch on its view into a swipe gesture detector, and on a right swipe calls
 * onRightToLeftSwipe on the supplied presenter callbacks. onTouch always returns true, so the
 * view's own touch and click handling never sees these events.
 */
package app.ui.dailyusage.controls;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import app.presenter2.PresenterContract;
import app.ui.product.item.SwipeGestureListener;

public class GestureTouchListener implements View.OnTouchListener {
    // constants
    public final String tag = GestureTouchListener.class.getSimpleName();

    // gesture controls
    public PresenterContract callbacks;
    public SwipeGestureListener gestureHelper;

    public GestureTouchListener(Activity activity, PresenterContract callbackService) {

        gestureHelper = new SwipeGestureListener(activity, new SwipeGestureListener.SwipeCallback() {
            @Override
            public void onSwipeRight() {
                // callbacks is read when the swipe happens, so it is set by then even though it is
                // assigned after the helper is built.
                callbacks.onRightToLeftSwipe();
            }
        });

        this.callbacks = callbackService;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureHelper.gestureDetector.onTouchEvent(event);
        return true;
    }
}
