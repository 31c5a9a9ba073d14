package app.shop.ui.payment;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.presenter.PaymentMethodsInteractor;
import java.util.List;
import java.util.Objects;
import nz.co.alvorio.android.model.PaymentMethod;

/**
 * Sends the chosen payment method to the interactor so it becomes the selected account's preferred
 * method. Loading, the result and errors are reported to the view.
 */
public final class PaymentMethodPresenter {
    public final PaymentMethodView view;

    public PaymentMethod selectedPaymentMethod;

    public final ApplicationState userState;
    public final AnalyticsTracker analytics;
    public final PaymentMethodsInteractor interactor;

    public boolean initialized;

    public PaymentMethodPresenter(
            final PaymentMethodView view,
            final ApplicationState userState,
            final AnalyticsTracker paymentMethodAnalytics,
            final PaymentMethodsInteractor postPreferredPaymentMethodInteractor
    ) {
        this.view = view;
        this.userState = userState;
        this.analytics = paymentMethodAnalytics;
        this.interactor = postPreferredPaymentMethodInteractor;

        initialized = true;
    }

    /**
     * A method can be selected only when it is non-null and not already preferred, so tapping the
     * current preferred method sends no request.
     */
    public boolean isSelectable(final PaymentMethod paymentMethod) {
        return paymentMethod != null && !paymentMethod.isPreferred();
    }

    public void setDefaultPaymentMethod(final PaymentMethod paymentMethod) {
        // A null method throws before showLoading, so the view is never put into a loading state
        // for it.
        if (paymentMethod == null) throw new IllegalArgumentException("Payment method selector with no payment method set.");

        view.showLoading();
        interactor.interact(
                userState.getSelectedAccountNumber(),
                paymentMethod.getId(),
                Objects.requireNonNull(paymentMethod.getPaymentMethodType()),
                new PaymentMethodsInteractor.PaymentMethodsCallback() {
                    @Override
                    public void onPaymentMethods(final List<PaymentMethod> paymentMethods) {
                        // Loading is hidden first on both the success and error paths.
                        view.hideLoading();

                        // Set the payments in the Account
                        //noinspection ConstantConditions
                        userState.getSelectedAccount().setPaymentMethods((List) paymentMethods);

                        // Set selected payment method back!
                        paymentMethod.setPreferred(true);
                        // The view gets the caller's own instance, now marked preferred, not an
                        // element of the returned list.
                        view.showPaymentMethodSet(paymentMethod);
                    }

                    @Override
                    public void onPaymentMethodsError(final Throwable cause) {
                        view.hideLoading();
                        view.showError(cause);
                    }

                    // Completion needs no work, because the success and error callbacks already
                    // hide loading.
                    @Override
                    public void onPaymentMethodsComplete() {
                    }
                }
        );
    }

    /**
     * The add button opens the payment method preferences page for the selected property.
     */
    public void onShowTitleClicked() {
        view.showTitle(userState.getSelectedPropertyConsumerId());
    }

    /**
     * A tapped row becomes the selection; the save-preferred checkbox shows only when saving is
     * allowed and the method can be made preferred.
     */
    public void onPaymentMethodSelected(final PaymentMethod paymentMethod) {
        selectedPaymentMethod = paymentMethod;
        view.setRefreshEnabled(initialized && isSelectable(paymentMethod));
    }

    /**
     * With no checked row nothing happens. Otherwise the selection is saved as preferred when
     * asked and allowed, or handed straight to the view.
     */
    public void onSelectionConfirmed(final int checkedPosition, final boolean savePreferred) {
        if (checkedPosition == -1 || selectedPaymentMethod == null) {
            return;
        }
        if (initialized && savePreferred && isSelectable(selectedPaymentMethod)) {
            setDefaultPaymentMethod(selectedPaymentMethod);
        } else {
            view.showPaymentMethodSet(selectedPaymentMethod);
        }
    }
}
