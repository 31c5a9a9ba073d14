/*
 * Card view that shows a payment plan's title, description, frequency and amount through the
 * PaymentPlanView callbacks, driven by an injected presenter. The constructor inflates the card
 * layout and then injects itself, so presenter is set by the time construction returns.
 * showLoading hides the header and showTitle makes it visible again. Child views are reached
 * through getCachedView, which remembers findViewById results per id.
 */
package app.dashboard.summary.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import au.com.koganenergy.android.app.R;

import java.util.HashMap;

import javax.inject.Inject;

import app.di.ModelHolder;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.timeline.TimelineActivity;
import nz.co.alvorio.android.ui.widget.overrides.FrameLayout;

public final class PaymentPlanCardView extends FrameLayout implements PaymentPlanView {
    @Inject public PaymentPlanPresenter presenter;

    public PaymentPlanCardView(Context context) {
        super(context);
        android.widget.FrameLayout.inflate(getContext(), R.layout.card_payment_plan, this);
        // Runs after inflation and sets presenter through the usage component built for this view.
        AlvorioApplication.getInstance(getContext()).apiComponent.createUsage(new ModelHolder(this)).inject(this);
    }

    public final PaymentPlanPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void openAdjustPaymentFor(@NonNull String accountNumber) {
        Context context = getContext();
        Intent putExtra = new Intent(
                getContext(),
                TimelineActivity.class
        ).putExtra("extra_account_number", accountNumber);
        // CLEAR_TOP reuses an existing TimelineActivity in the task and finishes any activities
        // above it instead of stacking another one; NO_ANIMATION suppresses the transition.
        context.startActivity(putExtra.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION));
    }

    /**
     * Overwrites whatever presenter the injector set in the constructor.
     */
    public void setPresenter$alvorioAndroid_koganEnergyRelease(@NonNull PaymentPlanPresenter paymentPlanPresenter) {
        this.presenter = paymentPlanPresenter;
    }

    @Override
    public void showDescription(@NonNull String description) {
        TextView paymentDescription = (TextView) getCachedView(R.id.paymentDescription);
        paymentDescription.setText(description);
    }

    @Override
    public void showFrequency(@NonNull String frequency) {
        TextView paymentFrequency = (TextView) getCachedView(R.id.paymentFrequency);
        paymentFrequency.setText(frequency);
    }

    @Override
    public void showAmount(@NonNull String amount) {
        TextView paymentAmount = (TextView) getCachedView(R.id.paymentAmount);
        paymentAmount.setText(amount);
    }

    @Override
    public void showTitle(@NonNull String title) {
        LinearLayout cardHeader = (LinearLayout) getCachedView(R.id.cardHeader);
        cardHeader.setVisibility(VISIBLE);
        ((TextView) getCachedView(au.com.koganenergy.android.app.R.id.title)).setText(title);
    }

    @Override
    public void showLoading() {
        LinearLayout cardHeader = (LinearLayout) getCachedView(R.id.cardHeader);
        cardHeader.setVisibility(GONE);
    }

    /**
     * Created lazily on the first lookup; its keys are autoboxed view ids.
     */
    public HashMap viewCache;

    // Looks a view up by id once and keeps it for later calls.
    public View getCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        // An id with no matching view stores null, so that id is looked up again on every call
        // rather than cached.
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
}
