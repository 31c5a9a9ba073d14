/*
 * Wraps the provided Android Resources in a new UnitLabelFormatter on each get(), after checking
 * that the module is non-null.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.res.Resources;

import java.util.Objects;

import app.display.UnitLabelFormatter;

public final class LocalizedResourcesFactory implements Factory {
    public final ApplicationModule module;
    public final Provider<Resources> resourcesProvider;

    public LocalizedResourcesFactory(ApplicationModule module, Provider<Resources> resourcesProvider) {
        this.module = module;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public Object get() {
        ApplicationModule module = this.module;
        Resources resources = this.resourcesProvider.get();
        // Runs after the resources provider, which is therefore queried even when the module is
        // null.
        Objects.requireNonNull(module);
        return new UnitLabelFormatter(resources);
    }
}
