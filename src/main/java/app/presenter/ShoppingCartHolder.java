package app.presenter;

import nz.co.alvorio.android.core.ShoppingCart;

import app.core.state.ApplicationState;

public class ShoppingCartHolder {
    public final ShoppingCart shoppingCart;
    public final ApplicationState appState;

    /**
     * The constructor takes the application state first and the cart second.
     */
    public ShoppingCartHolder(ApplicationState appState, ShoppingCart shoppingCart) {
        this.appState = appState;
        this.shoppingCart = shoppingCart;
    }


}
