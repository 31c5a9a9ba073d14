package app.di;

import app.core.state.ApplicationState;
import app.presenter2.PowerpacksEventHandler;
import n.a.a;

public final class ProductInteractorFactory implements l.b.b<PowerpacksEventHandler> {

    public final CountedRefHolder module;
    public final a<k.h.a.b> settingsProvider;
    public final a<ApplicationState> trackerProvider;

    public ProductInteractorFactory(CountedRefHolder module,
                              a<k.h.a.b> settingsProvider,
                              a<ApplicationState> trackerProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public PowerpacksEventHandler get() {
        final k.h.a.b bus = settingsProvider.get();
        final ApplicationState applicationState = trackerProvider.get();
        // module.source and module.count are read on each get() rather than being captured in the
        // constructor. A null module fails here, after both providers were queried.
        return new PowerpacksEventHandler(
                module.source,
                module.count,
                bus,
                applicationState
        );
    }
}
