package app.di.component;

/**
 * Obtained from AppComponent.createChooseItemsListForPayment, which takes a ProductViewModule2
 * argument. The tree holds no screen that this injector serves, so it declares no inject method.
 */
public interface ChooseShoppingCartItemsListFragmentInjector {
}
