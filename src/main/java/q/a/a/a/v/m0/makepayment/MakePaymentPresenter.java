/*
 * Drives the make-payment screen by turning a transaction status into success, pending or error
 * output on the view. After a success or a failure it reloads the selected account so the amount
 * owing is redrawn. GetTransactionStatusInteractor and GetAccountInteractor report back through
 * the listener methods here, with this presenter passed as the account listener. ApplicationState
 * supplies the selected account number and balance, and paymentMethod holds the method currently
 * shown. Analytics events mark successful payments, failed payments and payment method changes.
 */
package q.a.a.a.v.m0.makepayment;

import android.content.res.Resources;

import java.util.Objects;

import au.com.koganenergy.android.app.R;

import common.extensions.NumberExtensions;

import nz.co.alvorio.android.interactor.GetAccountInteractor;
import nz.co.alvorio.android.interactor.GetTransactionStatusInteractor;
import nz.co.alvorio.android.interactor.InteractorCallContext;
import nz.co.alvorio.android.interactor.TopUpPaymentInteractor;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.ComplianceInformation;
import nz.co.alvorio.android.model.PaymentMethod;
import nz.co.alvorio.android.model.Surcharge;
import nz.co.alvorio.android.model.TestableAnnotation;
import nz.co.alvorio.android.model.TransactionResult;
import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.services.exception.AlvorioErrorCode;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;

@TestableAnnotation
public class MakePaymentPresenter implements GetTransactionStatusInteractor.TransactionStatusListener, GetAccountInteractor.Listener {
    public final Resources resources;
    public final AnalyticsTracker analyticsAmount;
    public final GetAccountInteractor getAccountInteractor;
    public final MakePaymentView view;
    public final ApplicationState state;
    /**
     * Holds the last method shown on the view and is used to skip repeat updates. It stays null
     * until setPaymentMethod receives a non-null method.
     */
    public PaymentMethod paymentMethod;
    public final TopUpPaymentInteractor topUpPaymentInteractor;
    public final GetTransactionStatusInteractor getTransactionStatusInteractor;

    public MakePaymentPresenter(MakePaymentView view, ApplicationState state, AnalyticsTracker analyticsTopUpPaymentAmount, TopUpPaymentInteractor topUpPaymentInteractor, GetTransactionStatusInteractor getTransactionStatusInteractor, GetAccountInteractor getAccountInteractor, Resources resources) {
        this.view = view;
        this.state = state;
        this.analyticsAmount = analyticsTopUpPaymentAmount;
        this.topUpPaymentInteractor = topUpPaymentInteractor;
        this.getTransactionStatusInteractor = getTransactionStatusInteractor;
        this.getAccountInteractor = getAccountInteractor;
        this.resources = resources;
    }

    @Override // nz.co.alvorio.android.interactor.GetTransactionStatusInteractor.TransactionStatusListener
    public void onGetTransactionStatus(TransactionResult transactionResult) {
        // Every account reload started from this method uses FORCE_NEW_REQUEST.
        InteractorCallContext interactorCallContext = InteractorCallContext.FORCE_NEW_REQUEST;
        String transactionStatus = transactionResult.getTransactionStatus();
        if (transactionStatus != null) {
            // The hash is matched first and equals confirms it, so only the exact strings
            // "success" and "pending" take these branches. A null status goes straight to the
            // failure path.
            switch (transactionStatus.hashCode()) {
                case -1867169789:
                    if (transactionStatus.equals("success")) {
                        this.view.showSuccess();
                        AnalyticsTracker analyticsTracker = this.analyticsAmount;
                        analyticsTracker.trackEvent("Successful top up");
                        GetAccountInteractor getAccountInteractor = this.getAccountInteractor;
                        String selectedAccountNumber = this.state.getSelectedAccountNumber();
                        // The success path reloads the account so that onGetAccountCompleted can
                        // redraw the amount owing.
                        getAccountInteractor.execute(selectedAccountNumber, this, interactorCallContext);
                        return;
                    }
                    break;
                case -682587753:
                    if (transactionStatus.equals("pending")) {
                        this.view.showPendingMessage(transactionResult.getTransactionId());
                        // The pending path returns without reloading the account.
                        return;
                    }
                    break;
            }
        }
        // Anything other than success or pending counts as a failed payment
        onGetTransactionStatusError(new Throwable("failure"));
        // onGetTransactionStatusError has already started a forced account request, and this line
        // starts another with the same context.
        GetAccountInteractor accountInteractor = this.getAccountInteractor;
        String accountNumber = this.state.getSelectedAccountNumber();
        accountInteractor.execute(accountNumber, this, interactorCallContext);
    }

    /**
     * Uses the generic payment_failed_error resource by default, or the service's own message when
     * the error code is not ERROR_PURCHASE_DID_NOT_COMPLETE and the message is non-empty. For
     * example, "Card declined" with another code is shown as text, but the same message with
     * ERROR_PURCHASE_DID_NOT_COMPLETE shows the resource.
     */
    public final void handleError(Throwable th) {
        AbstractServiceError apiError = AbstractServiceError.fromThrowable(th);
        Object errorMessage = Integer.valueOf(R.string.payment_failed_error);
        if (!apiError.matchesErrorCode(AlvorioErrorCode.ERROR_PURCHASE_DID_NOT_COMPLETE)) {
            String message = apiError.getMessage();
            if (!(message == null || message.length() == 0)) {
                errorMessage = apiError.getMessage();
            }
        }
        // errorMessage is either an Integer resource id or a String, so exactly one branch runs.
        if (errorMessage instanceof Integer) {
            MakePaymentView makePaymentView = this.view;
            int intValue = ((Number) errorMessage).intValue();
            makePaymentView.showErrorMessage(intValue, apiError);
        } else if (errorMessage instanceof CharSequence) {
            MakePaymentView makePaymentView = this.view;
            CharSequence charSequence = (CharSequence) errorMessage;
            makePaymentView.showErrorText(charSequence, apiError);
        }
    }

    @Override // nz.co.alvorio.android.interactor.GetAccountInteractor.Listener
    public void onGetAccountError(Throwable th) {
        // A failed account load is shown through the same error choice as a failed payment.
        this.view.hideProgress();
        handleError(th);
    }

    /**
     * Gives the size of the selected account's balance, with 0.0 passed as the default to
     * valueOrDefault; a balance of -42.5 gives 42.5.
     */
    public final double getAbsoluteBalance() {
        Account account = this.state.getSelectedAccount();
        return Math.abs(NumberExtensions.valueOrDefault(account.getBalance(), 0.0d));
    }

    /**
     * Both checks use a threshold of 1.0. A balance of -0.60 gives 0.60, so paying is disabled and
     * the nothing-owing state is shown, while -12.30 enables paying and shows the payable state.
     * The balance is read from state afresh on each of the four calls.
     */
    public void refreshAmountOwing() {
        this.view.showPayEnabled(getAbsoluteBalance() >= 1.0d, Double.valueOf(getAbsoluteBalance()));
        MakePaymentView makePaymentView = this.view;
        double absoluteBalance = getAbsoluteBalance();
        String string = this.resources.getString(R.string.amount_owing);
        makePaymentView.showAmountOwing(absoluteBalance, string);
        if (getAbsoluteBalance() >= 1.0d) {
            this.view.showPayableState();
        } else {
            this.view.showNothingOwingState();
        }
    }

    @Override // nz.co.alvorio.android.interactor.GetAccountInteractor.Listener
    public void onGetAccountCompleted() {
        // The account reload finishes here, and the amount owing is redrawn before progress is
        // hidden.
        refreshAmountOwing();
        this.view.hideProgress();
    }

    @Override // nz.co.alvorio.android.interactor.GetAccountInteractor.Listener
    public void onGetAccountNext(Account account) {
        // Each account that arrives only hides progress; the redraw waits for completion.
        this.view.hideProgress();
    }

    @Override // nz.co.alvorio.android.interactor.GetTransactionStatusInteractor.TransactionStatusListener
    public void onGetTransactionStatusError(Throwable th) {
        AnalyticsTracker analyticsTracker = this.analyticsAmount;
        String localizedMessage = th.getLocalizedMessage();
        analyticsTracker.trackEvent("Failed top up payment", localizedMessage);
        handleError(th);
        GetAccountInteractor getAccountInteractor = this.getAccountInteractor;
        String selectedAccountNumber = this.state.getSelectedAccountNumber();
        getAccountInteractor.execute(selectedAccountNumber, this, InteractorCallContext.FORCE_NEW_REQUEST);
    }

    public void setPaymentMethod(PaymentMethod paymentMethod, boolean trackChange) {
        // Null and equal methods are ignored, so choosing the current method again neither tracks
        // analytics nor redraws.
        if (paymentMethod != null && (!Objects.equals(paymentMethod, this.paymentMethod))) {
            if (trackChange) {
                AnalyticsTracker analyticsTracker = this.analyticsAmount;
                analyticsTracker.trackEvent("Changed payment method from top up payment");
            }
            this.paymentMethod = paymentMethod;
            MakePaymentView makePaymentView = this.view;
            String label = paymentMethod.getLabel();
            // The account text is the account name, one space, then the account number: "Savings"
            // and "1234" give "Savings 1234".
            StringBuilder builder = new StringBuilder().append(paymentMethod.getAccountName()).append(" ");
            builder.append(paymentMethod.getAccountNumber());
            String sb = builder.toString();
            boolean requiresComplianceInfo = paymentMethod.requiresComplianceInfo();
            boolean requiresComplianceAcceptance = paymentMethod.requiresComplianceAcceptance();
            ComplianceInformation complianceInformation = paymentMethod.getComplianceInformation();
            // The compliance message and the surcharge disclaimer are passed as null when the
            // method has none.
            String message = complianceInformation != null ? complianceInformation.getMessage() : null;
            Surcharge surcharge = paymentMethod.getSurcharge();
            makePaymentView.showPaymentMethod(label, sb, requiresComplianceInfo, requiresComplianceAcceptance, message, surcharge != null ? surcharge.getDisclaimer() : null);
        }
    }
}
