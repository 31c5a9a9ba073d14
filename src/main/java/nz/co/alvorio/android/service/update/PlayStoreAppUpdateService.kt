/*
 * Runs a flexible Play in-app update: requestUpdate asks the injected interactor for an
 * AppUpdateInfo, and on success registers installStateListener and starts the update flow through
 * the fragment. Each InstallState goes to onInstallState, which on DOWNLOADED or INSTALLED
 * unregisters the listener and runs the block set by registerDownloadListener, and on CANCELED or
 * FAILED only unregisters. install should follow that notification, as it calls completeUpdate.
 */
package nz.co.alvorio.android.service.update

import androidx.fragment.app.Fragment
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import app.auth.AppUpdateService
import app.presenter.UsageSummaryPresenter as GetAndClearAppUpdateInfoInteractor

/**
 * Google Play App Update Service
 */
class PlayStoreAppUpdateService(
    private val appUpdateManager: AppUpdateManager,
    private val getAndClearAppUpdateInfo: GetAndClearAppUpdateInfoInteractor,
    fragment: Fragment
) : AppUpdateService {

    /**
     * Bound to the fragment, so the update flow's activity result is delivered to that fragment.
     */
    private val startIntentSender = fragment::startIntentSenderForResult

    /**
     * Unregisters before notifying, so no further states reach the block.
     */
    private fun registerListenerAndNotify() {
        appUpdateManager.unregisterListener(installStateListener)
        onDownloadComplete()
    }

    /**
     * A no-op until registerDownloadListener runs; each call replaces the previous block.
     */
    var onDownloadComplete: () -> Unit = {}

    override fun registerDownloadListener(block: () -> Unit) {
        onDownloadComplete = block
    }

    /**
     * Listener for install state updates
     */
    private val onInstallState: (InstallState) -> Unit = { state ->
        when (state.installStatus()) {
            // Unlisted statuses such as DOWNLOADING match no branch and keep the listener
            // registered.
            InstallStatus.DOWNLOADED -> registerListenerAndNotify()
            // Stops listening once the update was canceled or failed
            InstallStatus.CANCELED -> appUpdateManager.unregisterListener(installStateListener)
            InstallStatus.FAILED -> appUpdateManager.unregisterListener(installStateListener)
            InstallStatus.INSTALLED -> registerListenerAndNotify()
        }
    }

    /**
     * Single listener instance used for both registering and unregistering.
     */
    private val installStateListener = InstallStateUpdatedListener { state -> onInstallState(state) }

    override fun install() {
        appUpdateManager.completeUpdate()
    }

    override fun requestUpdate() {
       val callback = object : GetAndClearAppUpdateInfoInteractor.UsageSummaryCallback {
            override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
                // Starts the listener to check install state
                appUpdateManager.registerListener(installStateListener)
                // Starts the update flow for downloading the updated version
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, startIntentSender, 4)
            }

            override fun onError(error: Throwable) {
                throw error
            }
        }
        getAndClearAppUpdateInfo.execute(callback)
    }

}
