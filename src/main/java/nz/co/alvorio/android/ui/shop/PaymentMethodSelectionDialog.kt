/*
 * Lets the user pick one of the selected account's pay-now payment methods from a single-choice
 * list and reports the confirmed choice to a listener. onAttach injects the presenter.
 * onViewCreated then copies the caller-set fields into that presenter, fills the list and
 * preselects a row. Item taps and the positive button are passed to the presenter, which answers
 * through the PaymentMethodView callbacks here. showPaymentMethodSet ends the flow by notifying
 * selectionListener and dismissing. The caller must set selectedPaymentMethod and savePreferred
 * before the view is created, because they are only read there.
 */
package nz.co.alvorio.android.ui.shop

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import au.com.koganenergy.android.app.R
import app.di.ComponentHolder
import app.shop.ui.payment.PaymentMethodAdapter
import app.shop.ui.payment.PaymentMethodPresenter
import app.shop.ui.payment.PaymentMethodView
import app.ui.util.ViewVisibility
import javax.inject.Inject
import nz.co.alvorio.android.core.AlvorioApplication
import nz.co.alvorio.android.model.PaymentMethod
import nz.co.alvorio.android.services.exception.AbstractServiceError
import nz.co.alvorio.android.ui.BaseActivity
import nz.co.alvorio.android.ui.BaseDialogFragment
import nz.co.alvorio.android.ui.loading.LoadingDialog
import nz.co.alvorio.android.ui.widget.webauth.WebAuthActivity

/**
 * Dialog displaying a list of Payment Methods to select from.
 */
class PaymentMethodSelectionDialog : BaseDialogFragment(), PaymentMethodView {
    companion object {
        val TAG: String = PaymentMethodSelectionDialog::class.java.simpleName
    }

    @Inject
    lateinit var presenter: PaymentMethodPresenter

    /**
     * Assigned by showPaymentMethods; the item click handler dereferences it with !!, so the list
     * must be shown before any tap.
     */
    var adapter: PaymentMethodAdapter? = null

    /**
     * Optional preselection from the caller; it overrides the account's preferred method when it
     * is found in the list.
     */
    var selectedPaymentMethod: PaymentMethod? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment_method
    }

    fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Copied into presenter.initialized and also required for the save-preferred checkbox to be
     * shown.
     */
    var savePreferred = true

    @JvmField var payNowOnly = false

    @JvmField var fromShop = true

    /**
     * If this is null, showPaymentMethodSet neither reports the choice nor dismisses the dialog.
     */
    var selectionListener: PaymentMethodSelectionListener? = null

    init {
        setThemeId(R.style.Theme_Dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().requireViewById<android.widget.Button>(R.id.paymentMethodFragment_btnAdd).setOnClickListener { presenter.onShowTitleClicked() }

        presenter.selectedPaymentMethod = selectedPaymentMethod
        presenter.initialized = savePreferred
        // While the skeleton key is active, onRetry hides the add button.
        if (presenter.userState.isSkeletonKeyActive) {
            presenter.view.onRetry()
        }
        val account = presenter.userState.selectedAccount
        // Throws a NullPointerException if the user state has no selected account.
        val paymentMethods = account!!.payNowPaymentMethods
        presenter.view.showPaymentMethods(paymentMethods)

        // Without a preselected method, fall back to the account's preferred one
        var selectedIndex = -1
        if (presenter.selectedPaymentMethod == null) {
            for (i in paymentMethods.indices) {
                if (paymentMethods[i].isPreferred) {
                    selectedIndex = i
                    break
                }
            }
        } else {
            // indexOf compares with equals, and it gives -1 when the preselected method is not in
            // this account's list, so no row is checked.
            selectedIndex = paymentMethods.indexOf(presenter.selectedPaymentMethod)
        }

        // Example: the list is [A, B(preferred), C] with no preselection. The index is 1, B
        // becomes the presenter's selection, row 1 is checked, and the checkbox shows only if
        // savePreferred is true and B is selectable.
        if (selectedIndex != -1) {
            presenter.selectedPaymentMethod = paymentMethods[selectedIndex]
            presenter.view.setPaymentMethodPreferred(selectedIndex, true)
            val refreshEnabled = savePreferred && presenter.isSelectable(presenter.selectedPaymentMethod)
            presenter.view.setRefreshEnabled(refreshEnabled)
        }

        requireView().requireViewById<android.widget.ListView>(R.id.paymentMethodFragment_list).onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
                val paymentMethod = adapter!!.getItem(position) as PaymentMethod
                presenter.onPaymentMethodSelected(paymentMethod)
            }
        }

        view.requireViewById<View>(R.id.paymentMethodFragment_btnPositive).setOnClickListener {
            // If no row is checked, checkedItemPosition is ListView.INVALID_POSITION (-1), and
            // that value is passed on as is. The second argument is the current state of the
            // save-preferred checkbox.
            presenter.onSelectionConfirmed(requireView().requireViewById<android.widget.ListView>(R.id.paymentMethodFragment_list).checkedItemPosition,
                    requireView().requireViewById<android.widget.CheckBox>(R.id.paymentMethodFragment_savepreferredCheckbox).isChecked)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val applicationContext = context.applicationContext as AlvorioApplication
        applicationContext.apiComponent
                .createPaymentMethodSelectionDialog(ComponentHolder(this))
                .inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRetry() {
        requireView().requireViewById<android.widget.Button>(R.id.paymentMethodFragment_btnAdd).visibility = View.GONE
    }

    override fun setPaymentMethodPreferred(position: Int, checked: Boolean) {
        requireView().requireViewById<android.widget.ListView>(R.id.paymentMethodFragment_list).setItemChecked(position, checked)
    }

    override fun showTitle(consumerId: Int) {
        // context!! throws if the fragment is detached. consumerId is formatted into the
        // preferences URL string resource.
        startActivity(WebAuthActivity.IntentFactory.createIntentWithRefresh(context!!,
                getString(R.string.payment_method_preferences_url, consumerId),
                getString(R.string.payment_method_preferences_analytics),
                true, R.string.add_payment_method, R.string.this_will_refresh_the_app))
    }

    override fun showPaymentMethods(paymentMethods: List<PaymentMethod>) {
        adapter = PaymentMethodAdapter(activity, paymentMethods)
        requireView().requireViewById<android.widget.ListView>(R.id.paymentMethodFragment_list).adapter = adapter
    }

    override fun showLoading() {
        LoadingDialog.showLoadingDialog(activity, false)
    }

    override fun hideLoading() {
        LoadingDialog.dismissLoadingDialog(activity)
    }

    override fun showError(e: Throwable) {
        // The host activity must be a BaseActivity, or this cast throws.
        val baseActivity = activity as BaseActivity
        baseActivity.handleServiceError(AbstractServiceError.fromThrowable(e))
    }

    override fun showPaymentMethodSet(paymentMethod: PaymentMethod) {
        if (selectionListener != null) {
            selectionListener!!.onPaymentMethodSelected(paymentMethod)
            dismissDialog()
        }
    }

    override fun setRefreshEnabled(enable: Boolean) {
        // Shows or hides the save-preferred checkbox; it is driven by savePreferred together with
        // presenter.isSelectable for the selected method.
        ViewVisibility.setViewsVisible(enable,
                requireView().requireViewById<android.widget.CheckBox>(R.id.paymentMethodFragment_savepreferredCheckbox)
        )
    }

    interface PaymentMethodSelectionListener {
        fun onPaymentMethodSelected(paymentMethod: PaymentMethod)
    }
}
