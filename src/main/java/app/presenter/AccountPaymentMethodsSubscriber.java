/*
 * Receives a list of payment methods and stores it on the customer account with the captured
 * account number. It then sets the cart's payment method to that account's preferred method. The
 * preferred method is read after the new list is stored.
 */
package app.presenter;

import java.util.List;

import nz.co.alvorio.android.model.Account;

import rx.functions.Action1;

public final class AccountPaymentMethodsSubscriber implements Action1 {
    public final PaymentMethodsInteractor interactor;
    public final String accountNumber;

    public AccountPaymentMethodsSubscriber(PaymentMethodsInteractor paymentMethodsInteractor, String str) {
        this.interactor = paymentMethodsInteractor;
        this.accountNumber = str;
    }

    @Override
    public final void call(Object obj) {
        PaymentMethodsInteractor paymentMethodsInteractor = this.interactor;
        String str = this.accountNumber;
        List list = (List) obj;
        Account account = paymentMethodsInteractor.state.getCustomer().getAccount(str);
        account.setPaymentMethods(list);
        paymentMethodsInteractor.state.getCart().paymentMethod = account.getPreferredPaymentMethod();
    }
}
