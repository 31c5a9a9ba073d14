/*
 * Drives the change payment amount screen from the payment-plan adjustment in the account summary.
 * onSummaryLoaded stores the adjustment and pushes its amounts and strings to the view. Update
 * results trigger a forced summary reload whose listener reruns onSummaryLoaded and then repeats
 * the minimum/maximum and current-versus-recommended checks. The adjustment field is shared by
 * getMinimumAmount, getMaximumAmount and getRecommendedAmount, so those need a summary to have
 * loaded first. Failures are recorded with the crash reporter and switch the view to its empty
 * state.
 */
package app.presenter2;

import java.text.DecimalFormat;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.core.state.NumberFormats;
import app.crashreporting.CrashReporter;
import app.paymentoptions.adjustpayments.AdjustPaymentsView;
import app.presenter.SummaryLoader;

import nz.co.alvorio.android.interactor.InteractorCallContext;
import nz.co.alvorio.android.interactor.UpdatePaymentAmountInteractor;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.Adjustment;
import nz.co.alvorio.android.model.AdjustmentStrings;
import nz.co.alvorio.android.model.Summary;
import nz.co.alvorio.android.services.dto.UpdatedPaymentAmountResponse;

public final class ChangePaymentAmountPresenter implements
        SummaryLoader.SummaryListener,
        UpdatePaymentAmountInteractor.PaymentAmountUpdateListener {
    /**
     * Null until the first summary loads. Each later load replaces it.
     */
    public Adjustment adjustment;

    public final AdjustPaymentsView view;

    public final ApplicationState state;

    public final CrashReporter crashReporting;

    public final SummaryLoader getSummaryInteractor;

    public final UpdatePaymentAmountInteractor updatePaymentAmountInteractor;

    public final AnalyticsTracker analyticsChangePaymentAmount;

    /**
     * Float.NaN marks "not read yet". The first getRecommendedAmount call fills it, and each
     * loaded summary resets it.
     */
    public float cachedRecommendedAmount;

    public ChangePaymentAmountPresenter(AdjustPaymentsView adjustPaymentsView, ApplicationState applicationState, CrashReporter crashReporter, SummaryLoader summaryLoader, UpdatePaymentAmountInteractor updatePaymentAmountInteractor2, AnalyticsTracker analyticsTracker) {
        this.view = adjustPaymentsView;
        this.state = applicationState;
        this.crashReporting = crashReporter;
        this.getSummaryInteractor = summaryLoader;
        this.updatePaymentAmountInteractor = updatePaymentAmountInteractor2;
        this.analyticsChangePaymentAmount = analyticsTracker;
        this.cachedRecommendedAmount = Float.NaN;
    }

    @Override
    public void onSummaryLoaded(Summary summary, InteractorCallContext callContext) {
        // The cache is reset together with the adjustment, so getRecommendedAmount re-reads from
        // the new adjustment.
        this.adjustment = summary.getPaymentPlan().getAdjustment();
        this.cachedRecommendedAmount = Float.NaN;
        // Without a recommendation, the view gets the adjustment's message and its first action,
        // which firstOrNull gives as null when the list is empty.
        if (this.adjustment.hasRecommendedPaymentAmount()) {
            this.view.finishScreen();
            DecimalFormat dollarFormat = NumberFormats.dollarFormat;
            this.view.showMessage(dollarFormat.format(this.adjustment.getCurrentPayment()));
            this.view.setTitle2(dollarFormat.format(this.adjustment.getRecommendedPaymentAmount().doubleValue()));
            AdjustmentStrings strings = this.adjustment.getAdjustmentStrings();
            this.view.showWarning(strings.getCurrentPaymentAmountLabel());
            this.view.setPaymentReference(strings.getRecommendedPaymentAmountLabel());
            this.view.setConfirmButtonText(strings.getRecommendedButton());
            this.view.showSubtitle(strings.getChooseCustomAmountButton());
            this.view.openUrl(strings.getChangeEffectiveFromLabel());
            this.view.showConfirmation(strings.getHelpButtonLabel(), strings.getHelpTitle(), strings.getHelpBody());
            // Exact double equality of the two bounds picks the view state. For example, 50.0 and
            // 50.0 give showPaymentMethods, while 20.0 and 80.0 give showSuccess.
            if (getMinimumAmount() == getMaximumAmount()) {
                this.view.showPaymentMethods();
            } else {
                this.view.showSuccess();
            }
            Double recommendedPaymentAmount = this.adjustment.getRecommendedPaymentAmount();
            // Here the recommendation is compared as a double. The reload listeners below compare
            // floats through the cache instead.
            if (recommendedPaymentAmount != null && this.adjustment.getCurrentPayment() == recommendedPaymentAmount.doubleValue()) {
                this.view.hideKeyboard();
            } else {
                this.view.dismissDialog();
            }
        } else {
            this.view.showActionPrompt(this.adjustment.getAdjustmentStrings().getMessage(), kotlin.collections.CollectionsKt.firstOrNull(this.adjustment.getActions()));
            this.analyticsChangePaymentAmount.setUserType("No recommended payment state");
        }
        // showDatePicker runs on both branches, and onError calls it too.
        this.view.showDatePicker();
    }

    @Override
    public void onError(Throwable th) {
        this.view.showDatePicker();
        this.crashReporting.recordException(th);
        this.view.showEmptyState();
    }

    @Override
    public void onPaymentAmountUpdatedSuccessfully(UpdatedPaymentAmountResponse updatedPaymentAmountResponse) {
        // On success the message is shown, then a forced reload refreshes the adjustment so the
        // screen reflects the new amount.
        this.view.showDialog(updatedPaymentAmountResponse.getMessage());
        this.view.hideKeyboard();
        this.view.showPaymentMethods();
        this.analyticsChangePaymentAmount.setUserType("Successfully changed payment amount");
        loadSummary(InteractorCallContext.FORCE_NEW_REQUEST, new SummaryLoader.SummaryListener() {
            @Override
            public void onSummaryLoaded(Summary summary, InteractorCallContext interactorCallContext) {
                ChangePaymentAmountPresenter.this.onSummaryLoaded(summary, interactorCallContext);
                // These checks run after onSummaryLoaded has stored the reloaded adjustment, so
                // they read the same fresh values it used.
                if (ChangePaymentAmountPresenter.this.getMinimumAmount() == ChangePaymentAmountPresenter.this.getMaximumAmount()) {
                    ChangePaymentAmountPresenter.this.view.showPaymentMethods();
                } else {
                    ChangePaymentAmountPresenter.this.view.showSuccess();
                }
                // Both sides are floats. The recommended side comes from the cache, which this
                // reload has reset.
                if (((float) ChangePaymentAmountPresenter.this.adjustment.getCurrentPaymentAmount()) == ChangePaymentAmountPresenter.this.getRecommendedAmount()) {
                    ChangePaymentAmountPresenter.this.view.hideKeyboard();
                } else {
                    ChangePaymentAmountPresenter.this.view.dismissDialog();
                }
                // Only the success path clears the selection.
                ChangePaymentAmountPresenter.this.view.clearSelection();
            }

            @Override
            public void onError(Throwable th) {
                ChangePaymentAmountPresenter.this.onError(th);
            }
        });
    }

    @Override
    public void onPaymentAmountUpdateRejected(String str) {
        // onSummaryLoaded runs first, so the checks below read the adjustment from this reload.
        loadSummary(InteractorCallContext.FORCE_NEW_REQUEST, new SummaryLoader.SummaryListener() {
            @Override
            public void onSummaryLoaded(Summary summary, InteractorCallContext interactorCallContext) {
                // The rejection message goes to the view before the reloaded adjustment is
                // applied.
                ChangePaymentAmountPresenter.this.view.showAmountError(str);
                ChangePaymentAmountPresenter.this.onSummaryLoaded(summary, interactorCallContext);
                if (ChangePaymentAmountPresenter.this.getMinimumAmount() == ChangePaymentAmountPresenter.this.getMaximumAmount()) {
                    ChangePaymentAmountPresenter.this.view.showPaymentMethods();
                } else {
                    ChangePaymentAmountPresenter.this.view.showSuccess();
                }
                if (((float) ChangePaymentAmountPresenter.this.adjustment.getCurrentPaymentAmount()) == ChangePaymentAmountPresenter.this.getRecommendedAmount()) {
                    ChangePaymentAmountPresenter.this.view.hideKeyboard();
                } else {
                    ChangePaymentAmountPresenter.this.view.dismissDialog();
                }
            }

            @Override
            public void onError(Throwable th) {
                ChangePaymentAmountPresenter.this.onError(th);
            }
        });
    }

    @Override
    public void onPaymentAmountUpdateError(Throwable th) {
        // Unlike onError, a failed update neither calls showDatePicker nor reloads the summary.
        this.crashReporting.recordException(th);
        this.view.showEmptyState();
    }

    /**
     * The account number is read from the selected account at call time. The result goes to the
     * given listener, not necessarily this presenter.
     */
    public final void loadSummary(InteractorCallContext interactorCallContext, SummaryLoader.SummaryListener listener) {
        SummaryLoader summaryLoader = this.getSummaryInteractor;
        Account selectedAccount = this.state.getSelectedAccount();
        String accountNumber = selectedAccount.getAccountNumber();
        summaryLoader.loadSummary(accountNumber, listener, interactorCallContext);
    }

    public final double getMaximumAmount() {
        return this.adjustment.getMaximumAdjustmentAmount();
    }

    public final double getMinimumAmount() {
        return this.adjustment.getMinimumAdjustmentAmount();
    }

    /**
     * A missing recommendation yields 0.0F, and that zero is cached as well until the next
     * summary loads.
     */
    public final float getRecommendedAmount() {
        // Float.isNaN is the only usable test, since NaN never equals itself, not even Float.NaN.
        if (Float.isNaN(this.cachedRecommendedAmount)) {
            Double recommendedPaymentAmount = this.adjustment.getRecommendedPaymentAmount();
            // The double is narrowed to float, so the reload checks compare two values rounded the
            // same way.
            this.cachedRecommendedAmount = recommendedPaymentAmount != null ? (float) recommendedPaymentAmount.doubleValue() : 0.0F;
        }
        return this.cachedRecommendedAmount;
    }
}
