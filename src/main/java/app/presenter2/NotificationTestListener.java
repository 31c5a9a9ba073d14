/*
 * Forwards a customer update result to NotificationTestPresenter's view: success calls onNext, and
 * failure passes the service error's message to onCode.
 */
package app.presenter2;

import nz.co.alvorio.android.services.dto.BaseResponse;
import nz.co.alvorio.android.services.exception.AbstractServiceError;

import app.presenter.CustomerUpdater;

public final class NotificationTestListener implements CustomerUpdater.CustomerUpdateCallback {
    public final NotificationTestPresenter presenter;

    public NotificationTestListener(NotificationTestPresenter notificationTestPresenter) {
        this.presenter = notificationTestPresenter;
    }

    @Override
    public void onUpdateSuccess(BaseResponse baseResponse) {
        this.presenter.view.onNext();
    }

    @Override
    public void onUpdateError(Throwable th) {
        NotificationTestPresenter notificationTestPresenter = this.presenter;
        // The throwable is turned into a service error first, so the view receives only its
        // message string.
        notificationTestPresenter.view.onCode(AbstractServiceError.fromThrowable(th).getMessage());
    }
}
