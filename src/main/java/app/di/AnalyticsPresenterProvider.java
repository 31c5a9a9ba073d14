/*
 * Builds a PaymentOptionsPresenterParams from the ViewModule's view and three injected values: the
 * application state, an Android Context and an AnalyticsTracker. Each get() resolves all three
 * providers first, then checks every input for null, then constructs a new instance.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

import java.util.Objects;


import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.paymentoptions.PaymentOptionsPresenterParams;

public final class AnalyticsPresenterProvider implements Factory {
    public final ViewModule module;
    public final Provider<ApplicationState> stateProvider;
    public final Provider<Context> contextProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;

    public AnalyticsPresenterProvider(ViewModule viewModule, Provider<ApplicationState> stateProvider, Provider<Context> contextProvider, Provider<AnalyticsTracker> analyticsProvider) {
        this.module = viewModule;
        this.stateProvider = stateProvider;
        this.contextProvider = contextProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        ViewModule viewModule = this.module;
        ApplicationState applicationState = this.stateProvider.get();
        Context context = this.contextProvider.get();
        AnalyticsTracker analyticsTracker = this.analyticsProvider.get();
        // The module is checked only after every provider has already run, so a null module still
        // triggers their resolution before it fails.
        Objects.requireNonNull(viewModule);
        // Kotlin's check throws a NullPointerException that names the parameter, so a provider
        // returning null shows up as "state", "context" or "analytics".
        Intrinsics.checkNotNullParameter(applicationState, "state");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analyticsTracker, "analytics");
        // The constructor takes the tracker before the context, the reverse of the order in which
        // they were resolved.
        return new PaymentOptionsPresenterParams(viewModule.view, applicationState, analyticsTracker, context);
    }
}
