/*
 * Lets the user pick a new next payment date from a list and sends that change to the server. The
 * presenter is injected in onCreate, loads dates in onResume and is unsubscribed in onPause, and
 * it calls back through the ChangePaymentDateView methods implemented here. Tapping a row fires
 * the adapter's onDateItemChanged, which marks that row as loading and issues the update request,
 * whose result goes to PaymentDateUpdatedHandler or PaymentDateErrorFunction. Leaving through Done
 * or Back clears cached account data first when presenter.dateChanged is set, then finishes.
 */
package nz.co.alvorio.android.ui.changepayment

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.changepayment.ChangePaymentDateView
import app.di.ReceiptModule
import app.presenter2.PaymentDatePresenter
import app.repository.UpdatedPaymentDateMapper
import au.com.koganenergy.android.app.R
import nz.co.alvorio.android.core.DataProvider
import nz.co.alvorio.android.core.AlvorioApplication
import nz.co.alvorio.android.interactor.PaymentDateErrorFunction
import nz.co.alvorio.android.interactor.PaymentDateUpdatedHandler
import nz.co.alvorio.android.services.dto.UpdatePaymentDateRequestDTO
import nz.co.alvorio.android.services.exception.AbstractServiceError
import nz.co.alvorio.android.ui.BaseActivity
import nz.co.alvorio.android.ui.contactus.ContactUsActivity
import nz.co.alvorio.android.ui.home.HomeActivity
import nz.co.alvorio.android.ui.loading.LoadingDialog
import rx.lang.kotlin.subscribeBy
import java.util.Date
import javax.inject.Inject

/**
 * Activity to enable changing the next payment due date
 */
class ChangePaymentDateActivity : BaseActivity(), ChangePaymentDateView {

    /**
     * Listener that does nothing, so the error dialog's button only dismisses the dialog.
     */
    object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, i: Int) {}
    }

    @Inject
    lateinit var presenter: PaymentDatePresenter

    /**
     * The adapter is built when the activity is constructed, but its callbacks read presenter only
     * when they run, which is after injection in onCreate.
     */
    private val adapter = ChangePaymentDateAdapter().apply {
        onDateItemChanged = { index ->
            if (index != presenter.selectedIndex) {
                // getOrNull skips indexes outside presenter.paymentDates; for example, index 5
                // with three dates sends nothing and leaves the row state unchanged.
                presenter.paymentDates.getOrNull(index)?.let { paymentDate ->
                    presenter.view.showDateItem(index, DateItemState.LOADING)
                    // Request the new payment date for the selected account
                    val interactor = presenter.updateDateInteractor
                    val repository = interactor.paymentDateRepository
                    val accountNumber = interactor.applicationState.selectedAccount.accountNumber
                    // The subscription is stored on the interactor, overwriting the previous
                    // reference. The request runs on the io scheduler, and the mapped result is
                    // delivered on the main scheduler so the handlers can touch views.
                    interactor.subscription = repository.customerService
                            .updatePaymentDate(accountNumber, UpdatePaymentDateRequestDTO(paymentDate))
                            .subscribeOn(repository.schedulerProvider.io())
                            .map(UpdatedPaymentDateMapper.INSTANCE)
                            .observeOn(repository.schedulerProvider.main())
                            .subscribeBy(onNext = PaymentDateUpdatedHandler(presenter),
                                         onError = PaymentDateErrorFunction(presenter))
                }
            }
        }

        // The footer link goes through presenter.view.showLoading, which here opens
        // ContactUsActivity.
        onContactUsLinkClicked = {
            presenter.view.showLoading()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_payment_date)

        (this.applicationContext as AlvorioApplication).apiComponent.createChangePaymentDate(ReceiptModule(this)).inject(this)
        setSupportActionBar(requireViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar))
        setTitle(R.string.change_payment_date_title)

        requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@ChangePaymentDateActivity.adapter
        }
    }

    /**
     * Both the old and the new selected row are redrawn so the old tick or spinner disappears. For
     * example, moving from row 1 to row 3 refreshes rows 1 and 3.
     */
    override fun showDateItem(index: Int, state: DateItemState) {
        val previousSelectedIndex = adapter.selectedIndex
        adapter.run {
            selectedIndex = index
            itemState = state
            notifyItemChanged(previousSelectedIndex)
            notifyItemChanged(selectedIndex)
        }
    }

    /**
     * Clears the cached customer, period, product and undelivered alert data, then calls
     * refreshData so those are fetched again after the date change.
     */
    override fun showEmpty() {
        dataProvider.clearData(DataProvider.DataType.CUSTOMER_DATA,
                               DataProvider.DataType.PERIOD_DATA,
                               DataProvider.DataType.PRODUCT_DATA,
                               DataProvider.DataType.UNDELIVERED_ALERT_DATA)
        this.refreshData()
    }

    /**
     * Opens home on the balance section in a fresh task, clearing this screen and everything
     * beneath it.
     */
    override fun navigateToHome() {
        startActivity(HomeActivity.createIntentForSection(this, R.id.btn_balance)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        finish()
    }

    /**
     * Swaps the list out for the progress indicator.
     */
    override fun hideLoading() {
        requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).visibility = View.GONE
        requireViewById<android.widget.ProgressBar>(R.id.progressIndicator).visibility = View.VISIBLE
    }

    override fun close() {
        finish()
    }

    /**
     * Reverse of hideLoading: hides the indicator and shows the list.
     */
    override fun showProgress() {
        requireViewById<android.widget.ProgressBar>(R.id.progressIndicator).visibility = View.GONE
        requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
    }

    override fun showLoading() {
        startActivity(Intent(this, ContactUsActivity::class.java))
    }

    /**
     * Called just before showEmpty when leaving after a date change.
     */
    override fun hideContent() {
        LoadingDialog.showLoadingDialog(this, false)
    }

    /**
     * Turns any throwable into a service error for BaseActivity's shared error handling.
     */
    override fun showError(throwable: Throwable) {
        handleServiceError(AbstractServiceError.fromThrowable(throwable))
    }

    /**
     * Replacing the whole list redraws every row, including the footer.
     */
    override fun showDates(availableDates: List<Date>) {
        adapter.run {
            this.availableDates = availableDates
            notifyDataSetChanged()
        }
    }

    override fun showNoDates() {
        AlertDialog.Builder(this, R.style.AlertDialog)
                .setTitle("Uh oh.")
                .setMessage("Something went wrong and we couldn't update your next payment date.")
                .setPositiveButton("Try again", DismissListener)
                .create()
                .show()
    }

    /**
     * Only request code 0 with an OK result reloads the dates. Unsubscribing first keeps an
     * earlier load from delivering alongside the new one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // Redo the payment dates request
            presenter.apply {
                unsubscribe()
                loadPaymentDates()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_change_payment_date, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Done follows the same exit path as onBackPressed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when (item.itemId) {
                R.id.done -> {
                    if (presenter.dateChanged) {
                        presenter.view.hideContent()
                        presenter.view.showEmpty()
                    }
                    presenter.view.close()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }

    /**
     * Back does not call super. Closing goes through presenter.view.close, after clearing data if
     * the date changed.
     */
    override fun onBackPressed() {
        if (presenter.dateChanged) {
            presenter.view.hideContent()
            presenter.view.showEmpty()
        }
        presenter.view.close()
    }

    /**
     * Skips loading when the activity is already finishing, for example right after close().
     */
    override fun onResume() {
        super.onResume()
        if (!isFinishing) {
            presenter.loadPaymentDates()
        }
    }

    /**
     * Pairs with the load in onResume, so no request outlives the visible screen.
     */
    override fun onPause() {
        super.onPause()
        presenter.unsubscribe()
    }
}
