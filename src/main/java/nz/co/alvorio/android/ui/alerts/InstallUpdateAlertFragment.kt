/*
 * Shows a bottom-sheet alert offering to install an app update, and turns each user action into
 * analytics plus a presenter call. The presenter is injected in onAttach and then used by every
 * handler. The close, "not now", update and outside-tap paths call
 * presenter.view.onAlertDismissed(), and a swipe calls presenter.view.onAlertAcknowledged().
 * onStart marks an update as available and fires the listener's primary action. Dismissal and
 * onStop both fire the secondary action, so a listener can receive it more than once per showing.
 */
package nz.co.alvorio.android.ui.alerts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.di.FragmentViewModule
import app.presenter2.AppUpdatePresenter
import app.ui.alerts2.AlertViewContract
import app.ui.alerts2.UpdateAlertListener.UpdateAlertCallbacks
import app.ui.util.ProductAnimations
import au.com.koganenergy.android.app.R
import com.google.android.material.behavior.SwipeDismissBehavior
import java.util.Objects
import javax.inject.Inject
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import nz.co.alvorio.android.core.AlvorioApplication

class InstallUpdateAlertFragment : BottomSheetDialogFragment(), AlertViewContract {

  @Inject
  internal lateinit var presenter: AppUpdatePresenter

  /**
   * Set by the caller before the sheet starts; while null, lifecycle and dismissal events notify
   * nobody.
   */
  var dismissListener: UpdateAlertCallbacks? = null

  /**
   * Injection must finish here, before onViewCreated and onStart, because every handler reads the
   * lateinit presenter and would throw if it were unset.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)

    // Dagger bindings
    AlvorioApplication.getInstance(context)
        .apiComponent
        .createInstallUpdateAlert(FragmentViewModule(this, this))
        .inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.fragment_alert_install_update, container, false)
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Keep the parent from intercepting touches that start on the alert content
    val swipe = object : SwipeDismissBehavior<View>() {
      // Claiming touches that land inside the child stops ancestor views from taking over a drag
      // that starts on the alert, so the swipe reaches this behaviour.
      override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: View, event: MotionEvent): Boolean {
        if (parent.isPointInChildBounds(child, event.x.toInt(), event.y.toInt())) {
          parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(parent, child, event)
      }
    }

    // Allow alert content to be swipe dismissed
    swipe.apply {
      setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_ANY)
      // Fraction of the child's width: on a 1000 px wide container, a drag released past 800 px
      // dismisses it (a fast fling can also dismiss).
      setDragDismissDistance(0.8f)
      setStartAlphaSwipeDistance(1f)
      setEndAlphaSwipeDistance(0f)
      // The behaviour is then set on swipeTargetContainer, whose layout params must be
      // CoordinatorLayout.LayoutParams or the cast throws. Inside apply, requireView() still means
      // the fragment's view.
      setListener(object : SwipeDismissBehavior.OnDismissListener {

        override fun onDismiss(view: View) {
          presenter.alertsAnalytics.trackEvent("Swiped to dismiss")
          presenter.view.onAlertAcknowledged()
        }

        override fun onDragStateChanged(state: Int) {
        }
      })
      (requireView().requireViewById<android.widget.LinearLayout>(R.id.swipeTargetContainer).layoutParams as CoordinatorLayout.LayoutParams).setBehavior(this)
    }

    requireView().requireViewById<android.widget.TextView>(R.id.title).setText(R.string.app_update_title_install)
    requireView().requireViewById<android.widget.TextView>(R.id.body).text = getString(R.string.app_update_body, getString(R.string.brand_name))
    // Starts the install, then closes the alert through the presenter's view, not by calling this
    // fragment directly.
    requireView().requireViewById<android.widget.Button>(R.id.update).setOnClickListener {
      presenter.alertsAnalytics.trackEvent("Tapped to update to latest app store version")
      presenter.updateService.install()
      presenter.view.onAlertDismissed()
    }
    requireView().requireViewById<android.widget.Button>(R.id.notNow).setOnClickListener {
      presenter.alertsAnalytics.trackEvent("Tapped to not update app now")
      presenter.view.onAlertDismissed()
    }
    requireView().requireViewById<android.widget.ImageView>(R.id.close).setOnClickListener {
      presenter.alertsAnalytics.trackEvent("Tapped to close alert")
      presenter.view.onAlertDismissed()
    }
    requireView().requireViewById<android.view.View>(R.id.backgroundDimmer).setOnClickListener {
      presenter.alertsAnalytics.trackEvent("Tapped outside alert to close")
      presenter.view.onAlertDismissed()
    }
  }

  override fun onAlertDismissed() {
    // Animates the root view out rather than hiding it at once, because a button tap leaves the
    // sheet fully visible.
    ProductAnimations.animateVisibility(requireView(), View.GONE, null)
    dismissListener?.onSecondaryAction()
  }

  override fun onAlertAcknowledged() {
    // Hidden without animation because the swipe has already moved the content off screen.
    requireView().visibility = View.GONE
    dismissListener?.onSecondaryAction()
  }

  override fun onStart() {
    super.onStart()
    presenter.appUpdateRepository.isUpdateAvailable = true
    dismissListener?.onPrimaryAction()
  }

  override fun onStop() {
    super.onStop()
    // The lateinit read alone throws if injection never ran, so this fails fast at stop time.
    Objects.requireNonNull(presenter)
    dismissListener?.onSecondaryAction()
  }

}
