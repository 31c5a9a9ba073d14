package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;

import app.core.state.ShopEventHandler;

public final class BusRegisteredFactory implements Factory {
    public final ApplicationModule module;
    public final Provider<k.h.a.b> busProvider;

    public BusRegisteredFactory(ApplicationModule module, Provider<k.h.a.b> busProvider) {
        this.module = module;
        this.busProvider = busProvider;
    }

    @Override
    public Object get() {
        ApplicationModule module = this.module;
        k.h.a.b bus = this.busProvider.get();
        Objects.requireNonNull(module);
        // Each get() creates a separate handler and passes it to bus.d, so repeated calls attach
        // several handlers.
        ShopEventHandler handler = new ShopEventHandler();
        // the handler is attached to the bus before it is handed out
        bus.d(handler);
        return handler;
    }
}
