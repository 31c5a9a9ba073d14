/*
 * Observer for a password reset request that drives a ForgotPasswordFragment through the callback.
 * That callback must be a VoucherPresenter whose fragment field holds a ForgotPasswordFragment.
 * The request carries no value, so onNext only casts to Void, and completion is what signals
 * success. On completion or error the loading dialog is dismissed first. The host then either
 * shows the reset-sent screen or receives the error.
 */
package app.presenter;

import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.ui.loading.LoadingDialog;
import nz.co.alvorio.android.ui.register.ForgotPasswordFragment;

import app.presenter2.VoucherPresenter;

import rx.Observer;

public class ForgotPasswordSubscriber implements Observer {
    
    public final LoginInteractor.LoginCallback presenter;

    public ForgotPasswordSubscriber(final LoginInteractor interactor, final LoginInteractor.LoginCallback callback2) {
        this.presenter = callback2;
    }

    @Override
    public void onCompleted() {
        final LoginInteractor.LoginCallback callback = this.presenter;
        final VoucherPresenter voucherPresenter = (VoucherPresenter) callback;
        // requireActivity throws if the fragment is no longer attached to an activity.
        LoadingDialog.dismissLoadingDialog(((ForgotPasswordFragment) voucherPresenter.fragment).requireActivity());
        ((ForgotPasswordFragment) voucherPresenter.fragment).host.showPasswordResetSent();
    }

    @Override
    public void onNext(Object o) {
        final Void void1 = (Void) o;
    }

    @Override
    public void onError(final Throwable error) {
        final LoginInteractor.LoginCallback callback = this.presenter;
        final VoucherPresenter voucherPresenter = (VoucherPresenter) callback;
        LoadingDialog.dismissLoadingDialog(((ForgotPasswordFragment) voucherPresenter.fragment).requireActivity());
        // fromThrowable converts the raw Throwable into the service error type that the host's
        // onServiceError takes.
        final AbstractServiceError fromThrowable = AbstractServiceError.fromThrowable(error);
        ((ForgotPasswordFragment)voucherPresenter.fragment).host.onServiceError(fromThrowable);
    }

}
