package nz.co.alvorio.android.ui.alerts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import au.com.koganenergy.android.app.R

import com.google.android.material.behavior.SwipeDismissBehavior

import app.analytics.AnalyticsTracker
import app.ui.alerts2.UpdateAlertListener
import app.ui.util.ProductAnimations
import nz.co.alvorio.android.core.AlvorioApplication
import nz.co.alvorio.android.ui.widget.overrides.Button
import nz.co.alvorio.android.ui.widget.overrides.TextView

import unnamed.ModalButtonClickListener

/**
 * A modal alert asking the user to enter a meter read because their last one is too old.
 */
class EnterMeterReadModalAlertView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), UpdateAlertListener {
    lateinit var dashboardAnalytics: AnalyticsTracker
    lateinit var alertsAnalytics: AnalyticsTracker
    /**
     * When null, dismissals and acknowledgements go unreported.
     */
    var statusChangeListener: UpdateAlertListener.UpdateAlertCallbacks? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_alert_modal, this)
        // The action button passes 0, close passes 1, and a tap on the dimmed background passes 2.
        requireViewById<Button>(R.id.actionButton).setOnClickListener(ModalButtonClickListener(0, this))
        requireViewById<ImageButton>(R.id.closeButton).setOnClickListener(ModalButtonClickListener(1, this))
        requireViewById<View>(R.id.backgroundDimmer).setOnClickListener(ModalButtonClickListener(2, this))

        // Injection fills the analytics trackers the swipe listener uses.
        AlvorioApplication.getInstance(context).apiComponent.injectEnterMeterReadModalAlert(this)
    }

    /**
     * Animates the alert out and notifies the status change listener.
     */
    override fun onAlertDismissed() {
        ProductAnimations.animateVisibility(this, GONE, null)
        // Both exit paths report the same secondary action to the listener.
        statusChangeListener?.onSecondaryAction()
    }

    /**
     * Hides the alert immediately and notifies the status change listener.
     */
    override fun onAlertAcknowledged() {
        visibility = View.GONE
        statusChangeListener?.onSecondaryAction()
    }

    /**
     * The text is set again on every attach.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Update the view's content.
        requireViewById<Button>(R.id.actionButton).setText(R.string.enter_a_meter_read)
        requireViewById<TextView>(R.id.titleTextView).setText(R.string.meter_read_too_old_title)
        requireViewById<TextView>(R.id.messageTextView).setText(R.string.meter_read_too_old_message)

        // Enable swipe to dismiss.
        SwipeDismissBehavior<View>().apply {

            // Configuration parameters.
            setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_ANY)
            setDragDismissDistance(0.8f)
            setEndAlphaSwipeDistance(1f)
            setStartAlphaSwipeDistance(0f)
            setListener(object : SwipeDismissBehavior.OnDismissListener {
                override fun onDismiss(view: View) {
                    alertsAnalytics.trackEvent("Swiped to dismiss")

                    // Reset the margins of the dismissed view.
                    (view.layoutParams as CoordinatorLayout.LayoutParams).setMargins(0, 0, 0, 0)
                    // Reassigning the same params makes the view lay out again so the zeroed
                    // margins take effect.
                    view.layoutParams = view.layoutParams
                    // Uses the immediate hide rather than the animated one because the swipe has
                    // already moved the view out.
                    onAlertAcknowledged()
                }

                override fun onDragStateChanged(newState: Int) { }
            })

            // Apply the behavior directly to the alert layout not to the backdrop view layout.
            (requireViewById<LinearLayout>(R.id.alert).layoutParams as CoordinatorLayout.LayoutParams).behavior = this
        }
    }
}
