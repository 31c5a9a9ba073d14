/*
 * Shows one walkthrough page. The constructor injects a presenter and analytics tracker, inflates
 * the page layout into itself and wires the clicks. The pager adapter assigns page and fills the
 * content through the ContactUsView setters, while the page transformer drives setPageAlpha and
 * the public child views during swipes. Clicks open the page's link or button URL, or finish the
 * host activity from the last page; contact-us text gets a tappable phone number that logs an
 * event and dials.
 */
package app.walkthrough.pages;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import au.com.koganenergy.android.app.R;

import app.analytics.AnalyticsTracker;
import app.analytics.AppUtilsKt;
import app.ui.contract.ContactUsView;
import app.di.ConfigHolder;
import app.presenter2.ViewWrapper;
import app.ui.text.NoUnderlineClickableSpan;
import app.ui.util.AppUtils;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.analytics.AnalyticsParameter;
import nz.co.alvorio.android.model.analytics.AnalyticsParameterKey;
import nz.co.alvorio.android.model.walkthrough.WalkthroughPage;
import nz.co.alvorio.android.ui.walkthrough.WalkthroughFragment;
import nz.co.alvorio.android.ui.widget.overrides.Button;
import nz.co.alvorio.android.ui.widget.overrides.ImageView;
import nz.co.alvorio.android.ui.widget.overrides.LinearLayout;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

public class WalkthroughPageView extends LinearLayout implements ContactUsView {

    public static final String TAG = WalkthroughPageView.class.getSimpleName();

    public ImageView imageView;
    public TextView titleView;
    public TextView detailsView;
    public TextView linkView;
    public Button linkButton;
    /**
     * Can be null when the inflated layout has no buttonLetsGo view, and each use below checks for
     * this.
     */
    public Button letsGoButton;
    public DismissListener dismissListener;
    /**
     * Holds the content currently bound to this view. The adapter sets it on every
     * instantiateItem, and the click handlers read it at click time.
     */
    public WalkthroughPage page;

    public AnalyticsTracker analytics;
    public ViewWrapper presenter;

    public WalkthroughPageView(final Context context) {
        super(context, null);
        // The application context must be a AlvorioApplication, or the cast below throws.
        // Injection sets presenter and analytics before any click listener is registered.
        boolean debug = AlvorioApplication.DEBUG;

        ((AlvorioApplication) context.getApplicationContext())
            .apiComponent
            .createWalkthroughPage(new ConfigHolder(this))
            .inject(this);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this (true) makes the inflated layout children of this LinearLayout, so the
        // findViewById calls below can find them.
        inflater.inflate(R.layout.view_walkthrough_page, this, true);

        imageView = findViewById(R.id.image);
        titleView = findViewById(R.id.title);
        detailsView = findViewById(R.id.details);
        linkView = findViewById(R.id.textLink);
        linkButton = findViewById(R.id.buttonLink);
        letsGoButton = findViewById(R.id.buttonLetsGo);

        linkView.setOnClickListener(this);
        linkButton.setOnClickListener(this);
        if (letsGoButton != null) {
            letsGoButton.setOnClickListener(this);
        }
    }

    /**
     * The image is not faded here; the page transformer scales it instead.
     */
    public void setPageAlpha(final float alpha) {
        titleView.setAlpha(alpha);
        detailsView.setAlpha(alpha);
        linkView.setAlpha(alpha);
        linkButton.setAlpha(alpha);
        if (letsGoButton != null) {
            letsGoButton.setAlpha(alpha);
        }
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.buttonLink: {
                // Both link cases read the URL from this view's page, but they log and open
                // through the view held by the injected presenter, which must be a
                // WalkthroughPageView.
                final ContactUsView view = presenter.view;
                final String buttonUrl = page.getButtonUrl();
                final WalkthroughPageView pageView = (WalkthroughPageView) view;
                pageView.analytics.setUserProperty("Find out more link", "Show more info");
                AppUtils.openUrl(pageView.getContext(), buttonUrl);
                break;
            }
            case R.id.textLink: {
                final ContactUsView view = presenter.view;
                final String linkUrl = page.getLinkUrl();
                final WalkthroughPageView pageView = (WalkthroughPageView) view;
                pageView.analytics.setUserProperty("Multiproperty link", "Show more info");
                AppUtils.openUrl(pageView.getContext(), linkUrl);
                break;
            }
            case R.id.buttonLetsGo: {
                // Records the tap, then finishes the activity that hosts the dismiss listener. A
                // listener that is not a WalkthroughFragment throws here, and with no listener set
                // only the tracking happens.
                analytics.setUserType("Done - Let's go button");
                final DismissListener listener = ((WalkthroughPageView) presenter.view).dismissListener;
                if (listener != null) {
                    ((WalkthroughFragment) listener).requireActivity().finish();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void setTitle(final String title) {
        titleView.setText(title);
    }

    @Override
    public void setContactUsDetail(final String string) {
        Spanned spanned = Html.fromHtml(string);
        SpannableString text = new SpannableString(spanned);

        // indexOf gives -1 when the fallback phone string is absent. The start >= 0 check below
        // then skips the span, so end is never used in that case.
        int start = text.toString().indexOf(getContext().getString(R.string.phone_number_fallback));
        int end = start + getContext().getString(R.string.phone_number_fallback).length();

        // The number is made tappable only on devices that can place calls; otherwise the text is
        // shown plain.
        if (start >= 0 && AppUtils.canPlacePhoneCall(getContext())) {
            text.setSpan(new NoUnderlineClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Page is read at tap time, so a recycled view acts on the page it currently
                    // shows. Nothing is dialed unless that page is contact-us and the number
                    // string is non-blank.
                    final WalkthroughPage currentPage = WalkthroughPageView.this.page;
                    if (currentPage.isContactUs()) {
                        final WalkthroughPageView pageView = (WalkthroughPageView) presenter.view;
                        final String phoneNumber = pageView.getContext().getResources()
                                .getString(R.string.phone_number_fallback);
                        if (!AppUtilsKt.isNullOrBlank(phoneNumber)) {
                            pageView.analytics.logEvent("Call customer services",
                                    new AnalyticsParameter[]{new AnalyticsParameter(AnalyticsParameterKey.PHONE_NUMBER,
                                            phoneNumber)});
                            AppUtils.dialNumber(pageView.getContext(), phoneNumber);
                        }
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        detailsView.setText(text);
        // Without LinkMovementMethod, the TextView would not pass taps to the clickable span.
        detailsView.setMovementMethod(LinkMovementMethod.getInstance());
        detailsView.setLinkTextColor(getContext().getColor(R.color._ffffff));
    }

    @Override
    public void setDetail(final String detail) {
        detailsView.setText(Html.fromHtml(detail));
    }

    @Override
    public void setImage(final String imageName) {
        // getIdentifier returns 0 when no drawable of that name exists in the app package.
        imageView.setImageResource(getResources().getIdentifier(imageName, "drawable",
                getContext().getPackageName()));
    }

    public void setOnDismissWalkthroughClickListener(final DismissListener listener) {
        dismissListener = listener;
    }

    /**
     * Marker type with no methods; the let's-go handler casts the stored listener to
     * WalkthroughFragment to reach its activity.
     */
    public interface DismissListener {
    }
}
