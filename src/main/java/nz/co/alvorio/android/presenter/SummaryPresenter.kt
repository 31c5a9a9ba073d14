/*
 * Drives the summary screen for the account selected in the application state. summary() asks the
 * loader for data, with this presenter as the listener. onSummaryLoaded then builds a payment plan
 * card, adds a health check card when the summary has one, and hands the cards to the view.
 * onError records the exception, shows the empty state and sets an analytics user property.
 * cancelFetchSummary cancels the loader subscription and stops the update delegate that
 * legacyAlert() starts.
 */
package nz.co.alvorio.android.presenter

import app.analytics.AnalyticsTracker
import app.core.state.ApplicationState
import app.core.state.NumberFormats
import app.crashreporting.CrashReporter
import app.dashboard.summary.adapter.HealthCheckCard
import app.dashboard.summary.adapter.PaymentPlanCard
import app.presenter.SummaryLoader
import app.ui.alerts2.UpdateAlertPresenter
import app.ui.contract.SummaryView
import nz.co.alvorio.android.interactor.InteractorCallContext
import nz.co.alvorio.android.model.Summary
import nz.co.alvorio.android.ui.dashboard.summary.Card

class SummaryPresenter(val view: SummaryView, val state: ApplicationState, val getSummaryInteractor: SummaryLoader,
         val alertManager: UpdateAlertPresenter, val crashReporting: CrashReporter, val analytics: AnalyticsTracker) : SummaryLoader.SummaryListener {

    /**
     * Read from the state once, on first access, so later changes to the selected account are not
     * seen by this presenter.
     */
    val accountNumber: String by lazy { state.selectedAccountNumber }

    fun onReady() {
        view.onReady()
    }

    fun summary() {
        // Results come back through onSummaryLoaded or onError.
        getSummaryInteractor.loadSummary(accountNumber, this, InteractorCallContext.DONT_FORCE_NEW_REQUEST)
    }

    fun legacyAlert() {
        alertManager.appUpdateDelegate.start()
    }

    fun cancelFetchSummary() {
        getSummaryInteractor.cancelSubscription()
        alertManager.appUpdateDelegate.stop()
    }

    override fun onSummaryLoaded(summary: Summary, context: InteractorCallContext) {
        val cards = mutableListOf<Card>()

        val paymentPlan = summary.paymentPlan

        // The payment amount goes through the shared dollar format before it reaches the card.
        cards += PaymentPlanCard(
                paymentPlan.title,
                NumberFormats.dollarFormat.format(paymentPlan.paymentAmount),
                paymentPlan.paymentFrequency,
                paymentPlan.nextPayment.description)

        // If we have a health check card then show it.
        val healthCheck = summary.healthcheck
        if (healthCheck != null) {
            cards += HealthCheckCard(healthCheck.title,
                                     healthCheck.subheading,
                                     healthCheck.message,
                                     healthCheck.actions)
        }

        if (cards.isEmpty()) {
            view.onEmpty()
            analytics.setUserProperty("Error screen", "No cards to show")
        } else {
            view.showCards(cards, accountNumber)
        }
    }

    override fun onError(e: Throwable) {
        crashReporting.recordException(e)
        view.onEmpty()
        analytics.setUserProperty("Error screen", "Summary endpoint failed")
    }

}
