/*
 * Builds a HomePropertyListener from a HomeNavigationPresenter and a HomeTabHelper, both resolved
 * from providers on each get call. The HomeActivityModule is held but contributes nothing beyond a
 * null check.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;


import app.presenter2.HomeNavigationPresenter;
import app.ui.home.HomePropertyListener;
import app.ui.home.HomeTabHelper;

public final class ShoppingFactory implements Factory {
    public final HomeActivityModule module;

    public final Provider<HomeNavigationPresenter> presenterProvider;

    public final Provider<HomeTabHelper> viewProvider;


    public ShoppingFactory(
            HomeActivityModule module,
            Provider<HomeNavigationPresenter> presenterProvider,
            Provider<HomeTabHelper> viewProvider
    ) {
        this.module = module;
        this.presenterProvider = presenterProvider;
        this.viewProvider = viewProvider;
    }



    @Override
    public Object get() {
        final HomeActivityModule module = this.module;
        final HomeNavigationPresenter presenter = presenterProvider.get();
        final HomeTabHelper view = viewProvider.get();
        // The check comes after both providers run, so their get calls happen even when the module
        // is null and the call then throws.
        Objects.requireNonNull(module);
        return new HomePropertyListener(presenter, view);
        }
}
