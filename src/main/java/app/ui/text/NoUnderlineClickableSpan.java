/*
 * Abstract clickable span whose text draws without an underline; subclasses supply onClick.
 */
package app.ui.text;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class NoUnderlineClickableSpan extends ClickableSpan {

  /**
   * There is no super call, so the link colour that ClickableSpan would set is not applied either.
   */
  @Override public void updateDrawState(TextPaint ds) {
    ds.setUnderlineText(false);
  }
}
