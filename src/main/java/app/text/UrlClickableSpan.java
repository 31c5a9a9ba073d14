package app.text;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import au.com.koganenergy.android.app.R;

import kotlin.jvm.functions.Function1;

/**
 * A text span that provides the means for hyperlinks that open URLs.
 */
public final class UrlClickableSpan extends ClickableSpan {
  public final TextView textView;
  public final Function1 urlOpener;
  public final URLSpan urlSpan;

  /**
   * Creates a new url clickable span.
   *
   * @param textView The text view that the span is applied to.
   * @param urlOpener An action to open the URL.
   * @param urlSpan A URL span containing information about where the URL goes to.
   */
  public UrlClickableSpan(TextView textView, Function1 urlOpener, URLSpan urlSpan) {
    this.textView = textView;
    this.urlOpener = urlOpener;
    this.urlSpan = urlSpan;
  }

  /**
   * Hands the span's URL to urlOpener; opening it is left to that function.
   */
  @Override
  public void onClick(View widget) {
    Intrinsics.checkNotNullParameter(widget, "widget");
    Intrinsics.checkNotNullExpressionValue(urlSpan, "urlSpan");
    String url = urlSpan.getURL();
    Intrinsics.checkNotNullExpressionValue(url, "urlSpan.url");
    urlOpener.invoke(url);
  }

  /**
   * Unlike ClickableLinkSpan, super is not called, so ClickableSpan's default link colour and
   * underline are not applied; the colour is always R.color.action.
   */
  @Override
  public void updateDrawState(TextPaint ds) {
    Intrinsics.checkNotNullParameter(ds, "ds");
    Context ctx = textView.getContext();
    Intrinsics.checkNotNull(ctx);
    ds.setColor(ContextCompat.getColor(ctx, R.color.action));
  }
}
