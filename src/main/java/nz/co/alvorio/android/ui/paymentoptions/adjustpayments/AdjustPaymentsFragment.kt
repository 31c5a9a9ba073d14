/*
 * Shows the payment-amount adjustment screen and acts as the view for
 * ChangePaymentAmountPresenter, which is injected in onCreate. onStart wires the two buttons,
 * tracks the screen and loads the summary, and onStop cancels that subscription. The layout has
 * three containers: adjustPaymentsOverview, errorContainer and unableToAdjustPayments. refresh
 * hides all three and shows a loading dialog, then finishScreen, showActionPrompt or
 * showEmptyState reveals one of them and dismisses the dialog through showDatePicker. A custom
 * amount is chosen through the host activity, which gets this fragment as its
 * ChoosePaymentsAmountFragment.Listener and answers through onAmountConfirmed.
 */
package nz.co.alvorio.android.ui.paymentoptions.adjustpayments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import javax.inject.Inject


import nz.co.alvorio.android.interactor.InteractorCallContext
import nz.co.alvorio.android.model.ACTIONS
import nz.co.alvorio.android.model.Action
import nz.co.alvorio.android.ui.BaseActivity
import nz.co.alvorio.android.ui.BaseFragment
import nz.co.alvorio.android.ui.adjustpayments.ChoosePaymentsAmountFragment
import nz.co.alvorio.android.ui.loading.LoadingDialog
import nz.co.alvorio.android.ui.meter.MeterReadingDoneActivity

import au.com.koganenergy.android.app.R

import app.di.DetailViewModule
import app.presenter2.ChangePaymentAmountPresenter
import app.paymentoptions.adjustpayments.AdjustPaymentsView
import app.paymentoptions.adjustpayments.AdjustPaymentsClickListener
import app.ui.util.Dialogs
import app.analytics.linkifyText

class AdjustPaymentsFragment : BaseFragment(), AdjustPaymentsView, ChoosePaymentsAmountFragment.Listener {

    /**
     * The host activity must implement this, because onAttach rejects any context that does not.
     */
    interface OnChooseCustomAmountSelectListener {
        fun setAmountListener(amountListener: ChoosePaymentsAmountFragment.Listener)
        fun onShowHelp(title: String, body: String)
    }

    /**
     * Holds the host activity once onAttach succeeds; showSummary and showSuggestHelp reach the
     * host only through this field.
     */
    var amountListener: OnChooseCustomAmountSelectListener? = null
    /**
     * Assigned in onCreateOptionsMenu, so calling clearSelection or showSuggestHelp before the
     * menu exists throws UninitializedPropertyAccessException.
     */
    lateinit var doneActionButton: TextView

    @Inject
    lateinit var presenter: ChangePaymentAmountPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing here at attach time means later calls can treat the host as a listener without
        // further checks.
        amountListener = if (context is OnChooseCustomAmountSelectListener) {
            context
        } else {
            throw ClassCastException("$context must implement OnChooseCustomAmountSelectListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this, onCreateOptionsMenu is not called, and doneActionButton would stay
        // unassigned.
        setHasOptionsMenu(true)
        // Injection must finish before onStart, because every method that follows reads presenter.
        alvorioApplication
                .apiComponent
                .createAdjustPayments(DetailViewModule(this))
                .inject(this)
        (getActivity() as BaseActivity).getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        getActivity()?.title = getString(R.string.adjust_payments)
    }

    override fun onStart() {
        super.onStart()

        // Listeners are attached on each start; ids 0 and 1 select the confirm and custom-amount
        // branches of ActionClickListener.
        requireView().requireViewById<android.widget.Button>(R.id.confirmButton).setOnClickListener(ActionClickListener(0, this))
        requireView().requireViewById<android.widget.Button>(R.id.chooseCustomAmountButton).setOnClickListener(ActionClickListener(1, this))
        presenter.analyticsChangePaymentAmount.trackScreen("Change Payment Amount")
        // The presenter is passed as the second argument as well as being the receiver;
        // onActivityResult makes the same call but forces a new request.
        presenter.loadSummary(InteractorCallContext.DONT_FORCE_NEW_REQUEST, presenter)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the loadSummary call in onStart, so each start/stop cycle opens and cancels
        // one summary load.
        presenter.getSummaryInteractor.cancelSubscription()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.done_menu, menu)
        // The done view is looked up inside the item's action view, and the !! throws if the menu
        // item has none.
        doneActionButton = menu.findItem(R.id.action_done).actionView!!.requireViewById<View>(R.id.done) as TextView
        doneActionButton.setOnClickListener(AdjustPaymentsClickListener(this))
        // It stays hidden until clearSelection shows it, and showSuggestHelp hides it again.
        doneActionButton.visibility = View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The event is consumed only when the back stack is empty, by passing it to the activity's
        // back press; otherwise false leaves it to default handling.
        parentFragmentManager
                ?.let {
                    if (it.getBackStackEntryCount() == 0) {
                        getActivity()?.onBackPressed()
                        return true
                    }
                }

        return false
    }

    override fun getLayoutId() = R.layout.activity_adjust_payments

    override fun finishScreen() {
        requireView().requireViewById<android.widget.FrameLayout>(R.id.adjustPaymentsOverview).visibility = View.VISIBLE
        requireView().requireViewById<android.widget.FrameLayout>(R.id.errorContainer).visibility = View.GONE
        requireView().requireViewById<android.widget.FrameLayout>(R.id.unableToAdjustPayments).visibility = View.GONE
        showDatePicker()
    }

    /**
     * Despite the name, this disables the confirm button; dismissDialog re-enables it.
     */
    override fun hideKeyboard() {
        requireView().requireViewById<android.widget.Button>(R.id.confirmButton).isEnabled = false
    }

    override fun dismissDialog() {
        requireView().requireViewById<android.widget.Button>(R.id.confirmButton).isEnabled = true
    }

    override fun setPaymentReference(value: String) {
        requireView().requireViewById<android.widget.TextView>(R.id.recommendedPaymentAmountLabel).text = value
    }

    override fun setTitle2(value: String) {
        requireView().requireViewById<android.widget.TextView>(R.id.recommendedMonthlyPayments).text = value
    }

    override fun showWarning(text: String) {
        requireView().requireViewById<android.widget.TextView>(R.id.currentPaymentAmountLabel).text = text
    }

    override fun showMessage(value: String) {
        requireView().requireViewById<android.widget.TextView>(R.id.currentPaymentAmount).text = value
    }


    /**
     * If action is null, buttonErrorAction is not touched and keeps whatever visibility and
     * listener it had before. The listener acts only for the ENTER_READ type, and hideLoading then
     * opens the meter reading screen.
     */
    override fun showActionPrompt(message: String, action: Action?) {
        requireView().requireViewById<android.widget.FrameLayout>(R.id.unableToAdjustPayments).visibility = View.VISIBLE
        requireView().requireViewById<android.widget.TextView>(R.id.adjustPaymentsEmptyStateMessage).text = message
        requireView().requireViewById<android.widget.FrameLayout>(R.id.errorContainer).visibility = View.GONE
        requireView().requireViewById<android.widget.FrameLayout>(R.id.adjustPaymentsOverview).visibility = View.GONE

        showDatePicker()
        action?.let {

            requireView().requireViewById<android.widget.Button>(R.id.buttonErrorAction).visibility = View.VISIBLE
            requireView().requireViewById<android.widget.Button>(R.id.buttonErrorAction).text = it.text

            requireView().requireViewById<android.widget.Button>(R.id.buttonErrorAction).setOnClickListener {
                if (action.type == ACTIONS.ENTER_READ.type) {
                    presenter.let {
                        it.analyticsChangePaymentAmount.trackEvent("Tapped to Enter a read", "Enter a read")
                        it.view.hideLoading()
                    }
                }
            }
        }
    }

    /**
     * OK shows loading and submits recommendedAmount converted to Double; Cancel closes the dialog
     * without calling the presenter.
     */
    override fun showNotice(title: String, body: String) {
        Dialogs.AlertBuilder(getActivity())
                .setTitle(title)
                .setMessage(body)
                .setPositiveButton(R.string.ok) { _, _ ->
                    presenter.let {
                        it.view.refresh()
                        it.updatePaymentAmountInteractor.execute(it, it.recommendedAmount.toDouble())
                    }
                }
                .setNegativeButton(R.string.cancel, null)
                .create().show()
    }

    /**
     * This enters the loading state; the loading dialog stays up until a method that calls
     * showDatePicker runs.
     */
    override fun refresh() {
        LoadingDialog.showLoadingDialog(getActivity(), false)
        requireView().requireViewById<android.widget.FrameLayout>(R.id.adjustPaymentsOverview).visibility = View.GONE
        requireView().requireViewById<android.widget.FrameLayout>(R.id.unableToAdjustPayments).visibility = View.GONE
        requireView().requireViewById<android.widget.FrameLayout>(R.id.errorContainer).visibility = View.GONE
    }

    override fun hideLoading() {
        // Request code 1 is what onActivityResult matches to reload the summary after a read.
        startActivityForResult(MeterReadingDoneActivity.createIntent(getActivity()), 1)
    }

    override fun showSuccess() {
        requireView().requireViewById<android.widget.Button>(R.id.chooseCustomAmountButton).isEnabled = true
    }

    override fun showSubtitle(text: String) {
        requireView().requireViewById<android.widget.Button>(R.id.chooseCustomAmountButton).text = text
    }

    override fun setConfirmButtonText(text: String) {
        requireView().requireViewById<android.widget.Button>(R.id.confirmButton).text = text
    }

    override fun clearSelection() {
        // This reveals the done action that onCreateOptionsMenu hid.
        doneActionButton.visibility = View.VISIBLE
    }

    override fun showSummary(title: String, body: String) {
        // Help text is shown by the host activity, not by this fragment.
        amountListener?.onShowHelp(title, body)
    }

    /**
     * The label is set before linkifyText. A tap sends the help strings through the presenter's
     * view back into showSummary, and from there to the host.
     */
    override fun showConfirmation(label: String, title: String, body: String) {
        requireView().requireViewById<android.widget.TextView>(R.id.whySuggestHelpButton).text = label
        linkifyText(requireView().requireViewById<android.widget.TextView>(R.id.whySuggestHelpButton), label, R.color.action) {
            presenter.let {
                it.analyticsChangePaymentAmount.trackEvent("Tapped recommended payment help button")
                it.view
                        .showSummary(
                                it.adjustment.adjustmentStrings.helpTitle,
                                it.adjustment.adjustmentStrings.helpBody)
            }
        }
    }

    override fun showPaymentMethods() {
        requireView().requireViewById<android.widget.Button>(R.id.chooseCustomAmountButton).isEnabled = false
    }

    override fun showSuggestHelp() {
        // Both message bubbles and the done action are cleared before the custom-amount flow
        // starts.
        requireView().requireViewById<nz.co.alvorio.android.ui.widget.MessageBubble>(R.id.successView).visibility = View.GONE
        requireView().requireViewById<nz.co.alvorio.android.ui.widget.MessageBubble>(R.id.errorView).visibility = View.GONE
        doneActionButton.visibility = View.GONE
        // Registering this fragment lets the host deliver onAmountConfirmed and onBackRequested.
        amountListener?.setAmountListener(this)
    }

    override fun onBackRequested() {
        getActivity()?.title = getString(R.string.adjust_payments)
    }

    /**
     * The title is reset in both cases. For example, NaN shows the error container and submits
     * nothing, while 120.0 shows loading and submits 120.0.
     */
    override fun onAmountConfirmed(amount: Double) {
        getActivity()?.title = getString(R.string.adjust_payments)
        if (amount.isNaN()) {
            presenter.view.showEmptyState()
            return
        }
        presenter.view.refresh()
        presenter.updatePaymentAmountInteractor.execute(presenter, amount)
    }

    /**
     * Both codes must equal 1, so a cancelled or other result leaves the screen unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Meter read entered: reload the summary
        if (requestCode == 1 && resultCode == 1) {
            presenter.let {
                it.view.refresh()
                it.loadSummary(InteractorCallContext.FORCE_NEW_REQUEST, it)
            }
        }
    }

    override fun openUrl(value: String) {
        requireView().requireViewById<android.widget.TextView>(R.id.changeEffectiveFrom).text = value
    }

    /**
     * This shows only the error container and dismisses the loading dialog.
     */
    override fun showEmptyState() {

        requireView().requireViewById<android.widget.FrameLayout>(R.id.errorContainer).visibility = View.VISIBLE
        requireView().requireViewById<android.widget.FrameLayout>(R.id.adjustPaymentsOverview).visibility = View.GONE
        requireView().requireViewById<android.widget.FrameLayout>(R.id.unableToAdjustPayments).visibility = View.GONE
        showDatePicker()
    }

    /**
     * Despite the name, this only dismisses the loading dialog; finishScreen, showActionPrompt and
     * showEmptyState each end with it.
     */
    override fun showDatePicker() {
        LoadingDialog.dismissLoadingDialog(getActivity())
    }

    /**
     * The success and error bubbles are exclusive: showing one here or in showAmountError hides
     * the other.
     */
    override fun showDialog(message: String) {
        requireView().requireViewById<nz.co.alvorio.android.ui.widget.MessageBubble>(R.id.successView).setHeadingText(message)
        requireView().requireViewById<nz.co.alvorio.android.ui.widget.MessageBubble>(R.id.successView).visibility = View.VISIBLE
        requireView().requireViewById<nz.co.alvorio.android.ui.widget.MessageBubble>(R.id.errorView).visibility = View.GONE
    }

    override fun showPending() {
        // This closes the whole host activity, not just this fragment.
        getActivity()?.finish()
    }

    override fun showAmountError(errorMessage: String) {
        requireView().requireViewById<nz.co.alvorio.android.ui.widget.MessageBubble>(R.id.errorView).visibility = View.VISIBLE
        requireView().requireViewById<nz.co.alvorio.android.ui.widget.MessageBubble>(R.id.errorView).setHeadingText(errorMessage)
        requireView().requireViewById<nz.co.alvorio.android.ui.widget.MessageBubble>(R.id.successView).visibility = View.GONE
    }
}
