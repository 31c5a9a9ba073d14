/*
 * Handles taps on the adjust-payments buttons, using the id fixed at construction to choose which
 * presenter analytics event and view call run.
 */
package nz.co.alvorio.android.ui.paymentoptions.adjustpayments

import android.view.View

// id 0: confirm button, id 1: choose custom amount button
class ActionClickListener(private val id: Int, private val fragment: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        // Both branches cast fragment to AdjustPaymentsFragment, and any id other than 0 or 1
        // throws.
        when (id) {
            0 -> (fragment as AdjustPaymentsFragment).presenter.let {
                it.analyticsChangePaymentAmount.trackEvent("Confirm button tapped")
                it.view.showNotice(it.adjustment.adjustmentStrings.confirmTitle, it.adjustment.adjustmentStrings.confirmBody)
            }
            1 -> (fragment as AdjustPaymentsFragment).presenter.let {
                it.analyticsChangePaymentAmount.trackEvent("Choose a different payment amount button tapped")
                it.view.showSuggestHelp()
            }
            else -> throw NullPointerException()
        }
    }
}
