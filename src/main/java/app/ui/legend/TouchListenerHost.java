/*
 * Receives a touch listener from LegendButtonClickListener, which passes null after the first
 * touch.
 */
package app.ui.legend;

import android.view.View;

public interface TouchListenerHost {
    void setTouchListener(View.OnTouchListener listener);
}
