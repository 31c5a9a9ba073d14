/*
 * Screen operations a payment-method presenter calls: the list of methods, loading and error
 * states, confirming the chosen method, per-row preferred flags, the title and the refresh
 * control.
 */
package app.shop.ui.payment;

import java.util.List;
import nz.co.alvorio.android.model.PaymentMethod;

public interface PaymentMethodView {
    void showTitle(int titleResourceId);
    void showPaymentMethods(List<PaymentMethod> paymentMethods);
    void showError(Throwable cause);
    void showPaymentMethodSet(PaymentMethod paymentMethod);
    void showLoading();
    void hideLoading();
    void setRefreshEnabled(boolean enabled);
    void setPaymentMethodPreferred(int position, boolean preferred);
    void onRetry();
}
