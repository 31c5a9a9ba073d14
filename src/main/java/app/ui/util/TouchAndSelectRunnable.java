/*
 * Simulates a tap on an EditText by dispatching a synthetic down event and then an up event at the
 * view's top-left corner. When a pin container tag is given, it then moves the cursor to the end
 * of the text. As a Runnable it can be posted to run later, and it does nothing if its context is
 * an activity that is finishing.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

public final class TouchAndSelectRunnable implements Runnable {
    public final Context context;
    public final EditText editText;
    public final ViewVisibility.VisibilityTag pinContainer;

    public TouchAndSelectRunnable(
            Context context,
            EditText editText,
            ViewVisibility.VisibilityTag pinContainer
    ) {
        this.context = context;
        this.editText = editText;
        this.pinContainer = pinContainer;
    }

    @Override
    public final void run() {
        final Context context = this.context;
        final EditText editText = this.editText;
        final ViewVisibility.VisibilityTag pinContainer = this.pinContainer;

        // Nothing to do once the activity is finishing
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Both events share one down time and event time, so the tap has zero duration;
        // coordinates 0,0 are relative to the view, and meta state 0 means no modifier keys.
        final long downTime = SystemClock.uptimeMillis();
        final MotionEvent motionEventDown = MotionEvent.obtain(
                downTime,
                downTime,
                MotionEvent.ACTION_DOWN,
                0.0f,
                0.0f,
                0
        );
        final MotionEvent motionEventUp = MotionEvent.obtain(
                downTime,
                downTime,
                MotionEvent.ACTION_UP,
                0.0f,
                0.0f,
                0
        );
        editText.dispatchTouchEvent(motionEventDown);
        editText.dispatchTouchEvent(motionEventUp);
        // MotionEvent.obtain draws from a shared pool, so each event is recycled once dispatch
        // returns and must not be used after this.
        motionEventDown.recycle();
        motionEventUp.recycle();
        // Only whether the tag is non-null matters here.
        if (pinContainer != null) {
            // Move the cursor to the end of the PIN field
            final EditText pinInput = editText;
            // length() is the character count, so the cursor goes after the last character, or to
            // 0 for empty text.
            pinInput.setSelection(pinInput.length());
        }
    }
}
