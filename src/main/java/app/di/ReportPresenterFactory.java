/*
 * Dagger factory that wraps the ApplicationState from its provider in a new ClientHolder, after
 * null-checking the module.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;

import app.core.state.ApplicationState;
import app.ui.util.ClientHolder;

public final class ReportPresenterFactory implements Factory {
    public final AnalyticsModule module;
    public final Provider<ApplicationState> stateProvider;

    public ReportPresenterFactory(AnalyticsModule module, Provider<ApplicationState> stateProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule module = this.module;
        ApplicationState state = stateProvider.get();
        Objects.requireNonNull(module);
        // Kotlin null check: a null state throws NullPointerException naming "state" before
        // ClientHolder is built; the module check above runs first.
        Intrinsics.checkNotNullParameter(state, "state");
        return new ClientHolder(state);
    }
}
