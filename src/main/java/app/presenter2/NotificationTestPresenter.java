/*
 * After the selected account loads, consults the security checker and tells the view which outcome
 * applies, with onSkip before and hideLoading after. An account load error becomes a service error
 * on the view.
 */
package app.presenter2;

import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.services.exception.AbstractServiceError;

import app.analytics.AnalyticsTracker;
import app.presenter.CustomerUpdater;
import app.presenter.SelectedAccountInteractor;
import app.settings.SecurityChecker;
import app.ui.contract.ErrorView;

public final class NotificationTestPresenter implements SelectedAccountInteractor.SelectedAccountCallback {
    public final ErrorView view;

    public final SelectedAccountInteractor getSelectedAccountInteractor;

    public final CustomerUpdater notificationTestInteractor;

    public final SecurityChecker notificationRestrictions;

    public final AnalyticsTracker analytics;

    public NotificationTestPresenter(ErrorView errorView, SelectedAccountInteractor selectedAccountInteractor, CustomerUpdater customerUpdater, SecurityChecker securityChecker, AnalyticsTracker analyticsTracker) {
        this.view = errorView;
        this.getSelectedAccountInteractor = selectedAccountInteractor;
        this.notificationTestInteractor = customerUpdater;
        this.notificationRestrictions = securityChecker;
        this.analytics = analyticsTracker;
    }

    @Override
    public void onAccountLoaded(Account account) {
        // onSkip runs on every loaded account before either check.
        this.view.onSkip();
        // Bypass is checked first, so if both checks hold only onAccept runs. If neither holds,
        // nothing runs between onSkip and hideLoading.
        if (this.notificationRestrictions.isBypassed()) {
            this.view.onAccept();
        } else if (this.notificationRestrictions.isCompromised()) {
            this.view.onDecline();
        }
        // hideLoading runs on every loaded account, after any outcome call.
        this.view.hideLoading();
    }

    @Override
    public void onAccountError(Throwable th) {
        // This path reports the error only and makes no hideLoading call.
        this.view.onServiceError(AbstractServiceError.fromThrowable(th));
    }
}
