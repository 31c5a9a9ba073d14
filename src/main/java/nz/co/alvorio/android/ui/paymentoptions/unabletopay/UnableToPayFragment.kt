/*
 * Shows a single message screen for a payment options flow, with its text supplied by an injected
 * presenter. onAttach injects the presenter, so it must run before onStart, which asks the
 * presenter for the message. The presenter answers through showMessage, which writes into the
 * inflated layout. On each resume the host activity's title is refreshed from that activity's own
 * presenter.
 */
package nz.co.alvorio.android.ui.paymentoptions.unabletopay

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import au.com.koganenergy.android.app.R
import app.di.ChartViewModule
import q.a.a.a.v.unabletopay.UnableToPayPresenter
import q.a.a.a.v.unabletopay.UnableToPayView
import javax.inject.Inject
import nz.co.alvorio.android.core.AlvorioApplication
import nz.co.alvorio.android.ui.paymentoptions.PaymentOptionsActivity

class UnableToPayFragment : Fragment(), UnableToPayView {
    @Inject
    lateinit var presenter: UnableToPayPresenter

    override fun onResume() {
        super.onResume()

        val activity = activity
        if (activity != null) {
            // The cast assumes the fragment is hosted by PaymentOptionsActivity; any other host
            // throws a ClassCastException here.
            activity.title = (getActivity() as PaymentOptionsActivity).presenter.getTitle()
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.showUnableToPayMessage()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application object must be an AlvorioApplication, or this cast throws before
        // injection happens.
        val applicationContext = context.applicationContext as AlvorioApplication
        applicationContext.apiComponent
                .createUnableToPay(ChartViewModule(this))
                .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_unable_to_pay, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showMessage(message: String) {
        // requireView throws if called before onCreateView or after the view is destroyed, and
        // requireViewById throws if the layout has no errorMessage view.
        requireView().requireViewById<android.widget.TextView>(R.id.errorMessage).text = message
    }
}
