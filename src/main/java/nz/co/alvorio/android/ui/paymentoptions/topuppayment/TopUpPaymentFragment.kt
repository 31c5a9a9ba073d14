/*
 * Runs the add-money screen: it inflates the layout, receives its presenter by injection in
 * onAttach, and passes user actions (the change-method button, the pay button, text edits, picks
 * from the method dialog) on to the presenter, which calls back through the TopUpPaymentView
 * methods to update the widgets. onStart picks a pay-now method and asks the presenter to refresh
 * amounts, and setAmountLimits installs the input filter and text watcher. Paying runs the top-up
 * interactor. A pending result schedules a status check two seconds later on a main-thread
 * Handler; onStop cancels it and onStart posts it again. A success lowers the stored amount and
 * clears the input.
 */
package nz.co.alvorio.android.ui.paymentoptions.topuppayment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import javax.inject.Inject



import au.com.koganenergy.android.app.R

import nz.co.alvorio.android.core.AlvorioApplication
import nz.co.alvorio.android.model.PaymentMethod
import nz.co.alvorio.android.services.dto.TopUpPaymentDTO
import nz.co.alvorio.android.services.exception.AbstractServiceError
import nz.co.alvorio.android.services.exception.AlvorioKnownError
import nz.co.alvorio.android.ui.BaseActivity
import nz.co.alvorio.android.ui.BaseDialogFragment
import nz.co.alvorio.android.ui.loading.LoadingDialog
import nz.co.alvorio.android.ui.shop.PaymentMethodSelectionDialog
import nz.co.alvorio.android.ui.widget.MessageBubbleHeaderView

import app.core.state.NumberFormats
import app.di.ProductViewModule
import app.topup.payment.ui.AmountFocusListener
import app.topup.payment.ui.AmountInputFilter
import app.topup.payment.ui.AmountInputFilter.AmountValidation
import app.topup.payment.ui.TopUpPaymentPresenter
import app.topup.payment.ui.TopUpPaymentView

import q.a.a.a.v.b1.agreeterms.AgreeTermsNavigator

/**
 * Suppresses deprecation warnings for calls such as setRetainInstance in onViewCreated.
 */
@Suppress("DEPRECATION")
class TopUpPaymentFragment : Fragment(), TopUpPaymentView, AgreeTermsNavigator, PaymentMethodSelectionDialog.PaymentMethodSelectionListener,
    TextWatcher, AmountInputFilter.Listener {

    /**
     * Set only in onAttach, so any use before the fragment is attached throws an
     * uninitialized-property error.
     */
    @Inject lateinit var presenter: TopUpPaymentPresenter

    /**
     * Keeps the last dialog opened by showRetryPrompt so onPause can dismiss it.
     */
    private var paymentMethodDialog: PaymentMethodSelectionDialog? = null

    /**
     * Bound to the main looper so delayed status checks run on the UI thread, where they touch
     * views and the presenter.
     */
    private val statusHandler = Handler(Looper.getMainLooper())

    /**
     * Holds a scheduled status check from the time showPendingMessage posts it until it runs and
     * clears itself; onStop removes the callback but keeps this field, so onStart can post it
     * again.
     */
    private var pendingStatusCheck: Runnable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_topup_payment, container, false)
    }
    /**
     * The change button logs an event and opens the payment method dialog through the presenter's
     * view; the pay button reports to this fragment as an AgreeTermsNavigator, which leads to
     * navigateNext.
     */
    override fun onViewCreated(view: View, state: Bundle?) {
        requireView().requireViewById<android.widget.Button>(R.id.buttonChangePaymentMethod).setOnClickListener {
            presenter.analyticsTopUpPaymentAmount.trackEvent("Initiated payment method change from top up payment")
            presenter.view.showRetryPrompt()
        }
        requireView().requireViewById<nz.co.alvorio.android.ui.widget.payment.AgreeTermsAndPayView>(R.id.includeTermsAndPay).setPayButtonListener(this)

        // Keeps this instance, with its presenter, handler and pending check, across configuration
        // changes.
        setRetainInstance(true)
    }

    override fun onPause() {
        // Dismissed before pausing so the dialog is not left showing over a screen that is going
        // away.
        paymentMethodDialog?.dismiss()
        super.onPause()
    }

    override fun setAutoPayEnabled(enabled: Boolean) {
        requireView().requireViewById<android.widget.TextView>(R.id.currentPaymentAmountLabel).visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun onStart() {
        super.onStart()
        presenter.analyticsTopUpPaymentAmount.trackScreen("Add Money")
        val account = presenter.state.selectedAccount
        // A pay-later method is swapped for the first pay-now method; an empty pay-now list makes
        // index 0 throw.
        var preferredPaymentMethod = account.preferredOrDefaultPaymentMethod
        if (preferredPaymentMethod.isPayLaterType()) {
            preferredPaymentMethod = account.payNowPaymentMethods[0]
        }

        // Passes false here, while a pick made by the user in onPaymentMethodSelected passes true.
        presenter.setPaymentMethod(preferredPaymentMethod, false)
        presenter.updateAmounts()
        // Posts a check that onStop cancelled again, with a fresh 2000 ms delay.
        pendingStatusCheck?.let { statusHandler.postDelayed(it, 2000) }

    }

    override fun navigateNext() {
        val payment = presenter.amountToPay
        // Any amount of zero or less, such as 0.0 after a reset, is reported to the presenter as
        // Invalid, and no payment is sent.
        if (payment <= 0) {
            presenter.onPaymentInputChanged(AmountValidation.Invalid.INSTANCE)
        } else {
            payNow()
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels the delayed check and unsubscribes both interactors while they are still active,
        // so their results do not arrive after the fragment has stopped.
        pendingStatusCheck?.let { statusHandler.removeCallbacks(it) }
        presenter.run {
            if (!topUpPaymentInteractor.subscription.isUnsubscribed()) topUpPaymentInteractor.subscription.unsubscribe()
            if (!getTransactionStatusInteractor.subscription.isUnsubscribed()) getTransactionStatusInteractor.subscription.unsubscribe()
        }
    }

    private fun payNow() {
        // Inside apply, this is the presenter, so it is the callback that receives the top-up
        // result; the non-null assertions throw if no payment method is selected.
        presenter.apply {
            view.setProgressVisible(true)
            analyticsTopUpPaymentAmount.trackEvent("Pay now button tapped")
            view.showProgress()
            topUpPaymentInteractor.execute(state.selectedAccountNumber, TopUpPaymentDTO(
                    paymentMethodId = presenter.selectedPaymentMethod !!.id,
                    paymentMethodType = presenter.selectedPaymentMethod !!.paymentMethodType,
                    amountOwing = presenter.amountToPay), this)
        }
    }

    /**
     * Setting empty text fires onTextChanged, which then takes its zero-amount branch and restores
     * the hint and currency label.
     */
    fun resetAmountInput() {
        setProgressVisible(false)
        requireView().requireViewById<android.widget.EditText>(R.id.currentPaymentAmount).setText("")
        requireView().requireViewById<android.widget.EditText>(R.id.currentPaymentAmount).clearFocus()
    }

    /**
     * prompt is a string resource id for the label. The error text quotes the owing amount and the
     * maximum, while the hint uses max. The filter accepts values from 1 to maximum and reports to
     * this fragment.
     */
    override fun setAmountLimits(owing: Int, maximum: Int, max: Int, prompt: Int) {

        requireView().requireViewById<android.widget.TextView>(R.id.currentPaymentAmountLabel).text = getString(prompt)

        val formattedMaximum = NumberFormats.dollarOptionalCentsFormat.format(maximum)
        showAmountHint(max)
        requireView().requireViewById<android.widget.TextView>(R.id.currentPaymentAmountError).text = getString(R.string.amount_owing_error,
            NumberFormats.dollarOptionalCentsFormat.format(owing),
            formattedMaximum)

        requireView().requireViewById<android.widget.EditText>(R.id.currentPaymentAmount).isFocusable = true
        requireView().requireViewById<android.widget.Button>(R.id.buttonCurrentAmount).setOnClickListener(AmountFocusListener(this))
        requireView().requireViewById<android.widget.EditText>(R.id.currentPaymentAmount).filters = arrayOf(AmountInputFilter(1,
                maximum,
                this))
        // Sets the hint only while the field is still empty.
        showErrorResource(maximum)
        requireView().requireViewById<android.widget.EditText>(R.id.currentPaymentAmount).addTextChangedListener(this)
    }

    override fun showAmountHint(amount: Int) {
        requireView().requireViewById<android.widget.TextView>(R.id.totalPaymentAmount).text = NumberFormats.dollarFormat.format(amount)
    }

    override fun setAmountEditable(editable: Boolean) {
        requireView().requireViewById<nz.co.alvorio.android.ui.widget.payment.AgreeTermsAndPayView>(R.id.includeTermsAndPay).setPaymentValid(editable)
    }

    /**
     * Enables the input and the quick-amount button only when a payment method exists, and always
     * hides the error text while showing the label.
     */
    override fun showAmountState(hasPaymentMethod: Boolean, amountValid: Boolean, amountToPay: Number) {
        requireView().requireViewById<android.widget.EditText>(R.id.currentPaymentAmount).isEnabled = hasPaymentMethod
        requireView().requireViewById<android.widget.Button>(R.id.buttonCurrentAmount).isEnabled = hasPaymentMethod
        requireView().requireViewById<nz.co.alvorio.android.ui.widget.payment.AgreeTermsAndPayView>(R.id.includeTermsAndPay).setPaymentValid(amountValid)
        requireView().requireViewById<android.widget.TextView>(R.id.currentPaymentAmountError).visibility = View.INVISIBLE
        requireView().requireViewById<android.widget.TextView>(R.id.currentPaymentAmountLabel).visibility = View.VISIBLE
    }

    override fun showNoPaymentMethod() {
        requireView().requireViewById<android.widget.EditText>(R.id.currentPaymentAmount).hint = ""
    }

    override fun showSubmitting() {
        requireView().requireViewById<nz.co.alvorio.android.ui.widget.payment.AgreeTermsAndPayView>(R.id.includeTermsAndPay).visibility = View.GONE
    }



    override fun showPaymentMethodPicker() {
        requireView().requireViewById<android.widget.TextView>(R.id.currencyTextView).text = ""
    }

    override fun showAmountError() {
        requireView().requireViewById<android.widget.TextView>(R.id.currencyTextView).text = getString(R.string.currency_symbol)
    }

    override fun onResume() {
        super.onResume()
        activity?.title = getString(R.string.add_money)
        // Validates the text already in the field again on return, with a range from 1 to the
        // presenter's amount truncated to Int.
        presenter.view.onAmountValidated(AmountValidation.validate(requireView().requireViewById<android.widget.EditText>(R.id.currentPaymentAmount).text.toString(),
            requireView().requireViewById<android.widget.EditText>(R.id.currentPaymentAmount).text.toString(),
            1,
            presenter.amount.toInt()))
    }

    override fun hideKeyboard() {
        requireView().requireViewById<nz.co.alvorio.android.ui.widget.payment.AgreeTermsAndPayView>(R.id.includeTermsAndPay).visibility = View.VISIBLE
    }

    /**
     * Every result goes to the presenter. A Valid result also updates the total label and sets
     * amountToPay, for example Valid(50) gives 50.0.
     */
    override fun onAmountValidated(paymentState: AmountValidation) {
        presenter.onPaymentInputChanged(paymentState)
        if (paymentState is AmountValidation.Valid) {
            showAmountHint(paymentState.amount)
            presenter.amountToPay = paymentState.amount.toDouble()
        }
    }

    override fun showErrorResource(maximum: Int) {
        // With a maximum of 0 the hint is just the formatted amount; any other maximum is wrapped
        // in the "you can pay up to" string.
        if (requireView().requireViewById<android.widget.EditText>(R.id.currentPaymentAmount).text == null || requireView().requireViewById<android.widget.EditText>(R.id.currentPaymentAmount).text.isEmpty()) {
            val formattedAmount = NumberFormats.dollarOptionalCentsFormat.format(maximum)
            requireView().requireViewById<android.widget.EditText>(R.id.currentPaymentAmount).hint =
                    if (maximum == 0) formattedAmount
                            else presenter.resources.getString(R.string.you_can_pay_up_to, formattedAmount)

        }
    }

    override fun setSubmitEnabled(enableSubmit: Boolean) {
        // The error text is shown when enableSubmit is true and hidden otherwise.
        requireView().requireViewById<android.widget.TextView>(R.id.currentPaymentAmountError).visibility = if (enableSubmit) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Opens a new selection dialog that saves the choice as preferred and logs when it closes; the
     * choice comes back through onPaymentMethodSelected.
     */
    override fun showRetryPrompt() {
        PaymentMethodSelectionDialog().run {
            savePreferred = true
            dismissListener = object : BaseDialogFragment.DismissListener {
                override fun onDialogDismissed(dialog: BaseDialogFragment) {
                    this@TopUpPaymentFragment.presenter.analyticsTopUpPaymentAmount.trackEvent("Closed payment method screen from top up payment")
                }
            }
            selectionListener = this@TopUpPaymentFragment

            // Just show the currently selected payment method unless it's null. Then show nothing.
            this@TopUpPaymentFragment.presenter.selectedPaymentMethod?.let {
                selectedPaymentMethod = it
            }

            this.showDialog(this@TopUpPaymentFragment.activity)
            paymentMethodDialog = this
        }
    }

    override fun showPaymentMethod(label: String, createdBy: String?, valid: Boolean, accepted: Boolean,
                                   disclaimer: String?, boosterDisclaimer: String?) {
        requireView().requireViewById<android.widget.TextView>(R.id.textViewPaymentMethodLabel).text = label
        requireView().requireViewById<android.widget.TextView>(R.id.textViewPaymentMethodNumber).text = createdBy
        requireView().requireViewById<android.widget.TextView>(R.id.textCardFeeMessage).text = boosterDisclaimer

        // The fee message and its divider are shown only when boosterDisclaimer is non-null and
        // not blank.
        val hasDisclaimer = boosterDisclaimer != null && boosterDisclaimer.isNotBlank()

        requireView().requireViewById<android.widget.TextView>(R.id.textCardFeeMessage).visibility = if (hasDisclaimer) View.VISIBLE else View.GONE

        requireView().requireViewById<android.view.View>(R.id.disclaimer_divider).visibility = if (hasDisclaimer) View.VISIBLE else View.GONE

        requireView().requireViewById<nz.co.alvorio.android.ui.widget.payment.AgreeTermsAndPayView>(R.id.includeTermsAndPay).applyState(valid, accepted, disclaimer)

        // Ends the progress state, so the change button and the pay view become usable again.
        setProgressVisible(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here, before onCreateView and the other lifecycle steps that read
        // presenter.
        AlvorioApplication.getInstance(context).apiComponent
            .createTopUpPayment(ProductViewModule(this))
            .inject(this)
    }

    override fun showProgress() {
        // Shows a blocking loading dialog with the processing-payment message until hideProgress
        // dismisses it.
        LoadingDialog.showLoadingDialogWithOptions(activity, false, getString(R.string.processing_payment), 1, null)
    }

    override fun hideProgress() {
        LoadingDialog.dismissLoadingDialog(activity)
    }

    override fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
        presenter.setPaymentMethod(paymentMethod, true)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Text such as "25" gives 25: the total shows it, the currency symbol is set and the hint
        // is cleared. Blank text gives 0, which restores the hint from the presenter's amount and
        // clears the currency label. Text that is not an integer makes toInt throw.
        val text = s.toString()
        val currentAmount = if (!text.isBlank()) text.toInt() else 0
        presenter.view.showAmountHint(currentAmount)

        if (currentAmount > 0) {
            presenter.view.showAmountError()

            presenter.view.showNoPaymentMethod()
        } else {
            presenter.view.showErrorResource(presenter.amount.toInt())
            presenter.view.showPaymentMethodPicker()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}

    override fun showSuccess() {
        (requireView().requireViewById<nz.co.alvorio.android.ui.widget.MessageBubbleHeaderView>(R.id.bubble_header) as MessageBubbleHeaderView).showSuccess(R.string.payment_made_thanks)
        resetAmountInput()
        // Subtracts the amount just paid and caps the result at 5000.0; for example, 120 minus 50
        // gives 70, and 6000 minus 100 gives 5900, which is capped to 5000.
        presenter.amount = (presenter.amount - presenter.amountToPay).coerceAtMost(5000.0)
        presenter.amountToPay = 0.0
        presenter.updateAmounts()
    }

    override fun showPendingMessage(transactionId: Int) {
        setProgressVisible(true)
        // Clears the field first, so once the check has run onStart will not post it again; the
        // presenter receives the transaction status.
        val check = Runnable {
            pendingStatusCheck = null
            presenter.view.showProgress()
            presenter.getTransactionStatusInteractor.execute(transactionId, presenter)
        }
        pendingStatusCheck = check
        statusHandler.postDelayed(check, 2000)
    }

    override fun showErrorText(message: CharSequence, error: AbstractServiceError) {
        resetAmountInput()
        // Known service errors are shown in the header bubble; all others go to the host activity,
        // and the cast throws if that activity is not a BaseActivity.
        if (error is AlvorioKnownError) {
            (requireView().requireViewById<nz.co.alvorio.android.ui.widget.MessageBubbleHeaderView>(R.id.bubble_header) as MessageBubbleHeaderView).showError(message)
        } else {
            (activity as BaseActivity).handleServiceError(AbstractServiceError.fromThrowable(error))
        }
    }

    override fun showErrorMessage(message: Int, error: AbstractServiceError) {
        // Turns the string resource id into text and then follows the same path as showErrorText.
        showErrorText(resources.getString(message), error)
    }

    override fun setProgressVisible(visible: Boolean) {
        // While progress is visible the change-method button is disabled and the pay view is
        // marked active.
        requireView().requireViewById<android.widget.Button>(R.id.buttonChangePaymentMethod).isEnabled = !visible
        requireView().requireViewById<nz.co.alvorio.android.ui.widget.payment.AgreeTermsAndPayView>(R.id.includeTermsAndPay).setPaymentActive(visible)
    }
}
