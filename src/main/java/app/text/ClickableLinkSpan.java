package app.text;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;


/**
 * A clickable span that applies to any click listener.
 */
public final class ClickableLinkSpan extends ClickableSpan {
  public final int colorRes;
  public final kotlin.jvm.functions.Function0 clickListener;
  public final TextView textView;

  /**
   * Creates a new clickable link span.
   *
   * @param textView The text view that the span is applied to.
   * @param clickListener The click listener.
   * @param colorRes The color resource for the link.
   */
  public ClickableLinkSpan(TextView textView, kotlin.jvm.functions.Function0 clickListener, int colorRes) {
    this.textView = textView;
    this.clickListener = clickListener;
    this.colorRes = colorRes;
  }

  /**
   * Every click runs the same listener, whichever view was clicked.
   */
  @Override
  public void onClick(View textView) {
    Intrinsics.checkNotNullParameter(textView, "textView");
    clickListener.invoke();
  }

  /**
   * Keeps the base styling, then sets the colour from colorRes and turns the underline off.
   */
  @Override
  public void updateDrawState(TextPaint textPaint) {
    Intrinsics.checkNotNullParameter(textPaint, "textPaint");
    super.updateDrawState(textPaint);
    Context context = textView.getContext();
    // colorRes must be a colour resource ID; an unknown ID makes getColor throw.
    textPaint.setColor(context.getColor(colorRes));
    textPaint.setUnderlineText(false);
  }
}
