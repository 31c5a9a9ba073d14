/*
 * Dagger factory that assembles a NavigationDrawerPresenter from the view held by a
 * BaseViewModelFactory module and six provided dependencies. The static create method returns a
 * new factory over the same arguments, typed as Factory of NavigationDrawerPresenter. Each get
 * call queries every provider once, null-checks the module and builds a fresh presenter; only the
 * Context's Resources reach the presenter, not the Context itself.
 */
package app.di;

import android.content.Context;

import java.util.Objects;

import app.core.state.ApplicationState;
import q.a.a.a.presentation.alerts.AlertPreferences;
import app.presenter.CustomerInteractor;
import app.ui.orientation.OrientationChecker;
import app.settings.SecurityChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.alvorio.android.presenter.NavigationDrawerPresenter;

public final class NavigationDrawerPresenterFactory implements Factory {
    /**
     * Only its view field is used, as the presenter's first argument.
     */
    public final BaseViewModelFactory module;

    /**
     * Field names below do not follow their types; each provider's type parameter shows what it
     * supplies, in the order the presenter constructor takes them.
     */
    public final Provider<ApplicationState> analytics;

    public final Provider<CustomerInteractor> userService;

    public final Provider<OrientationChecker> productStore;

    public final Provider<AlertPreferences> cacheStore;

    public final Provider<SecurityChecker> settings;

    public final Provider<Context> context;

    public NavigationDrawerPresenterFactory(
            BaseViewModelFactory module,
            Provider<ApplicationState> analytics,
            Provider<CustomerInteractor> userService,
            Provider<OrientationChecker> productStore,
            Provider<AlertPreferences> cacheStore,
            Provider<SecurityChecker> settings,
            Provider<Context> context) {
        this.module = module;
        this.analytics = analytics;
        this.userService = userService;
        this.productStore = productStore;
        this.cacheStore = cacheStore;
        this.settings = settings;
        this.context = context;
    }

    /**
     * Stores the arguments without null checks, so a null provider fails only when get runs.
     */
    public static Factory<NavigationDrawerPresenter> create(
            BaseViewModelFactory module,
            Provider<ApplicationState> analytics,
            Provider<CustomerInteractor> userService,
            Provider<OrientationChecker> productStore,
            Provider<AlertPreferences> cacheStore,
            Provider<SecurityChecker> settings,
            Provider<Context> context) {
        return new NavigationDrawerPresenterFactory(module, analytics, userService, productStore, cacheStore, settings, context);
    }

    @Override
    public Object get() {
        BaseViewModelFactory module = this.module;
        // Providers are queried in constructor order before the module check, so their objects are
        // created even when a null module makes the call throw.
        ApplicationState applicationState = this.analytics.get();
        CustomerInteractor customerInteractor = this.userService.get();
        OrientationChecker orientationChecker = this.productStore.get();
        AlertPreferences alertPreferences = this.cacheStore.get();
        SecurityChecker securityChecker = this.settings.get();
        Context context = this.context.get();
        Objects.requireNonNull(module);
        // getResources runs on every get, so a null Context throws NullPointerException here.
        NavigationDrawerPresenter  navigationDrawerPresenter= new NavigationDrawerPresenter(module.view, applicationState, customerInteractor, orientationChecker, alertPreferences, securityChecker,context.getResources());
        return navigationDrawerPresenter;
    }
}
