/*
 * Dagger factory that builds a new MeterReadingStatus from four provided dependencies: the Android
 * Context, ApplicationState, CrashReporter and JustNowFormatter. It holds no module object.
 */
package app.di;

import android.content.Context;

import app.core.state.ApplicationState;
import q.a.a.a.presentation.MeterReadingStatus;
import app.crashreporting.CrashReporter;
import app.ui.sidenav.drawer.JustNowFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextServiceFactory implements Factory {
    public final Provider<Context> context;

    /**
     * Field names do not follow their types; the type parameter of each provider shows what it
     * supplies to MeterReadingStatus.
     */
    public final Provider<ApplicationState> analyticsClient;

    public final Provider<CrashReporter> networkClient;

    public final Provider<JustNowFormatter> store;

    public ContextServiceFactory(
            Provider<Context> context,
            Provider<ApplicationState> analyticsClient,
            Provider<CrashReporter> networkClient,
            Provider<JustNowFormatter> store) {
        this.context = context;
        this.analyticsClient = analyticsClient;
        this.networkClient = networkClient;
        this.store = store;
    }

    @Override
    public Object get() {
        // Each provider is queried once per call, in argument order, and results go straight to
        // the constructor with no null checks.
        MeterReadingStatus meterReadingStatus = new MeterReadingStatus(context.get(), analyticsClient.get(), networkClient.get(), store.get());
        return meterReadingStatus;
    }
}
