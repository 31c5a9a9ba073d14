/*
 * Creates a new ShopEventHandler on each get() and registers it with the provided Otto bus before
 * returning it, so every handler handed out is already subscribed.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;

import app.core.state.ShopEventHandler;

public final class BusRegisteredFactory implements Factory {
    public final ApplicationModule module;
    public final Provider<com.squareup.otto.Bus> busProvider;

    public BusRegisteredFactory(ApplicationModule module, Provider<com.squareup.otto.Bus> busProvider) {
        this.module = module;
        this.busProvider = busProvider;
    }

    @Override
    public Object get() {
        ApplicationModule module = this.module;
        com.squareup.otto.Bus bus = this.busProvider.get();
        // A null module throws here, after the bus is obtained but before any handler is created
        // or registered.
        Objects.requireNonNull(module);
        ShopEventHandler handler = new ShopEventHandler();
        // the handler is attached to the bus before it is handed out
        bus.register(handler);
        return handler;
    }
}
