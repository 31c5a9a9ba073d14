/*
 * Handles taps on a health check card: mode 1 sends the action button's action to a presenter
 * screen with analytics, and mode 0 only logs the card tap.
 */
package unnamed

import android.view.View
import app.dashboard.summary.adapter.HealthCheckCardView
import au.com.koganenergy.android.app.R
import nz.co.alvorio.android.model.ACTIONS
import nz.co.alvorio.android.ui.dashboard.summary.Card
import nz.co.alvorio.android.ui.widget.overrides.Button

public class DashboardClickListener(private val mode: Int, private val obj: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(mode) {
            1 -> {
                // Both modes cast obj to HealthCheckCardView, so any other object fails with a
                // ClassCastException.
                val presenter = (obj as HealthCheckCardView).presenter
                // The action comes from the button's tag, which must be a String; actions matching
                // neither type are ignored.
                val action = obj.requireViewById<Button>(R.id.actionButton).tag as String
                if(action == ACTIONS.ENTER_READ.type) {
                    presenter.analytics.trackEvent("Tapped on primary button", "Enter a read")
                    presenter.view.openMeterReading()
                } else if(action == ACTIONS.ADJUST_PAYMENTS.type) {
                    presenter.analytics.trackEvent("Tapped on primary button", "Adjust payment")
                    presenter.view.openAdjustPayment()
                }
            }
            // Modes other than 0 or 1 throw.
            0 -> {
                val presenter = (obj as HealthCheckCardView).presenter
                val cardType = Card.Type.HEALTH_CHECK
                presenter.analytics.trackEvent("Card tapped on Home screen", "${cardType.readableName} card")
            }
            else -> throw NullPointerException()
        }
    }

}
