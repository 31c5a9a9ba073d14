/*
 * Shows the account summary as a list of cards, driven by an injected presenter. Dependencies are
 * injected in onAttach, so the presenter is ready before onStart starts the fetch; onStop cancels
 * it. The presenter calls onReady to show the loading spinner, then either showCards or onEmpty to
 * replace it with the list or the error container. The legacy alert callbacks are accepted but do
 * nothing.
 */
package nz.co.alvorio.android.ui.dashboard.summary

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import au.com.koganenergy.android.app.R

import javax.inject.Inject


import nz.co.alvorio.android.presenter.SummaryPresenter
import nz.co.alvorio.android.ui.BaseFragment
import nz.co.alvorio.android.ui.home.HomeActivity

import app.ui.contract.SummaryView
import app.di.PageViewModule
import app.ui.alerts2.UpdateAlertPresenter
import app.ui.home.HomeDataProvider
import app.ui.home.HomeViewContract
import app.dashboard.summary.adapter.CardsAdapter

class SummaryFragment : BaseFragment(), HomeViewContract, SummaryView, UpdateAlertPresenter.LegacyAlertDelegate {

    @Inject
    lateinit var presenter: SummaryPresenter

    override fun getLayoutId() = R.layout.fragment_summary

    override fun getTitleText() = "Home"

    override fun getSubtitleText() = "Home"

    override fun isEnabled() = false

    override fun onStart() {
        super.onStart()

        presenter.onReady()
        presenter.summary()
        presenter.legacyAlert()
    }

    override fun onStop() {
        super.onStop()
        presenter.cancelFetchSummary()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout manager is set here, before onStart, so it is in place before any showCards
        // call attaches an adapter.
        requireView().requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)
    }

    override fun onReady() {
        // The list stays hidden until showCards runs. If the result is onEmpty instead, the list
        // remains hidden and the error container is shown.
        requireView().requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).visibility = View.GONE
        requireView().requireViewById<androidx.core.widget.ContentLoadingProgressBar>(R.id.loading).show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host must be a HomeActivity that also implements HomeDataProvider, otherwise these
        // casts throw when the fragment attaches.
        val activity = activity as HomeActivity
        activity.summaryFragment = this

        // Inject dependencies through the page subcomponent
        (context as HomeDataProvider).dataList
                .summary(PageViewModule(this))
                .inject(this)

    }

    override fun showCards(cards: List<Card>, accountNumber: String) {
        requireView().requireViewById<androidx.core.widget.ContentLoadingProgressBar>(R.id.loading).hide()
        requireView().requireViewById<android.widget.FrameLayout>(R.id.errorContainer).visibility = View.GONE
        requireView().requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
        // Each call builds a new adapter, replacing any cards shown before.
        requireView().requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).adapter = CardsAdapter(cards, accountNumber)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onEmpty() {
        requireView().requireViewById<androidx.core.widget.ContentLoadingProgressBar>(R.id.loading).hide()
        requireView().requireViewById<android.widget.FrameLayout>(R.id.errorContainer).visibility = View.VISIBLE
    }

    override fun showLegacyAlert() {
        // NO-OP
    }

    override fun hideLegacyAlert() {
        // NO-OP
    }

}
