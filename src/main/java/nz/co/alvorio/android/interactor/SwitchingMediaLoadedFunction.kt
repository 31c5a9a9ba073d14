/*
 * Accepts a list of any element type and passes it on as List<SwitchingMedia>; this is an
 * unchecked cast, so the elements are not verified here.
 */
package nz.co.alvorio.android.interactor

import app.presenter.SwitchingMediaLoader.SwitchingMediaCallback

public class SwitchingMediaLoadedFunction(private val listener: SwitchingMediaCallback) : (List<*>) -> Unit {
  override fun invoke(switchingMedia: List<*>) {
    listener.onSwitchingMediaLoaded(switchingMedia as List<nz.co.alvorio.android.model.SwitchingMedia>)
  }
}
