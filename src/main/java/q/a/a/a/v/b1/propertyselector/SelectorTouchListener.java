/*
 * Touch listener that collapses the selector on every touch event it receives, including down,
 * move and up.
 */
package q.a.a.a.v.b1.propertyselector;

import android.view.MotionEvent;
import android.view.View;

import nz.co.alvorio.android.ui.widget.propertyselector.PropertySelector;

public final class SelectorTouchListener implements View.OnTouchListener {
  public final PropertySelector selector;

  public SelectorTouchListener(PropertySelector selector) {
    this.selector = selector;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    selector.collapse();
    // Returning false leaves the event unconsumed, so the view's own touch handling still runs.
    return false;
  }
}
