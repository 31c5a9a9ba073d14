/*
 * Shows the payment actions for the selected account and hands each tap to the hosting activity.
 * Dependencies are injected in onAttach through a component built around this fragment.
 * onViewCreated casts the activity to PaymentOptionsView and wires one click listener per row.
 * onStart then asks the presenter's view to hide the rows the account's experience type lacks. The
 * listeners are nested classes that hold the fragment and reach the activity only through its
 * parent field.
 */
package nz.co.alvorio.android.ui.paymentoptions

import android.content.Context
import android.os.Bundle
import android.view.View
import app.di.ViewModule
import app.paymentoptions.PaymentOptionsView
import app.paymentoptions.PaymentOptionsListView
import app.paymentoptions.PaymentOptionsPresenterParams
import au.com.koganenergy.android.app.R
import javax.inject.Inject
import nz.co.alvorio.android.core.AlvorioApplication
import nz.co.alvorio.android.ui.BaseFragment
import nz.co.alvorio.android.ui.widget.overrides.Button
import nz.co.alvorio.android.ui.widget.overrides.TextView

class PaymentOptionsListFragment : BaseFragment(), PaymentOptionsListView {

    /**
     * Set in onViewCreated before any listener is attached; because it is lateinit, reading it
     * earlier throws.
     */
    private lateinit var parent: PaymentOptionsView
    @Inject
    lateinit var presenter: PaymentOptionsPresenterParams


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onStart, so presenter is filled in by the time onStart reads its analytics,
        // state and view.
        AlvorioApplication.getInstance(requireContext()).apiComponent.createPaymentOptionsList(ViewModule(this)).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A host activity that is not a PaymentOptionsView fails here with a ClassCastException
        // naming the activity.
        parent = try {
            activity as PaymentOptionsView
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement Listener")
        }

        view.requireViewById<Button>(R.id.buttonTopUpPayment).setOnClickListener(TopUpClickListener(this))
        view.requireViewById<Button>(R.id.buttonMakePayment).setOnClickListener(MakePaymentClickListener(this))
        view.requireViewById<Button>(R.id.buttonAdjustPayments).setOnClickListener(AdjustPaymentClickListener(this))
        view.requireViewById<TextView>(R.id.internetBankingDetails).setOnClickListener(InternetBankingClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Sets the payment options title again each time the fragment resumes.
        activity?.setTitle(getString(R.string.payment_options))
    }

    override fun onStart() {
        super.onStart()

        val analytics = presenter.analytics
        analytics.trackScreen("Payment options")
        // Each missing capability hides one row. No adjust payment calls showListError, no top-up
        // calls hideProgress, and no make payment calls showProgress. In this fragment those
        // methods set the matching button and its divider to GONE.
        val account = presenter.state.selectedAccount
        val experienceType = account.experienceType
        if (!experienceType.hasAdjustPayment()) {
            presenter.view.showListError()
        }
        if (!experienceType.hasTopUp()) {
            presenter.view.hideProgress()
        }
        if (!experienceType.hasMakePayment()) {
            presenter.view.showProgress()
        }
        val bankingPortalLink = presenter.context.getString(R.string.pay_later_disclaimer_external_help_page_link)
        // The argument is a visibility constant, not an index: an empty link string gives
        // View.GONE, which this fragment's setSelectedIndex applies to the internet banking row
        // and its divider.
        presenter.view.setSelectedIndex(if (bankingPortalLink.isNotEmpty()) View.VISIBLE else View.GONE)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment_options_list
    }

    /**
     * All four row methods find their views through requireView, so they throw if called while the
     * fragment has no view.
     */
    override fun showListError() {
        requireView().requireViewById<Button>(R.id.buttonAdjustPayments).visibility = View.GONE
        requireView().requireViewById<View>(R.id.buttonAdjustPaymentsDivider).visibility = View.GONE
    }

    override fun hideProgress() {
        requireView().requireViewById<Button>(R.id.buttonTopUpPayment).visibility = View.GONE
        requireView().requireViewById<View>(R.id.buttonTopUpPaymentDivider).visibility = View.GONE
    }

    override fun showProgress() {
        requireView().requireViewById<Button>(R.id.buttonMakePayment).visibility = View.GONE
        requireView().requireViewById<View>(R.id.buttonMakePaymentDivider).visibility = View.GONE
    }

    override fun setSelectedIndex(selectedIndex: Int) {
        requireView().requireViewById<TextView>(R.id.internetBankingDetails).visibility = selectedIndex
        requireView().requireViewById<View>(R.id.internetBankingDetailsDivider).visibility = selectedIndex
    }

    override fun onStop() {
        // Fails early if the presenter was never injected.
        checkNotNull(presenter)
        super.onStop()
    }

    class TopUpClickListener internal constructor(private val owner: PaymentOptionsListFragment) : View.OnClickListener {

        override fun onClick(v: View?) {
            owner.parent.showError()
        }
    }

    class MakePaymentClickListener internal constructor(private val owner: PaymentOptionsListFragment) : View.OnClickListener {

        override fun onClick(v: View?) {
            owner.parent.showLoading()
        }
    }

    class AdjustPaymentClickListener internal constructor(private val owner: PaymentOptionsListFragment) : View.OnClickListener {

        override fun onClick(v: View?) {
            owner.parent.hideLoading()
        }
    }

    class InternetBankingClickListener internal constructor(private val owner: PaymentOptionsListFragment) : View.OnClickListener {

        override fun onClick(v: View?) {
            // Records the tap through analytics before handing the current activity, which may be
            // null, to the parent.
            owner.presenter.analytics.setUserType("Internet Banking external link clicked from Payment Options Screen")
            owner.parent.initialize(owner.activity)
        }
    }
}
