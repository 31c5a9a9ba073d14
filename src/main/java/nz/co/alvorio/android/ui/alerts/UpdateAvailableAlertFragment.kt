/*
 * Shows a bottom-sheet alert that an app update is available, and routes each user action through
 * an injected presenter for analytics and handling. The update button asks the update service for
 * the update, and "delay" stores a 30-day snooze time in device-scoped preferences. Close,
 * outside-tap, cancel and "not now" all end in presenter.view.onAlertDismissed(), while a swipe
 * ends in onAlertAcknowledged(). onStart marks an update as available and registers a download
 * listener. When that listener fires, it reaches the caller-supplied onDownloadComplete through
 * onAlertRetry.
 */
package nz.co.alvorio.android.ui.alerts

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.di.FragmentSettingsModule
import app.presenter2.AppUpdatePresenter2
import app.ui.alerts2.RetryableAlertListener
import app.ui.alerts2.UpdateAlertListener.UpdateAlertCallbacks
import app.ui.util.ProductAnimations
import au.com.koganenergy.android.app.R
import com.google.android.material.behavior.SwipeDismissBehavior
import java.util.Objects
import javax.inject.Inject
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import nz.co.alvorio.android.core.AlvorioApplication
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class UpdateAvailableAlertFragment : BottomSheetDialogFragment(), RetryableAlertListener {

  @Inject
  internal lateinit var presenter: AppUpdatePresenter2

  /**
   * Optional and set by the caller; a null value turns the primary and secondary notifications
   * into no-ops.
   */
  var dismissListener: UpdateAlertCallbacks? = null

  /**
   * Runs when onAlertRetry is called, and the default does nothing. Set it before onStart
   * registers the download listener if the caller must react.
   */
  var onDownloadComplete: () -> Unit = {}

  /**
   * Must run before any handler, because all of them read the lateinit presenter.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)

    // Dagger bindings
    AlvorioApplication.getInstance(context)
        .apiComponent
        .createUpdateAvailableAlert(FragmentSettingsModule(this, this))
        .inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.fragment_alert_update_available, container, false)
    return view
  }

  /**
   * Cancelling the dialog, for example with the back button, is counted as an outside tap and
   * takes the same dismissal path as the dimmer.
   */
  override fun onCancel(dialog: DialogInterface) {
    presenter.alertsAnalytics.trackEvent("Tapped outside alert to close")
    presenter.view.onAlertDismissed()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Keep the parent from intercepting touches that start on the alert content
    val swipe = object : SwipeDismissBehavior<View>() {
      // Stops ancestors from intercepting a drag that begins inside the alert content, so the
      // swipe behaviour receives it.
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
      // A drag must pass 80% of the container's width to dismiss; with a 500 px container, that is
      // 400 px.
      setDragDismissDistance(0.8f)
      setStartAlphaSwipeDistance(1f)
      setEndAlphaSwipeDistance(0f)
      // After this, the behaviour is set on swipeTargetContainer, whose parent must be a
      // CoordinatorLayout for the layout-params cast to succeed.
      setListener(object : SwipeDismissBehavior.OnDismissListener {

        override fun onDismiss(view: View) {
          presenter.alertsAnalytics.trackEvent("Swiped to dismiss")
          presenter.view.onAlertAcknowledged()
        }

        override fun onDragStateChanged(state: Int) {}
      })
      (requireView().requireViewById<android.widget.LinearLayout>(R.id.swipeTargetContainer).layoutParams as CoordinatorLayout.LayoutParams).setBehavior(this)
    }

    requireView().requireViewById<android.widget.TextView>(R.id.title).text = getString(R.string.app_update_title, getString(R.string.brand_name))
    requireView().requireViewById<android.widget.TextView>(R.id.body).text = getString(R.string.app_update_body, getString(R.string.brand_name))
    requireView().requireViewById<android.widget.Button>(R.id.update).setOnClickListener {
      presenter.alertsAnalytics.trackEvent("Tapped to update to latest app store version")
      // Only requests the update; completion comes back later through the download listener
      // registered in onStart.
      presenter.appUpdateService.requestUpdate()
      presenter.view.onAlertDismissed()
    }
    requireView().requireViewById<android.widget.Button>(R.id.notNow).setOnClickListener {
      presenter.alertsAnalytics.trackEvent("Tapped to not update app now")
      presenter.view.onAlertDismissed()
    }
    requireView().requireViewById<android.widget.Button>(R.id.delay).setOnClickListener {
      presenter.alertsAnalytics.trackEvent("Tapped to snooze app updates")
      // plusDays keeps the clock time, so snoozing at 09:15 on a given day stores 09:15 thirty
      // days later, in local time with no zone.
      val thirtyDaysFromNow: LocalDateTime = LocalDateTime.now().plusDays(30)
      val editor = presenter.appUpdateRepository.deviceScopedPreferences.edit()
      // Stored as a string; whatever reads "delayUpdatesUntil" must parse it with the format ISO_LOCAL_DATE_TIME
      // writes.
      editor.putString("delayUpdatesUntil", DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(thirtyDaysFromNow))
      // apply() writes asynchronously, so a read straight afterwards in the same process sees the
      // new value, but the disk write may land later.
      editor.apply()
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
    // Animated hide for button and cancel paths, where the sheet is still on screen.
    ProductAnimations.animateVisibility(requireView(), View.GONE, null)
    dismissListener?.onSecondaryAction()
  }

  /**
   * This path is used when a download completes, not for a failed action, and it only forwards to
   * onDownloadComplete.
   */
  override fun onAlertRetry() {
    onDownloadComplete()
  }

  override fun onAlertAcknowledged() {
    // Hidden immediately because the swipe already removed the content visually.
    requireView().visibility = View.GONE
    dismissListener?.onSecondaryAction()
  }

  override fun onStart() {
    super.onStart()
    presenter.appUpdateRepository.isUpdateAvailable = true
    val alertView = presenter.view
    // The view is read once into a local, so the listener keeps calling the view that was current
    // at this start. Each onStart registers a new listener.
    presenter.appUpdateService.registerDownloadListener { alertView.onAlertRetry() }
    dismissListener?.onPrimaryAction()
  }

  override fun onStop() {
    super.onStop()
    // Reading the lateinit throws if injection never ran; nothing here notifies dismissListener on
    // stop.
    Objects.requireNonNull(presenter)
  }

}
