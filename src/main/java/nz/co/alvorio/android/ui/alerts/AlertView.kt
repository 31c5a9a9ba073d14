/*
 * Shows a swipeable alert card whose AlertPresenter is injected when the view is built. The
 * presenter sets the title, message and primary button text. setIconRes, setSecondaryButtonText
 * and clearAlert each start an activity: a meter reading screen, a web payment preferences page,
 * or the payment date change screen. A swipe hides the card, adds the presenter's selected alert
 * to its state's mAlerts, and asks it to show the next alert.
 */
package nz.co.alvorio.android.ui.alerts

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.ImageButton

import androidx.coordinatorlayout.widget.CoordinatorLayout

import au.com.koganenergy.android.app.R

import com.google.android.material.behavior.SwipeDismissBehavior

import nz.co.alvorio.android.core.AlvorioApplication
import app.di.ViewModule2
import app.ui.alerts2.AlertPresenter
import app.ui.alerts2.AlertView2
import nz.co.alvorio.android.ui.changepayment.ChangePaymentDateActivity
import nz.co.alvorio.android.ui.meter.MeterReadingDoneActivity
import nz.co.alvorio.android.ui.widget.overrides.Button
import nz.co.alvorio.android.ui.widget.overrides.LinearLayout
import nz.co.alvorio.android.ui.widget.overrides.TextView
import nz.co.alvorio.android.ui.widget.webauth.WebAuthActivity
import app.ui.util.ProductAnimations

import unnamed.AlertButtonClickListener

class AlertView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), AlertView2 {
    /**
     * Filled by the injection call in init; clicks and swipes rely on it being set.
     */
    lateinit var alertPresenter: AlertPresenter

    init {
        // Inflating first puts the layout's children in place, so the requireViewById lookups
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.view_alert, this)

        val application = AlvorioApplication.getInstance(context)
        application.apiComponent.createAlertView(ViewModule2(this)).inject(this)

        // Clicks on this view play no system click sound.
        isSoundEffectsEnabled = false

        // Each listener gets this view and its own index: 0 for the primary button, 1 for the
        // close button.
        requireViewById<Button>(R.id.primaryButton).setOnClickListener(AlertButtonClickListener(0, this))
        requireViewById<ImageButton>(R.id.closeButton).setOnClickListener(AlertButtonClickListener(1, this))
    }

    override fun setIconRes(iconRes: Int) {
        // A positive value is sent as extra_consumer_id, e.g. 42 opens the screen with that extra.
        // Zero or negative opens it with no extra.
        if (iconRes > 0) {
            context.startActivity(MeterReadingDoneActivity.createIntent(context).putExtra("extra_consumer_id", iconRes))
        } else {
            context.startActivity(MeterReadingDoneActivity.createIntent(context))
        }
    }

    override fun setSecondaryButtonText(secondaryButtonText: Int) {
        // The int fills the argument of the preferences URL string. The intent also carries the
        // analytics label, a true flag and two string resource ids.
        val intent = WebAuthActivity.IntentFactory.createIntentWithRefresh(
                context,
                context.getString(R.string.payment_method_preferences_url, secondaryButtonText),
                context.getString(R.string.payment_method_preferences_analytics),
                true,
                R.string.add_payment_method,
                R.string.this_will_refresh_the_app)
        context.startActivity(intent)
    }

    override fun showAlertView() {
        // Whole again after a swipe faded the previous alert out.
        alpha = 1f
        visibility = View.VISIBLE
    }

    override fun dismissAnimated(animationListener: Animation.AnimationListener?) {
        // Animates the view to GONE and passes the caller's listener to the animation.
        ProductAnimations.animateVisibility(this, GONE, animationListener)
    }

    override fun hideAlertView() {
        visibility = View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Set up on attach, once the parent's layout params exist. The cast below needs a
        // CoordinatorLayout parent, or it throws.
        SwipeDismissBehavior<View>().apply {
            setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_ANY)
            setEndAlphaSwipeDistance(1f)
            // Alpha fades from full at the start of a swipe to none at one full view width.
            setStartAlphaSwipeDistance(0f)
            setListener(object : SwipeDismissBehavior.OnDismissListener {
                override fun onDismiss(view: View) {
                    alertPresenter.alertsAnalytics.trackEvent("Swiped to dismiss")
                    alertPresenter.alertView.hideAlertView()
                    // The dismissed alert is added to the state before showNextAlert picks the
                    // next alert.
                    alertPresenter.state.mAlerts.add(alertPresenter.selectedAlert)
                    alertPresenter.showNextAlert(alertPresenter.alerts, true)
                }

                override fun onDragStateChanged(newState: Int) { }
            })

            val layoutParams = getLayoutParams() as CoordinatorLayout.LayoutParams
            layoutParams.behavior = this
        }
    }

    override fun setMessage(message: String) {
        val messageTextView: TextView = requireViewById(R.id.messageTextView)
        messageTextView.text = message
    }

    override fun setPrimaryButtonAlertText(primaryButtonText: Int) {
        requireViewById<Button>(R.id.primaryButton).setText(primaryButtonText)
    }

    override fun setTitle(title: String) {
        val titleTextView: TextView = requireViewById(R.id.titleTextView)
        titleTextView.text = title
    }

    override fun clearAlert() {
        context.startActivity(Intent(context, ChangePaymentDateActivity::class.java))
    }
}
