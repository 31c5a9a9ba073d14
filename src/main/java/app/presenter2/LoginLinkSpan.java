/*
 * A clickable span that replaces a URLSpan in timeline text. On click it logs the tapped URL
 * through the presenter's analytics. A URL that starts with the environment's login URL has its
 * remainder URL-encoded and opened in WebAuthActivity. Any other URL goes to AppUtils.openUrl. The
 * link is drawn in the action colour without an underline.
 */
package app.presenter2;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import au.com.koganenergy.android.app.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.analytics.AnalyticsParameter;
import nz.co.alvorio.android.model.analytics.AnalyticsParameterKey;
import nz.co.alvorio.android.ui.widget.webauth.WebAuthActivity;

import app.ui.text.NoUnderlineClickableSpan;
import app.ui.util.AppUtils;

public final class LoginLinkSpan extends NoUnderlineClickableSpan {
    public final TimelineListItemPresenter presenter;

    public final URLSpan span;

    public final Context context;

    public LoginLinkSpan(TimelineListItemPresenter timelineListItemPresenter, URLSpan uRLSpan, Context context2) {
        this.presenter = timelineListItemPresenter;
        this.span = uRLSpan;
        this.context = context2;
    }

    @Override
    public void onClick(View view) {
        String str = this.span.getURL();
        this.presenter.analytics.logEvent(new StringBuilder("Tapped link to ").append(str).toString(),
                new AnalyticsParameter[]{new AnalyticsParameter(AnalyticsParameterKey.URL, str)});
        AlvorioApplication.getInstance(this.context);
        // The login prefix is the login_url string formatted with the current environment's
        // subdomain.
        String format = this.context.getString(R.string.login_url, AlvorioApplication.environment.getSubdomain(this.context));
        String url = this.span.getURL();
        // The prefix test is case-sensitive. Only the part after the prefix is encoded, so a
        // remainder of "a b/c" becomes "a+b%2Fc".
        if (kotlin.text.StringsKt.startsWith(url, format, false)) {
            String url2 = this.span.getURL();
            String substring = url2.substring(format.length());
            String encode;
            try {
                encode = URLEncoder.encode(substring, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Java requires every platform to support UTF-8, and rethrow passes any exception
                // on without a checked declaration.
                throw rethrow(e);
            }
            Context context2 = this.context;
            // The same encoded path is passed as both arguments to the intent factory.
            this.context.startActivity(WebAuthActivity.IntentFactory.createIntent(context2, encode, encode));
            return;
        }
        AppUtils.openUrl(this.context, this.span.getURL());
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(this.context.getColor(R.color.action));
        textPaint.setUnderlineText(false);
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
