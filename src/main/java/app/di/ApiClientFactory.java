/*
 * Creates an AssetJsonLoader from the asset manager and the Gson instance supplied by its
 * providers, each time get is called.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.res.AssetManager;

import java.util.Objects;


import app.ui.util.AssetJsonLoader;

public final class ApiClientFactory implements Factory {

    public final ApplicationModule module;

    public final Provider<AssetManager> assetsProvider;

    public final Provider<com.google.gson.Gson> gsonProvider;



    public ApiClientFactory(
            ApplicationModule module,
            Provider<AssetManager> assetsProvider,
            Provider<com.google.gson.Gson> gsonProvider
    ) {

        this.module = module;
        this.assetsProvider = assetsProvider;
        this.gsonProvider = gsonProvider;
    }


    @Override
    public Object get() {
        final ApplicationModule module = this.module;
        final AssetManager assets = assetsProvider.get();
        final com.google.gson.Gson gson = gsonProvider.get();
        // The module contributes nothing to the loader. This check only makes get throw
        // NullPointerException for a null module, and it runs after both providers have already
        // been resolved.
        Objects.requireNonNull(module);

          return new AssetJsonLoader(assets, gson);
       }


}
