/*
 * Adapts the callback to a (Throwable) -> Unit so that a stream error goes to onMarkReadError.
 */
package nz.co.alvorio.android.interactor

import app.presenter.MarkNotificationsReadPresenter.MarkNotificationsReadCallback

public class MarkReadErrorHandler(private val listener: MarkNotificationsReadCallback) : (Throwable) -> Unit {

  override fun invoke(error: Throwable) {
    listener.onMarkReadError(error)
  }
}
