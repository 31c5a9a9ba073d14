package app.di.component;

/**
 * Obtained from AppComponent.createPaymentDateChangeSuccess, which takes a ReceiptModuleHolder
 * argument. The tree holds no screen that this injector serves, so it declares no inject method.
 */
public interface PaymentDateChangeSuccessFragmentInjector {
}
