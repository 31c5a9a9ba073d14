/*
 * Dagger factory that asks the Retrofit RestAdapter from its provider to create an implementation
 * of the AppCenterService interface, so each get call returns a proxy whose methods send requests
 * through that adapter. The CacheModule is only null-checked.
 */
package app.di;

import java.util.Objects;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import nz.co.alvorio.android.core.AppCenterService;

import retrofit.RestAdapter;

public final class AppCenterServiceFactory implements Factory {
    public final CacheModule module;

    public final Provider<RestAdapter> restAdapter;

    public AppCenterServiceFactory(
            CacheModule module,
            Provider<RestAdapter> restAdapter) {
        this.module = module;
        this.restAdapter = restAdapter;
    }

    @Override
    public Object get() {
        CacheModule module = this.module;
        RestAdapter restAdapter = this.restAdapter.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(restAdapter, "restAdapter");
        Object create = restAdapter.create(AppCenterService.class);
        // Throws if create returned null, so get never hands out null here.
        Intrinsics.checkNotNullExpressionValue(create, "restAdapter.create(AppCenterService::class.java)");
        return (AppCenterService) create;
    }
}
