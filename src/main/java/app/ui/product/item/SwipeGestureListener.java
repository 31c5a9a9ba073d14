/*
 * Turns touch events on a view into left, right, up or down swipe callbacks. onTouch feeds each
 * event to a GestureDetector that calls back into this class. onDown claims the gesture, and
 * onFling picks the direction from the start and end points and the fling velocity.
 */
package app.ui.product.item;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    @SuppressWarnings("unused")
    public static final String TAG = SwipeGestureListener.class.getSimpleName();

    public final SwipeCallback swipeCallback;

    public final GestureDetector gestureDetector;
    public final int minFlingVelocity;


    public SwipeGestureListener(Context context, SwipeCallback swipeCallback) {
        minFlingVelocity = ViewConfiguration.get(context)
                .getScaledMinimumFlingVelocity();

        gestureDetector = new GestureDetector(context, this);

        this.swipeCallback = swipeCallback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true for the down event makes onTouch consume it, so the view keeps receiving
        // the move and up events from which the detector recognises a fling.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean result = false;
        if (null != e1 && null != e2) {
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // The larger displacement picks the axis, and a tie goes to the vertical branch.
                // That axis then needs more than 100 px of travel and more than the scaled minimum
                // fling velocity. For example, dx 150 and dy 40 with a fast enough vx give a right
                // swipe, and dx -150 gives a left swipe.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > minFlingVelocity) {
                        if ((diffX) > 0) {
                            swipeCallback.onSwipeRight();
                        } else {
                            swipeCallback.onSwipeLeft();
                        }
                        result = true;
                    }
                } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > minFlingVelocity) {
                    if (diffY > 0) {
                        swipeCallback.onSwipeDown();
                    } else {
                        swipeCallback.onSwipeUp();
                    }
                    result = true;
                }
            } catch (Exception exception) {
                // An exception from a callback is printed, and the fling is still reported as
                // handled.
                exception.printStackTrace();
            }
        }
        return result;
    }

    /**
     * This threshold is in raw pixels, not scaled by screen density.
     */
    private static final int SWIPE_THRESHOLD = 100;

    public interface SwipeCallback {

        /**
         * Every method has an empty default, so callers override only the directions they need.
         */
        default void onSwipeLeft() {
        }

        default void onSwipeRight() {
        }

        default void onSwipeUp() {
        }

        default void onSwipeDown() {
        }
    }

    public static class NoOpSwipeCallback implements SwipeCallback {
    }
}
