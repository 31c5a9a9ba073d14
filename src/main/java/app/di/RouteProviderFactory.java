/*
 * Dagger factory creating a ViewWrapper around the ContactUsView held by its ConfigHolder, read at
 * each get() because that field is mutable.
 */
package app.di;

import dagger.internal.Factory;
import app.presenter2.ViewWrapper;

public final class RouteProviderFactory implements Factory {
    public final ConfigHolder config;

    public RouteProviderFactory(ConfigHolder config) {
        this.config = config;
    }

    @Override
    public Object get() {
        ConfigHolder configHolder = this.config;
        return new ViewWrapper(configHolder.config);
    }
}
