/*
 * Runs the top-up payment screen: it shows the selected account's amount owing and payment method,
 * lets the user switch to another pay-now method through a selection dialog, and submits a top-up
 * when the pay button fires. The injected presenter holds the account state, the payment method
 * and the interactors. The fragment acts as the pay-button navigator and the dialog's selection
 * listener, and hands the presenter to each interactor as its callback. After a pending result it
 * checks the transaction status again on a handler after a two-second delay. onStop cancels that
 * check and unsubscribes both interactors, and onStart picks the payment method again, refreshes
 * the amount and reposts any cancelled check.
 */
package nz.co.alvorio.android.ui.paymentoptions.makepayment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.core.state.NumberFormats
import app.di.AccountInteractorFactory3
import q.a.a.a.v.m0.makepayment.MakePaymentPresenter
import q.a.a.a.v.m0.makepayment.MakePaymentView
import q.a.a.a.v.b1.agreeterms.AgreeTermsNavigator
import au.com.koganenergy.android.app.R
import javax.inject.Inject
import nz.co.alvorio.android.core.AlvorioApplication
import nz.co.alvorio.android.interactor.GetTransactionStatusInteractor
import nz.co.alvorio.android.interactor.TopUpPaymentInteractor
import nz.co.alvorio.android.model.Account
import nz.co.alvorio.android.model.PaymentMethod
import nz.co.alvorio.android.services.dto.TopUpPaymentDTO
import nz.co.alvorio.android.services.exception.AbstractServiceError
import nz.co.alvorio.android.services.exception.AlvorioKnownError
import nz.co.alvorio.android.ui.BaseActivity
import nz.co.alvorio.android.ui.BaseDialogFragment
import nz.co.alvorio.android.ui.loading.LoadingDialog
import nz.co.alvorio.android.ui.shop.PaymentMethodSelectionDialog
import nz.co.alvorio.android.ui.widget.MessageBubbleHeaderView
import nz.co.alvorio.android.ui.widget.overrides.TextView
import nz.co.alvorio.android.ui.widget.payment.AgreeTermsAndPayView

class MakePaymentFragment : Fragment(), MakePaymentView, AgreeTermsNavigator,
    PaymentMethodSelectionDialog.PaymentMethodSelectionListener {

    @Inject
    lateinit var presenter: MakePaymentPresenter

    /**
     * Holds the last dialog opened by showRetryPrompt so that onPause can dismiss it.
     */
    var paymentMethodDialog: PaymentMethodSelectionDialog? = null

    /**
     * Created with no Looper argument, so it posts to the looper of the thread that builds the
     * fragment.
     */
    private val handler = Handler()
    /**
     * Set while a status check is scheduled and cleared by the check itself when it runs. onStop
     * unposts it without clearing it, which lets onStart post it again.
     */
    private var pendingStatusCheck: Runnable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast requires the application to be a AlvorioApplication. Injecting here sets the
        // presenter before onViewCreated and onStart use it.
        val application = context.applicationContext as AlvorioApplication
        application.apiComponent
                .createMakePayment(AccountInteractorFactory3(this))
                .inject(this)
    }

    override fun onResume() {
        super.onResume()
        activity?.setTitle(getString(R.string.make_a_payment))
    }

    /*
        Layout
     */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_make_payment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tapping this button opens the method selection through the presenter's view.
        // setSubmitEnabled disables the button while a payment is active.
        requireView().requireViewById<ConstraintLayout>(R.id.buttonChangePaymentMethod)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        presenter.analyticsAmount.trackEvent("Initiated payment method change from top up payment")
                        presenter.view.showRetryPrompt()
                    }
                })
        // The fragment is the pay button's navigator, so a tap on pay reaches navigateNext.
        requireView().requireViewById<AgreeTermsAndPayView>(R.id.includeTermsAndPay)
                .setPayButtonListener(this)
        // Retaining the instance keeps the handler and any scheduled status check across
        // configuration changes.
        setRetainInstance(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /*
        Payment Method change
     */

    override fun showRetryPrompt() {
        val dialog = PaymentMethodSelectionDialog()
        // Limiting the dialog to pay-now methods matches onStart, which refuses pay-later methods.
        dialog.payNowOnly = true
        dialog.dismissListener = object : BaseDialogFragment.DismissListener {
            override fun onDialogDismissed(dialog: BaseDialogFragment?) {
                presenter.analyticsAmount.trackEvent("Closed payment method screen from top up payment")
            }
        }
        dialog.selectionListener = this
        // Preselects the current method when the presenter has one; otherwise the dialog keeps its
        // own default.
        val paymentMethod: PaymentMethod? = presenter.paymentMethod
        if (paymentMethod != null) {
            dialog.selectedPaymentMethod = paymentMethod
        }
        dialog.showDialog(activity)
        paymentMethodDialog = dialog
    }

    override fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
        // Passing true marks this as a user choice, while the automatic pick in onStart passes
        // false.
        presenter.setPaymentMethod(paymentMethod, true)
    }

    override fun onPause() {
        // Dismissing here means a return to the screen starts without the dialog, and the user
        // must tap the change button again.
        paymentMethodDialog?.dismissDialog()
        super.onPause()
    }

    /*
        Payment Method
     */

    override fun showPaymentMethod(label: String, shortValue: String?, visible: Boolean, showPreferred: Boolean, bpayBillerCode: String?, cardFeeMessage: String?) {
        requireView().requireViewById<TextView>(R.id.textViewPaymentMethodLabel).text = label
        requireView().requireViewById<TextView>(R.id.textViewPaymentMethodNumber).text = shortValue
        val warningText = requireView().requireViewById<TextView>(R.id.textCardFeeMessage)
        warningText.text = cardFeeMessage
        // A null, empty or whitespace-only fee message hides both the message and its divider.
        val shouldShowDisclaimer = !cardFeeMessage.isNullOrBlank()
        warningText.visibility = if (shouldShowDisclaimer) View.VISIBLE else View.GONE

        val disclaimerDivider = requireView().requireViewById<View>(R.id.disclaimer_divider)
        disclaimerDivider.visibility = if (shouldShowDisclaimer) View.VISIBLE else View.GONE

        requireView().requireViewById<AgreeTermsAndPayView>(R.id.includeTermsAndPay)
                .applyState(visible, showPreferred, bpayBillerCode)
        // Each method change resets the payment area to the not-submitting state, which also
        // enables the change button again.
        setSubmitEnabled(false)
    }

    /*
        Amounts
     */

    override fun showPayableState() {
        requireView().requireViewById<AgreeTermsAndPayView>(R.id.includeTermsAndPay).visibility = View.VISIBLE
    }

    override fun showAmountOwing(amount: Double, amountLabel: String) {
        // Current payment label
        requireView().requireViewById<TextView>(R.id.currentPaymentAmountLabel).text = amountLabel

        // Currency formatting
        val amountString = NumberFormats.dollarFormat.format(amount)

        // Full amount
        requireView().requireViewById<TextView>(R.id.totalPaymentAmount).text = amountString

        // Current payment amount
        requireView().requireViewById<TextView>(R.id.currentPaymentAmount).text = amountString
    }

    override fun showNothingOwingState() {
        requireView().requireViewById<AgreeTermsAndPayView>(R.id.includeTermsAndPay).visibility = View.GONE
    }

    override fun showPayEnabled(enabled: Boolean, amountToPay: Number) {
        requireView().requireViewById<AgreeTermsAndPayView>(R.id.includeTermsAndPay).setPaymentValid(enabled)
    }

    /*
        Interactions
     */

    override fun navigateNext() {
        // Passing true marks a payment as in flight: it disables the change button and activates
        // the pay view.
        presenter.view.setSubmitEnabled(true)
        presenter.analyticsAmount.trackEvent("Pay now button tapped")
        presenter.view.showProgress()
        val accountNumber = presenter.state.selectedAccountNumber
        // The non-null assertions need presenter.paymentMethod to have been set, which onStart
        // does. The amount sent is the selected account's absBalance.
        val payment = TopUpPaymentDTO(
                presenter.paymentMethod!!.id,
                presenter.paymentMethod!!.paymentMethodType,
                presenter.state.selectedAccount.absBalance)
        // The presenter is passed as the callback that receives the payment result.
        presenter.topUpPaymentInteractor.execute(accountNumber, payment, presenter)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        // The flag is inverted for the change button, so the method can't be changed while a
        // payment is active.
        requireView().requireViewById<ConstraintLayout>(R.id.buttonChangePaymentMethod).setEnabled(!enabled)
        requireView().requireViewById<AgreeTermsAndPayView>(R.id.includeTermsAndPay).setPaymentActive(enabled)
    }

    /*
        Progress
     */

    override fun showProgress() {
        LoadingDialog.showLoadingDialogWithOptions(activity, false, getString(R.string.processing_payment), 1, null)
    }

    override fun hideProgress() {
        LoadingDialog.dismissLoadingDialog(activity)
    }

    /*
        Result
     */

    override fun showSuccess() {
        requireView().requireViewById<MessageBubbleHeaderView>(R.id.bubble_header).showSuccess(R.string.payment_made_thanks)
        setSubmitEnabled(false)
        // Blanks the current amount before the amount owing is shown again as zero.
        requireView().requireViewById<TextView>(R.id.currentPaymentAmount).text = ""
        presenter.view.showPayEnabled(false, 0.0)
        presenter.view.showAmountOwing(0.0, presenter.resources.getString(R.string.amount_owing))
    }

    override fun showErrorText(message: CharSequence, error: AbstractServiceError) {
        setSubmitEnabled(false)
        // Known service errors are shown inline in the header bubble. Any other error goes to the
        // host activity's handler, which requires the activity to be a BaseActivity.
        if (error is AlvorioKnownError) {
            requireView().requireViewById<MessageBubbleHeaderView>(R.id.bubble_header).showError(message)
        } else {
            (activity as BaseActivity).handleServiceError(AbstractServiceError.fromThrowable(error))
        }
    }

    override fun showErrorMessage(message: Int, error: AbstractServiceError) {
        showErrorText(resources.getString(message), error)
    }

    override fun showPendingMessage(transactionId: Int) {
        // Keeps the payment marked active while its status is pending, so the method can't be
        // changed between checks.
        setSubmitEnabled(true)
        val check = object : Runnable {
            override fun run() {
                // Cleared first so that a check which has already run is not reposted by onStart.
                pendingStatusCheck = null
                presenter.view.showProgress()
                presenter.getTransactionStatusInteractor.execute(transactionId, presenter)
            }
        }
        pendingStatusCheck = check
        handler.postDelayed(check, 2000) // 2 second pause

    }

    override fun onStop() {
        super.onStop()
        // This only unposts the check; the reference is kept so that onStart can schedule the same
        // check again.
        pendingStatusCheck?.let { handler.removeCallbacks(it) }
        val topUpPaymentInteractor: TopUpPaymentInteractor = presenter.topUpPaymentInteractor
        // Each interactor's subscription is ended only if it is still live, so no result arrives
        // after the fragment stops.
        if (!topUpPaymentInteractor.subscription.isUnsubscribed) {
            topUpPaymentInteractor.subscription.unsubscribe()
        }
        val transactionStatusInteractor: GetTransactionStatusInteractor = presenter.getTransactionStatusInteractor
        if (!transactionStatusInteractor.subscription.isUnsubscribed) {
            transactionStatusInteractor.subscription.unsubscribe()
        }
    }

    /*
        Analytics
     */

    override fun onStart() {
        super.onStart()
        presenter.analyticsAmount.trackScreen("TopUp Payment")
        val account: Account = presenter.state.selectedAccount
        var preferredPaymentMethod = account.preferredOrDefaultPaymentMethod
        // Top-up payments can't use a pay-later method, so fall back to the first pay-now one
        if (preferredPaymentMethod.isPayLaterType()) {
            // If payNowPaymentMethods is empty, indexing [0] throws.
            preferredPaymentMethod = account.payNowPaymentMethods[0]
        }
        // Passing false marks this as the automatic pick, unlike a selection made in the dialog.
        presenter.setPaymentMethod(preferredPaymentMethod, false)
        presenter.refreshAmountOwing()
        // A check cancelled by onStop restarts with a full two-second delay, not the time that was
        // left.
        pendingStatusCheck?.let { handler.postDelayed(it, 2000) }
    }
}
