/*
 * Error callback for recovery: it ignores the error it receives and has the fragment show
 * `originalError` for `email`. The casts throw `ClassCastException` unless the listener is an
 * `EnterCredentialsPresenter` whose view is an `EnterCredentialsFragment`.
 */
package nz.co.alvorio.android.util

import app.presenter2.EnterCredentialsPresenter
import nz.co.alvorio.android.ui.register.EnterCredentialsFragment

internal class RecoveryErrorHandler(private val listener: PostLegacyCredentialsHelper.Listener,
                                    private val originalError: Throwable,
                                    private val email: String
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        (listener as EnterCredentialsPresenter).view.let {
            (it as EnterCredentialsFragment).showLoginError(originalError, email)
        }
    }
}
