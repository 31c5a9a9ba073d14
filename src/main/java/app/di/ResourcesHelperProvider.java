/*
 * Creates a PropertyLabelFormatter from the injected Android Resources. Each get() resolves the
 * resources, confirms the CoreModule is non-null, and returns a new formatter.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.res.Resources;

import java.util.Objects;


import app.display.PropertyLabelFormatter;

public final class ResourcesHelperProvider implements Factory {
    public final CoreModule module;
    public final Provider<Resources> resourcesProvider;

    public ResourcesHelperProvider(CoreModule coreModule, Provider<Resources> resourcesProvider) {
        this.module = coreModule;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public Object get() {
        CoreModule coreModule = this.module;
        Resources resources = this.resourcesProvider.get();
        // Nothing is read from the module; it only has to be non-null.
        Objects.requireNonNull(coreModule);
        return new PropertyLabelFormatter(resources);
    }
}
