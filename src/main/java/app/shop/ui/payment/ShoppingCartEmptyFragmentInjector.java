/*
 * Dagger members injector that sets the empty-cart fragment's presenter from its provider on each
 * call. A null target is rejected with NullPointerException, and a target of another type fails
 * the cast.
 */
package app.shop.ui.payment;

import javax.inject.Provider;
import java.util.Objects;

import nz.co.alvorio.android.ui.shop.ShoppingCartEmptyFragment;

import app.presenter2.ShoppingCartEmptyPresenter;
import dagger.MembersInjector;

public final class ShoppingCartEmptyFragmentInjector implements MembersInjector {
    public final Provider<ShoppingCartEmptyPresenter> resultsProvider;

    public ShoppingCartEmptyFragmentInjector(Provider<ShoppingCartEmptyPresenter> resultsProvider) {
        this.resultsProvider = resultsProvider;
    }

    @Override
    public void injectMembers(Object target) {
        ShoppingCartEmptyFragment fragment = (ShoppingCartEmptyFragment) target;
        Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
        fragment.presenter = ((ShoppingCartEmptyPresenter) this.resultsProvider.get());
    }
}
