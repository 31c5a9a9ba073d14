package app.di;

import java.util.Objects;

import app.core.state.ApplicationState;
import app.ui.util.ClientHolder;

public final class ReportPresenterFactory implements l.b.b {
    public final AnalyticsModule module;
    public final n.a.a<ApplicationState> stateProvider;

    public ReportPresenterFactory(AnalyticsModule module, n.a.a<ApplicationState> stateProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
    }

    /**
     * Each call builds a new ClientHolder over the provided state; the module is null-checked but
     * not otherwise used.
     */
    @Override
    public Object get() {
        AnalyticsModule module = this.module;
        ApplicationState state = stateProvider.get();
        Objects.requireNonNull(module);
        o.h.b.g.e(state, "state");
        return new ClientHolder(state);
    }
}
