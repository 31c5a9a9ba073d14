/*
 * Success callback for recovery: it dismisses the loading dialog, records an "Unmigrated user"
 * event and shows a redirection alert. The alert listener gets the helper's continuation URL. The
 * listener must be an `EnterCredentialsPresenter` whose view is an `EnterCredentialsFragment`, or
 * the casts throw `ClassCastException`.
 */
package nz.co.alvorio.android.util

import app.presenter2.EnterCredentialsPresenter
import app.ui.register.inject.EnterCredentialsAlertListener
import app.ui.util.Dialogs
import au.com.koganenergy.android.app.R
import nz.co.alvorio.android.ui.loading.LoadingDialog
import nz.co.alvorio.android.ui.register.EnterCredentialsFragment

internal class RecoverySuccessHandler(private val helper: PostLegacyCredentialsHelper,
                                      private val listener: PostLegacyCredentialsHelper.Listener
) : (Unit) -> Unit {

    override fun invoke(completion: Unit) {
        val recoveryUrl = helper.continuationUrl
        (listener as EnterCredentialsPresenter).view.let {
            val fragment = it as EnterCredentialsFragment
            // `requireActivity` throws if the fragment is no longer attached, so this handler must
            // run while the fragment is on screen.
            LoadingDialog.dismissLoadingDialog(fragment.requireActivity())
            fragment.eventTracker.trackEvent("Unmigrated user")
            // The spinner is dismissed before the alert opens, so the alert does not appear behind
            // it.
            Dialogs.showSimpleDialog(fragment.requireActivity(),
                    R.string.login_redirection_alert_title,
                    R.string.login_redirection_alert_message,
                    R.string.login_redirection_alert_website,
                    R.string.login_redirection_alert_dismiss,
                    EnterCredentialsAlertListener(fragment, recoveryUrl))
        }
    }
}
