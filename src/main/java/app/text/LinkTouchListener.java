package app.text;

import kotlin.jvm.internal.Intrinsics;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;


/**
 * A touch listener that handles click events on text spans, and passes them on to the appropriate
 * click listener.
 */
public final class LinkTouchListener implements View.OnTouchListener {
  public final TextView textView;
  public final Spannable text;

  /**
   * Handles only down and up: down highlights the touched link and up runs its click. Other
   * actions, such as move or cancel, return false.
   */
  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    Intrinsics.checkNotNullExpressionValue(event, "event");
    int action = event.getAction();

    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN ) {
      int x = (int) event.getX();
      int y = (int) event.getY();

      // Converts touch coordinates to layout space by removing padding and adding scroll; e.g. x
      // 50 with left padding 10 and scrollX 0 gives 40.
      x -= textView.getTotalPaddingLeft();
      y -= textView.getTotalPaddingTop();

      x += textView.getScrollX();
      y += textView.getScrollY();

      Layout layout = textView.getLayout();
      int line = layout.getLineForVertical(y);
      int off = layout.getOffsetForHorizontal(line, x);

      // Only the first span found at the offset is used.
      ClickableSpan[] link = text.getSpans(off, off, ClickableSpan.class);

      Intrinsics.checkNotNullExpressionValue(link, "link");
      if (link.length != 0) {
        if (action == MotionEvent.ACTION_UP) {
          link[0].onClick(view);
        } else {
          Selection.setSelection(text, text.getSpanStart(link[0]), text.getSpanEnd(link[0]));
        }
        return true;
      } else {
        // A touch outside any link clears an earlier highlight and returns false, so the touch is
        // not consumed.
        Selection.removeSelection(text);
      }
    }

    return false;
  }

  /**
   * Creates a new link touch listener.
   *
   * @param textView The text view.
   * @param text The text, as a spannable.
   */
  public LinkTouchListener(TextView textView, Spannable text) {
    this.textView = textView;
    this.text = text;
  }
}
