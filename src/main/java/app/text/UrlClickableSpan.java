package app.text;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import au.com.koganenergy.android.app.R;

import o.h.a.l_2;

/**
 * A text span that provides the means for hyperlinks that open URLs.
 */
public final class UrlClickableSpan extends ClickableSpan {
  public final TextView textView;
  public final l_2 urlOpener;
  public final URLSpan urlSpan;

  /**
   * Creates a new url clickable span.
   *
   * @param textView The text view that the span is applied to.
   * @param urlOpener An action to open the URL.
   * @param urlSpan A URL span containing information about where the URL goes to.
   */
  public UrlClickableSpan(TextView textView, l_2 urlOpener, URLSpan urlSpan) {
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
    urlOpener.c(url);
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
    Object lock = j.i.c.a.a;
    ds.setColor(ctx.getColor(R.color.action));
  }
}
