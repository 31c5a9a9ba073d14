/*
 * Success function for marking notifications read: the Response is ignored, and only onMarkedRead
 * is called on the callback.
 */
package nz.co.alvorio.android.interactor

import app.presenter.MarkNotificationsReadPresenter.MarkNotificationsReadCallback
import retrofit.client.Response

public class MarkedReadHandler(private val listener: MarkNotificationsReadCallback) : (Response) -> Unit {

  override fun invoke(response: Response) {
    listener.onMarkedRead()
  }
}
