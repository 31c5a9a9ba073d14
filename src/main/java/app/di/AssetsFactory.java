/*
 * Supplies the AssetManager of the application held by the ApplicationModule.
 */
package app.di;

import android.content.res.AssetManager;

import java.util.Objects;

import dagger.internal.Factory;

public final class AssetsFactory implements Factory {
    public final ApplicationModule appModule;

    public AssetsFactory(ApplicationModule appModule) {
        this.appModule = appModule;
    }

    @Override public Object get() {
        AssetManager assets = appModule.application.getAssets();
        // If getAssets returns null this throws with the given message, so dependents never
        // receive null.
        Objects.requireNonNull(assets, "Cannot return null from a non-@Nullable @Provides method");
        return assets;
    }
}
