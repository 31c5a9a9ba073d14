/*
 * Dagger factory wrapping the Android Resources from its provider in a new ResourceHolder on each
 * get().
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.res.Resources;

import java.util.Objects;

import q.a.a.a.presentation.ResourceHolder;

public final class ResourceWrapperFactory implements Factory {
    public final ApplicationModule module;
    public final Provider<Resources> resourcesProvider;

    public ResourceWrapperFactory(ApplicationModule module, Provider<Resources> resourcesProvider) {
        this.module = module;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public Object get() {
        ApplicationModule module = this.module;
        Resources resources = resourcesProvider.get();
        // A null ApplicationModule throws NullPointerException here, after the resources have
        // already been fetched; the module is not passed on.
        Objects.requireNonNull(module);
        return new ResourceHolder(resources);
    }
}
