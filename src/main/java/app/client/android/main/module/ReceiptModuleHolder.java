package app.client.android.main.module;

/**
 * Module argument of AppComponent.createPaymentDateChangeSuccess. Its screen is not in the tree, so no
 * factory reads anything from it.
 */
public class ReceiptModuleHolder {
}
