package app.presenter;

import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.ui.loading.LoadingDialog;
import nz.co.alvorio.android.ui.register.ForgotPasswordFragment;

import app.presenter2.VoucherPresenter;

import v.c;

public class ForgotPasswordSubscriber implements c {
    
    public final LoginInteractor.LoginCallback presenter;

    public ForgotPasswordSubscriber(final LoginInteractor interactor, final LoginInteractor.LoginCallback callback2) {
        this.presenter = callback2;
    }

    @Override
    public void a() {
        final LoginInteractor.LoginCallback callback = this.presenter;
        final VoucherPresenter voucherPresenter = (VoucherPresenter) callback;
        LoadingDialog.dismissLoadingDialog(((ForgotPasswordFragment) voucherPresenter.fragment).E3());
        ((ForgotPasswordFragment) voucherPresenter.fragment).resultView.showSuccess();
    }

    @Override
    public void b(Object o) {
        final Void void1 = (Void) o;
    }

    @Override
    public void d(final Throwable error) {
        final LoginInteractor.LoginCallback callback = this.presenter;
        final VoucherPresenter voucherPresenter = (VoucherPresenter) callback;
        LoadingDialog.dismissLoadingDialog(((ForgotPasswordFragment) voucherPresenter.fragment).E3());
        final AbstractServiceError fromThrowable = AbstractServiceError.fromThrowable(error);
        ((ForgotPasswordFragment)voucherPresenter.fragment).resultView.showError(fromThrowable);
    }

}
