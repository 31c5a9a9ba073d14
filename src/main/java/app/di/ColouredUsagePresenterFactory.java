/*
 * Dagger factory that creates a ColouredUsageListPresenter from the view held by its
 * ColouredUsageFactory and a ColourSchemeFactory taken from its provider. Each get() returns a new
 * presenter, and both inputs are checked for null before construction.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.presenter2.ColouredUsageListPresenter;
import app.ui.colour.ColourSchemeFactory;

public final class ColouredUsagePresenterFactory implements Factory {
    public final ColouredUsageFactory view;
    public final Provider<ColourSchemeFactory> colouredUsageListFactory;

    public ColouredUsagePresenterFactory(ColouredUsageFactory view,
                                         Provider<ColourSchemeFactory> colouredUsageListFactory) {
        this.view = view;
        this.colouredUsageListFactory = colouredUsageListFactory;
    }

    @Override public Object get() {
        ColouredUsageFactory module = view;
        ColourSchemeFactory colouredUsageListFactory = this.colouredUsageListFactory.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(colouredUsageListFactory, "colouredUsageListFactory");
        // The view comes from the module, not from a provider, so every presenter this factory
        // builds gets the same view instance.
        return new ColouredUsageListPresenter(module.view, colouredUsageListFactory);
    }
}
