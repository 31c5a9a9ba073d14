/*
 * Dagger members injector that fills the payment-method dialog's presenter field from a provider
 * on each call. The raw target is cast first, so another type throws ClassCastException, and null
 * throws NullPointerException.
 */
package app.shop.ui.payment;

import javax.inject.Provider;
import java.util.Objects;

import nz.co.alvorio.android.ui.shop.PaymentMethodSelectionDialog;

import dagger.MembersInjector;

public final class PaymentMethodSelectionDialogInjector implements MembersInjector {
    public final Provider<PaymentMethodPresenter> dialogPresenterProvider;

    public PaymentMethodSelectionDialogInjector(Provider<PaymentMethodPresenter> dialogPresenterProvider) {
        this.dialogPresenterProvider = dialogPresenterProvider;
    }

    @Override
    public void injectMembers(Object target) {
        PaymentMethodSelectionDialog dialog = (PaymentMethodSelectionDialog) target;
        Objects.requireNonNull(dialog, "Cannot inject members into a null reference");
        dialog.presenter = dialogPresenterProvider.get();
    }
}
