/*
 * Shows Play Store update alerts inside a fragment while it is started. start() hands the version
 * checker a handler that adds either an update-available alert or, when the update is already
 * downloaded, an install alert to the modal container. stop() cancels the checker. The listener
 * given to onEvent becomes each alert's dismiss listener, so onEvent must run before a result is
 * handled for the alert to receive it. When the available alert reports a finished download, a
 * snackbar offers to install.
 */
package nz.co.alvorio.android.core

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager

import au.com.koganenergy.android.app.R

import app.core.state.ApplicationState
import app.core.state.CancellableTask
import app.core.state.Lifecycle2
import app.core.state.PlayStoreUpdateClickListener
import app.ui.alerts2.UpdateAlertListener

import nz.co.alvorio.android.ui.alerts.InstallUpdateAlertFragment
import nz.co.alvorio.android.ui.alerts.UpdateAvailableAlertFragment

class PlayStoreAppUpdateDelegate(
	private val fragment: Fragment,
	private val state: ApplicationState,
	private val versionChecker: CancellableTask,
	@JvmField val appUpdateManager: AppUpdateManager) : Lifecycle2
{
	private var listener: UpdateAlertListener.UpdateAlertCallbacks? = null

	override fun onEvent(listener: UpdateAlertListener.UpdateAlertCallbacks?)
	{
		this.listener = listener
	}

	override fun start()
	{
		// Demo mode skips the check, so no alert appears.
		if (!state.isDemoMode)
		{
			versionChecker.observe { appUpdateInfo ->

				// 11 = update already downloaded
				if (appUpdateInfo.installStatus() != 11)
				{
					// Each result adds a new alert under a fixed tag; nothing here removes an
					// earlier one first.
					val transaction = fragment.childFragmentManager.beginTransaction()
					val alertFragment = UpdateAvailableAlertFragment()

					alertFragment.dismissListener = listener
					alertFragment.onDownloadComplete = ::showInstallNowPrompt

					transaction.add(R.id.modalAlertContainer, alertFragment, "AppUpdateDialog")
					transaction.commit()
				}
				else
				{
					val transaction = fragment.childFragmentManager.beginTransaction()
					val alertFragment = InstallUpdateAlertFragment()

					alertFragment.dismissListener = listener

					transaction.add(R.id.modalAlertContainer, alertFragment, "AppUpdateReadyDialog")
					transaction.commit()
				}
			}
		}
	}

	private fun showInstallNowPrompt()
	{
		// requireView throws if the fragment has no view when the download finishes; the snackbar
		// stays until dismissed.
		Snackbar.make(fragment.requireView(), "Download ready!", Snackbar.LENGTH_INDEFINITE)
			.setAction("Install", PlayStoreUpdateClickListener(this))
			.show()
	}

	override fun stop()
	{
		versionChecker.cancel()
	}
}
