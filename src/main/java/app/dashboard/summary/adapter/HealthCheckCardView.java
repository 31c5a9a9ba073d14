/*
 * Android card view that implements HealthCheckView. It inflates the health check layout and gets
 * its HealthCheckPresenter through injection at construction. Its show and hide methods fill the
 * title, subheading, message and action button, and two more methods start other activities. Child
 * views are found through findCachedView, which remembers each lookup by id so repeated calls
 * reuse the same view.
 */
package app.dashboard.summary.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.koganenergy.android.app.R;

import java.util.HashMap;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.meter.MeterReadingDoneActivity;
import nz.co.alvorio.android.ui.paymentoptions.PaymentOptionsActivity;
import nz.co.alvorio.android.ui.widget.overrides.FrameLayout;

import app.di.PresenterModule;


public final class HealthCheckCardView extends FrameLayout implements HealthCheckView {
    /**
     * Set only by injection from the constructor; read it through getPresenter, which throws while
     * it is still null.
     */
    public HealthCheckPresenter presenter;
    /**
     * Raw map from view id to found view, created on first lookup and kept for the life of this
     * view.
     */
    public HashMap viewCache;

    public final HealthCheckPresenter getPresenter() {
        HealthCheckPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        return presenter;
    }

    public final void setPresenter(HealthCheckPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "<set-?>");
        this.presenter = presenter;
    }

    @Override
    public void showTitle(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        LinearLayout cardHeader = (LinearLayout) this.findCachedView(R.id.cardHeader);
        Intrinsics.checkNotNullExpressionValue(cardHeader, "cardHeader");
        // 0 is View.VISIBLE, so the header becomes visible before the title text is set.
        cardHeader.setVisibility(0);
        // The title and message ids are taken from au.com.koganenergy.android.app.R, not from the app's
        // R.
        TextView title = (nz.co.alvorio.android.ui.widget.overrides.TextView) this.findCachedView(au.com.koganenergy.android.app.R.id.title);
        Intrinsics.checkNotNullExpressionValue(title, "title");
        title.setText(text);
    }

    @Override
    public void showSubheading(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Each step looks the subheading up again; after the first call findCachedView returns the
        // cached instance, so these are map hits.
        TextView subheading = (nz.co.alvorio.android.ui.widget.overrides.TextView) this.findCachedView(R.id.subheading);
        Intrinsics.checkNotNullExpressionValue(subheading, "subheading");
        subheading.setVisibility(0);
        TextView subheadingText = (nz.co.alvorio.android.ui.widget.overrides.TextView) this.findCachedView(R.id.subheading);
        Intrinsics.checkNotNullExpressionValue(subheadingText, "subheading");
        subheadingText.setText(text);
    }

    @Override
    public void hideSubheading() {
        TextView subheading = (nz.co.alvorio.android.ui.widget.overrides.TextView) this.findCachedView(R.id.subheading);
        Intrinsics.checkNotNullExpressionValue(subheading, "subheading");
        // 8 is View.GONE, so the hidden subheading takes no layout space either.
        subheading.setVisibility(8);
    }

    @Override
    public void showMessage(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        TextView message = (nz.co.alvorio.android.ui.widget.overrides.TextView) this.findCachedView(au.com.koganenergy.android.app.R.id.message);
        Intrinsics.checkNotNullExpressionValue(message, "message");
        message.setVisibility(0);
        TextView messageText = (nz.co.alvorio.android.ui.widget.overrides.TextView) this.findCachedView(au.com.koganenergy.android.app.R.id.message);
        Intrinsics.checkNotNullExpressionValue(messageText, "message");
        messageText.setText(text);
    }

    @Override
    public void showActionButton(String buttonText, String type) {
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        Intrinsics.checkNotNullParameter(type, "type");
        // Sets the label, makes the button visible and stores type as its tag, all on the same
        // cached button.
        Button textButton = (nz.co.alvorio.android.ui.widget.overrides.Button) this.findCachedView(R.id.actionButton);
        Intrinsics.checkNotNullExpressionValue(textButton, "actionButton");
        textButton.setText((CharSequence) buttonText);
        Button shownButton = (nz.co.alvorio.android.ui.widget.overrides.Button) this.findCachedView(R.id.actionButton);
        Intrinsics.checkNotNullExpressionValue(shownButton, "actionButton");
        shownButton.setVisibility(0);
        Button taggedButton = (nz.co.alvorio.android.ui.widget.overrides.Button) this.findCachedView(R.id.actionButton);
        Intrinsics.checkNotNullExpressionValue(taggedButton, "actionButton");
        taggedButton.setTag(type);
    }

    @Override
    public void openMeterReading() {
        // Starts MeterReadingDoneActivity from this view's context with the fixed flag value and
        // an "origin" extra holding the home string resource.
        Intent intent = MeterReadingDoneActivity.createIntent(this.getContext())
                .addFlags(67174400)
                .putExtra("origin", this.getContext().getString(R.string.home));
        Intrinsics.checkNotNullExpressionValue(intent, "MeterReadingDoneActivity\u2026getString(R.string.home))");
        this.getContext().startActivity(intent);
    }

    @Override
    public void openAdjustPayment() {
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        // Opens PaymentOptionsActivity with the ACTION_SHOW_ADJUST_PAYMENT action and the same
        // flag value used for meter reading.
        Intent intent = PaymentOptionsActivity.IntentFactory.createIntent(context).setAction("ACTION_SHOW_ADJUST_PAYMENT");
        Intrinsics.checkNotNullExpressionValue(intent, "newIntent(context)\n     \u2026TION_SHOW_ADJUST_PAYMENT)");
        Intent flaggedIntent = intent.addFlags(67174400);
        Intrinsics.checkNotNullExpressionValue(flaggedIntent, "PaymentOptionsActivity.n\u2026AG_ACTIVITY_NO_ANIMATION)");
        this.getContext().startActivity(flaggedIntent);
    }

    /**
     * Returns the child with the given id, calling findViewById only on a cache miss. A null
     * result is stored, but because a null get counts as a miss it is looked up again on the next
     * call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public HealthCheckCardView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // The layout is inflated with this view as the parent before injection, so the children
        // exist before the presenter is set.
        inflate(this.getContext(), R.layout.card_health_check, this);
        AlvorioApplication application = AlvorioApplication.getInstance(this.getContext());
        Intrinsics.checkNotNullExpressionValue(application, "AlvorioApplication.get(context)");
        // Builds a component from a PresenterModule wrapping this view and injects into it, which
        // fills the presenter field; the application instance is checked non-null first.
        application.apiComponent.createHealthCheckCard(new PresenterModule(this)).inject(this);
    }
}
