/*
 * Success function that hands each loaded Welcome straight to the callback's onWelcome.
 */
package nz.co.alvorio.android.interactor

import app.presenter.WelcomePresenter.WelcomeCallback
import nz.co.alvorio.android.model.Welcome

public class WelcomeFunction(private val listener: WelcomeCallback) : (Welcome) -> Unit {

  override fun invoke(welcome: Welcome) {
    listener.onWelcome(welcome)
  }
}
