package app.topup.payment.ui

import android.content.res.Resources

import au.com.koganenergy.android.app.R

import kotlin.ranges.coerceAtMost

import nz.co.alvorio.android.interactor.GetAccountInteractor
import nz.co.alvorio.android.interactor.GetTransactionStatusInteractor
import nz.co.alvorio.android.interactor.InteractorCallContext
import nz.co.alvorio.android.interactor.TopUpPaymentInteractor
import nz.co.alvorio.android.model.Account
import nz.co.alvorio.android.model.PaymentMethod
import nz.co.alvorio.android.model.TestableAnnotation
import nz.co.alvorio.android.model.TransactionResult
import nz.co.alvorio.android.services.exception.AbstractServiceError
import nz.co.alvorio.android.services.exception.AlvorioErrorCode

import app.analytics.AnalyticsTracker
import app.core.state.ApplicationState

import kotlin.properties.Delegates

@TestableAnnotation
open class TopUpPaymentPresenter(val view: TopUpPaymentView,
                                 val state: ApplicationState,
                                 val analyticsTopUpPaymentAmount: AnalyticsTracker,
                                 val topUpPaymentInteractor: TopUpPaymentInteractor,
                                 val getTransactionStatusInteractor: GetTransactionStatusInteractor,
                                 private val getAccountInteractor: GetAccountInteractor,
                                 val resources: Resources) :
        GetTransactionStatusInteractor.TransactionStatusListener, GetAccountInteractor.Listener {


    /**
     * Upper limit for the amount field, set by updateAmounts from the account's debt and capped at
     * 5000.
     */
    var amount = 0.0

    /**
     * A notNull delegate, so reading it before anything assigns it throws.
     */
    var amountToPay: Double by Delegates.notNull()
    /**
     * Last method accepted by setPaymentMethod, kept so that selecting the same method again is
     * ignored.
     */
    var selectedPaymentMethod: PaymentMethod? = null


    override fun onGetTransactionStatus(transactionResult: TransactionResult) {
        val context = InteractorCallContext.FORCE_NEW_REQUEST
        // Pending only shows the transaction id and leaves both the account and the progress
        // indicator untouched.
        when (transactionResult.transactionStatus) {
            "success" -> {
                view.showSuccess()
                analyticsTopUpPaymentAmount.setUserType("Successful top up")
                getAccountInteractor.execute(state.getSelectedAccountNumber(), this@TopUpPaymentPresenter, context)
            }
            "pending" -> {
                view.showPendingMessage(transactionResult.transactionId)
            }
            else -> {
                // Any status other than success or pending is treated as a failure and still
                // refreshes the account.
                showError(Throwable("failure"))
                getAccountInteractor.execute(state.getSelectedAccountNumber(), this@TopUpPaymentPresenter, context)
            }
        }
    }

    /**
     * Progress is hidden for each emitted account, but amounts are recomputed only in
     * onGetAccountCompleted.
     */
    override fun onGetAccountNext(result: Account) {
        view.hideProgress()
    }

    override fun onGetAccountError(e: Throwable) {
        view.hideProgress()
        showError(e)
    }

    override fun onGetAccountCompleted() {
        updateAmounts()
        view.hideProgress()
    }

    override fun onGetTransactionStatusError(error: Throwable) {
        analyticsTopUpPaymentAmount.setUserProperty("Failed top up payment", error.localizedMessage)
        showError(error)
        // The account is reloaded even after a status lookup error, so the balance shown stays
        // current.
        getAccountInteractor.execute(state.getSelectedAccountNumber(), this@TopUpPaymentPresenter, InteractorCallContext.FORCE_NEW_REQUEST)
    }

    fun onPaymentInputChanged(paymentInputState: AmountInputFilter.AmountValidation) {
        // When isRevert is true, submit is enabled and auto-pay disabled; when it is false, the
        // reverse.
        val validInput = paymentInputState.isRevert
        val editable = paymentInputState.isAllowed
        view.setAutoPayEnabled(!validInput)
        view.setSubmitEnabled(validInput)
        view.setAmountEditable(editable)
    }

    fun updateAmounts() {
        // Only debt counts: a balance of -120.5 gives 120.5 through absBalance, and any balance of
        // zero or more gives 0.
        val balance = (if (state.selectedAccount.balance < 0.0) state.selectedAccount.absBalance else 0.0)

        // Example: a debt of 7200 is capped to 5000, so the field allows amounts from 1 to 5000.
        amount = (balance.coerceAtMost(5000.0))
        amountToPay = 0.0

        // Amount entry is shown as available only when at least 1 can be paid.
        view.showAmountState(amount >= 1, false, amountToPay)
        // The maximum is truncated, so a debt of 120.75 gives a limit of 120; the entered value
        // starts at 0.
        view.setAmountLimits(1, amount.toInt(), amountToPay.toInt(),  R.string.amount_label)

        val maxTopUp = state.selectedAccount.maximumTopUpAmount
        // A missing maximum top-up, or one above 1, shows the terms and Pay button (hideKeyboard);
        // a maximum of 1 or less hides them (showSubmitting).
        if (maxTopUp == null || maxTopUp > 1) {
            view.hideKeyboard()
        } else {
            view.showSubmitting()
        }
    }

    // Generic failures show a string resource, anything else shows the service's own message
    private fun showError(th: Throwable) {
        val apiError = AbstractServiceError.fromThrowable(th)
        var message = when {
            // This error code maps to the resource even when the service sent its own text.
            apiError.matchesErrorCode(AlvorioErrorCode.ERROR_PURCHASE_DID_NOT_COMPLETE) -> R.string.payment_failed_error
            apiError.message.isNullOrEmpty() -> R.string.payment_failed_error
            else -> apiError.message.toString()
        }

        // message is either a string resource id or the service text, and its runtime type picks
        // the view call.
        when (message) {
            is Int -> view.showErrorMessage(message, apiError)
            is CharSequence -> view.showErrorText(message, apiError)
        }
    }

    fun setPaymentMethod(paymentMethod: PaymentMethod?, manualInteraction: Boolean) {
        // A null method, or one equal to the current one, changes nothing: no analytics event and
        // no view update.
        if (paymentMethod != null && paymentMethod != selectedPaymentMethod) {
            // Only user-driven changes are logged, so programmatic selection updates the view
            // silently.
            if (manualInteraction)
                analyticsTopUpPaymentAmount.setUserType("Changed payment method from top up payment")
            selectedPaymentMethod = paymentMethod
            val title = paymentMethod.label
            val description = paymentMethod.accountName + " " + paymentMethod.accountNumber
            val requiresComplianceInfo = paymentMethod.requiresComplianceInfo()
            val requiresAcceptance = paymentMethod.requiresComplianceAcceptance()
            val complianceMessage = paymentMethod.complianceInformation?.message
            val disclaimer = paymentMethod.surcharge?.disclaimer
            // The compliance message and surcharge disclaimer are null when the method has no such
            // information.
            view.showPaymentMethod(title, description, requiresComplianceInfo, requiresAcceptance, complianceMessage, disclaimer)
        }
    }

}
