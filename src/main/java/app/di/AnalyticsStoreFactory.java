/*
 * Dagger factory that assembles an ApplicationState from four injected values: the Otto event bus,
 * the application Context, the set of AnalyticsService trackers and the SharedPreferences. Each
 * get() call pulls a value from every provider and constructs a fresh ApplicationState. The
 * ApplicationModule is only null-checked.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.analytics.AnalyticsService;
import app.core.state.ApplicationState;

public final class AnalyticsStoreFactory implements Factory {
    public final ApplicationModule appModule;
    public final Provider<com.squareup.otto.Bus> eventBus;
    public final Provider<Context> appContext;
    public final Provider<Set<AnalyticsService>> analyticsTrackers;
    public final Provider<SharedPreferences> sharedPreferences;

    public AnalyticsStoreFactory(ApplicationModule appModule,
                                 Provider<com.squareup.otto.Bus> eventBus,
                                 Provider<Context> appContext,
                                 Provider<Set<AnalyticsService>> analyticsTrackers,
                                 Provider<SharedPreferences> sharedPreferences) {
        this.appModule = appModule;
        this.eventBus = eventBus;
        this.appContext = appContext;
        this.analyticsTrackers = analyticsTrackers;
        this.sharedPreferences = sharedPreferences;
    }

    @Override public Object get() {
        ApplicationModule module = appModule;
        // All four providers are resolved before the module check, so any work they do happens
        // even if the module is null.
        com.squareup.otto.Bus eventBus = this.eventBus.get();
        Context appContext = this.appContext.get();
        Set<AnalyticsService> analyticsTrackers = this.analyticsTrackers.get();
        SharedPreferences sharedPreferences = this.sharedPreferences.get();
        Objects.requireNonNull(module);
        // The argument order must match the ApplicationState constructor: bus, context, trackers,
        // preferences.
        return new ApplicationState(eventBus, appContext, analyticsTrackers, sharedPreferences);
    }
}
