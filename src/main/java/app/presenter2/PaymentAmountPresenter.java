/*
 * Fills the adjust-payment form from a loaded summary's payment-plan adjustment. The chosen amount
 * starts as NaN and takes the recommended amount from the first summary that has one; later
 * summaries keep whatever value it holds. The range, labels and formatted amount are then pushed
 * to the view, while load errors are recorded and the view is given NaN.
 */
package app.presenter2;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.core.state.NumberFormats;
import app.crashreporting.CrashReporter;
import app.paymentoptions.adjustpayments.AdjustPaymentsFormView;
import app.presenter.SummaryLoader;
import app.presenter.SummaryLoader.SummaryListener;
import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.interactor.InteractorCallContext;
import nz.co.alvorio.android.model.Adjustment;
import nz.co.alvorio.android.model.AdjustmentStrings;
import nz.co.alvorio.android.model.Summary;

/**
 * Presenter for the adjust payment amount form.
 */
public final class PaymentAmountPresenter implements SummaryListener {
    public final AdjustPaymentsFormView view;
    public final ApplicationState state;
    public final CrashReporter crashReporting;
    public final SummaryLoader getSummaryInteractor;
    public final AnalyticsTracker analyticsChangePaymentAmount;
    /**
     * NaN means no amount chosen yet; since NaN never equals itself it is tested with Float.isNaN.
     */
    public float chosenAmount;
    public AdjustmentStrings adjustmentStrings;

    public PaymentAmountPresenter(
            AdjustPaymentsFormView view,
            ApplicationState state,
            CrashReporter crashReporting,
            SummaryLoader getSummaryInteractor,
            AnalyticsTracker analyticsChangePaymentAmount) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(state, "state");
        Intrinsics.checkParameterIsNotNull(crashReporting, "crashReporting");
        Intrinsics.checkParameterIsNotNull(getSummaryInteractor, "getSummaryInteractor");
        Intrinsics.checkParameterIsNotNull(analyticsChangePaymentAmount, "analyticsChangePaymentAmount");
        this.view = view;
        this.state = state;
        this.crashReporting = crashReporting;
        this.getSummaryInteractor = getSummaryInteractor;
        this.analyticsChangePaymentAmount = analyticsChangePaymentAmount;
        this.chosenAmount = Float.NaN;
    }

    @Override
    public void onSummaryLoaded(Summary summary, InteractorCallContext context) {
        Intrinsics.checkParameterIsNotNull(summary, "summary");
        Adjustment adjustment = summary.getPaymentPlan().getAdjustment();
        Number recommendedPaymentAmount = adjustment.getRecommendedPaymentAmount();

        // With no recommended amount the view is left untouched, including range and labels.
        if (recommendedPaymentAmount != null) {
            double amount = recommendedPaymentAmount.doubleValue();

            // Example: a first summary recommending 150 sets the amount to 150; a later one
            // recommending 180 leaves it at 150.
            if (Float.isNaN(this.chosenAmount)) {
                this.chosenAmount = (float) amount;
            }

            // Minimum, maximum and current amount are narrowed to float and passed in that order.
            this.view.setColor((float) adjustment.getMinimumAdjustmentAmount(),
                    (float) adjustment.getMaximumAdjustmentAmount(), this.chosenAmount);

            // Stored in the field so the label getters below read from it.
            adjustmentStrings = adjustment.getAdjustmentStrings();
            this.view.setExpiryDate(this.adjustmentStrings.getNewPaymentsLabel());
            this.view.setHint(this.adjustmentStrings.getConfirmCustomAmountButton());
            // The current amount is boxed and formatted with the shared whole-dollar format before
            // display.
            this.view.setCardNumber(NumberFormats.wholeDollarFormat.format(Float.valueOf(this.chosenAmount)));
            this.view.setSecurityCode(this.adjustmentStrings.getChangeEffectiveFromLabel());
        }
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.crashReporting.recordException(e);
        // The exception is recorded first, then the view receives NaN as its amount.
        view.setAmount(Double.NaN);
    }

}
