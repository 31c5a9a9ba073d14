package app.di;

import java.util.Objects;

import app.core.state.ShopEventHandler;

public final class BusRegisteredFactory implements l.b.b {
    public final ApplicationModule module;
    public final n.a.a<k.h.a.b> busProvider;

    public BusRegisteredFactory(ApplicationModule module, n.a.a<k.h.a.b> busProvider) {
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
