/*
 * Dagger factory that passes through the DailyUsageDateListener from its provider, with null
 * checks on the module and on the listener.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;

import app.ui.dailyusage.controls.DailyUsageDateListener;

public final class NonNullServiceFactory implements Factory {
    public final HomeActivityModule module;
    public final Provider<DailyUsageDateListener> serviceProvider;

    public NonNullServiceFactory(HomeActivityModule module, Provider<DailyUsageDateListener> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public Object get() {
        HomeActivityModule module = this.module;
        DailyUsageDateListener listener = serviceProvider.get();
        Objects.requireNonNull(module);
        // A null listener throws NullPointerException with the message shown, so consumers of this
        // binding never receive null.
        Objects.requireNonNull(listener, "Cannot return null from a non-@Nullable @Provides method");
        return listener;
    }
}
