/*
 * Application object that builds the dependency component, points the shared endpoint at the
 * chosen environment and wipes session data on logout. setComponent passes this object and
 * mockStorage to the component for injection, then registers on eventBus. Nothing in this class
 * assigns eventBus, so onCreate calls setComponent before touching endPoint, componentHolder,
 * cacheManager or timeoutDetector. setMockMode swaps in either a mock-backed or the production
 * component. setEnvironment then clears user data, stores the new environment in a static field
 * and rewrites the endpoint URL. Two bus subscribers keep the savings figures in default
 * preferences in step with SavingsEvent and EmptyEventE posts.
 */
package nz.co.alvorio.android.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import au.com.koganenergy.android.app.R;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.jakewharton.threetenabp.AndroidThreeTen;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;

import nz.co.alvorio.android.model.AccountModel;
import nz.co.alvorio.android.services.DynamicEndPoint;
import nz.co.alvorio.android.ui.register.IntroActivity;

import app.core.rx.EmptyEventE;
import app.core.rx.EmptyResult;
import app.core.rx.SavingsEvent;
import app.core.state.ApplicationState;
import app.core.state.ClearableRepositories;
import app.core.state.ShopEventHandler;
import app.crashreporting.CrashReporter;
import app.di.AppConfigHolder;
import app.di.ApplicationModule;
import app.di.AppModule;
import app.di.BillingModule;
import app.di.CacheModule;
import app.di.DefaultModule;
import app.di.MockCustomerServiceModule;
import app.di.component.AppComponent;
import app.di.component.AlvoRioAppComponent;
import app.di.component.ProductionAppComponent;
import app.inject.notify.PushNotificationManager;
import app.inject.provider.SharedDependency;
import app.presenter.LogoutController;
import app.session.contracts.EnvironmentResolver;
import app.ui.util.AppUtils;

/**
 * Implementing LogoutController.LogoutCallback lets both outcomes of a remote logout end in the
 * same local logout.
 */
public class AlvorioApplication extends Application implements LogoutController.LogoutCallback {
    public static final String TAG = AlvorioApplication.class.getSimpleName();

    /**
     * Static and mutable, so one value is shared by the whole process; it starts as PRODUCTION and
     * is replaced by the resolver in onCreate or by the environment setters below.
     */
    public static Environment environment = Environment.PRODUCTION;
    public static final boolean DEBUG = false;
    public static boolean initialized;
    public AppComponent apiComponent;

    public EnvironmentResolver environmentStore;
    public ShopEventHandler mockStorage;
    public CrashReporter cacheManager;
    public TimeoutDetector timeoutDetector;
    public DynamicEndPoint endPoint;
    public Bus eventBus;
    public ApplicationState userState;
    public PushNotificationManager componentHolder;
    public ClearableRepositories sessionStore;
    public SharedPreferences preferences;
    public Object developerOptions;

    /**
     * Works from any Context because getApplicationContext returns the single Application
     * instance; the cast throws ClassCastException unless that object is an AlvorioApplication.
     */
    public static AlvorioApplication getInstance(Context context) {
        return (AlvorioApplication) context.getApplicationContext();
    }

    public static AppComponent getComponent(Context context) {
        return ((AlvorioApplication) context.getApplicationContext()).apiComponent;
    }

    @Override
    public void onLogoutSuccess() {
        logout();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * A failed remote logout is handled the same as success, so local data is cleared either way.
     */
    @Override
    public void onLogoutError(Throwable error) {
        logout();
    }

    /**
     * Clears the stored pin, the pref_nexus_imprint key and every clearable repository, then
     * resets the session fields of ApplicationState and saves it.
     */
    public void clearUserData() {
        clearPins();
        preferences.edit().remove(getString(R.string.pref_nexus_imprint)).apply();
        sessionStore.clearAll();
        ApplicationState state = this.userState;
        // Holding the state's monitor keeps other code that synchronizes on it from seeing a
        // half-reset state; the nested blocks lock the same object again, which Java allows
        // without blocking.
        synchronized (state) {
            state.demoMode = false;
            state.save();
            synchronized (state) {
                state.setAccountChanged(false);
            }
            synchronized (state) {
                state.clearCart();
                state.mFirstName = null;
                state.mLastName = null;
                state.isSkeletonKeyActive = false;
                state.selectedAccountNumber = null;
                state.selectedPropertyId = -1;
                state.clearCustomer();
            }
            // Besides the field reset above, this drops the key of the same name from the state's
            // own preferences.
            state.preferences.edit().remove("isSkeletonKeyActive").apply();
            state.mShouldShowWalkthrough = true;
            state.ot = null;
            state.os = null;
            state.mRegistrationCompleted = false;
            state.userIdentifier = null;
            // These are the four savings keys that onEvent(SavingsEvent) writes, plus the tooltip
            // counters and the last used index, removed from the default preferences of
            // state.context.
            PreferenceManager.getDefaultSharedPreferences(state.context).edit().remove("prefSavingsAmountP4")
                    .remove("prefCreditsAmountP4").remove("prefSavingsMonthsP4").remove("prefSavingsNameP4")
                    .remove(state.context.getString(R.string.pref_annotation_tooltip_time))
                    .remove(state.context.getString(R.string.pref_annotation_tooltip_count)).remove("pref_last_used_index")
                    .apply();
            state.save();
        }
    }

    /**
     * commit writes synchronously, so the pin hash is off disk before clearPins returns, unlike
     * the apply calls elsewhere.
     */
    public void clearPins() {
        getSharedPreferences(getString(R.string.preferences_fileName), MODE_PRIVATE).edit().remove("pinHash").commit();
    }

    /**
     * Removes the tooltip keys with a synchronous commit, clears the cart and all user data, and
     * only then posts EmptyResult, so bus subscribers receive it after local state is already
     * reset.
     */
    public final void logout() {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .remove(getString(R.string.pref_annotation_tooltip_time))
                .remove(getString(R.string.pref_annotation_tooltip_count)).commit();
        userState.clearCart();
        clearUserData();
        eventBus.post(new EmptyResult());
    }

    /**
     * Order matters: the component is stored and injected into this object before mockStorage is
     * injected and before eventBus is used to register.
     */
    public void setComponent(AppComponent component) {
        this.apiComponent = component;
        this.apiComponent.injectAlvorioApplication(this);
        this.apiComponent.injectShopEventHandler(mockStorage);
        eventBus.register(this);
    }

    /**
     * Sets the application to run in mock mode (canned responses), or production mode (default)
     */
    public void setMockMode(boolean inMockMode) {
        if (inMockMode) {

            // Builds the mock component by hand: each module slot the builder leaves null gets its
            // default, with MockCustomerServiceModule in the storage slot.
            AlvoRioAppComponent.ComponentBuilder builder = new AlvoRioAppComponent.ComponentBuilder(null);
            builder.appModule = new ApplicationModule(this, ThreadEnforcer.MAIN);
            if (builder.networkModule == null) {
                builder.networkModule  = new DefaultModule();
            }
            if (builder.storageModule == null) {
                builder.storageModule  = new MockCustomerServiceModule();
            }
            if (builder.authModule == null) {
                builder.authModule  = new AppModule();
            }
            if (builder.cacheModule == null) {
                builder.cacheModule  = new CacheModule();
            }
            if (builder.sessionModule == null) {
                builder.sessionModule  = new AppConfigHolder();
            }
            if (builder.logModule == null) {
                builder.logModule  = new SharedDependency();
            }
            if (builder.billingModule == null) {
                builder.billingModule  = new BillingModule();
            }
            AlvoRioAppComponent component = new AlvoRioAppComponent(builder, null);
            // setComponent runs before setEnvironment because setEnvironment reads endPoint and
            // componentHolder, which this class never assigns itself.
            setComponent(component);
            setEnvironment(Environment.MOCK);
        } else {
            // Use the production component
            ProductionAppComponent.Builder builder = new ProductionAppComponent.Builder(null);
            builder.appModule = new ApplicationModule(this, ThreadEnforcer.MAIN);
            setComponent(builder.build());
            setEnvironment(Environment.PRODUCTION);
        }

        // setEnvironment has just run clearUserData, which sets demoMode to false. For inMockMode
        // true, the check below therefore clears the customer and sets demoMode to true; for
        // false, nothing changes here.
        ApplicationState state = this.userState;
        // demoMode is made to follow mock mode, and any change clears the customer first.
        if (state.demoMode != inMockMode) {
            state.clearCustomer();
            this.userState.demoMode = inMockMode;
        }
    }

    public void setEnvironment(Environment newEnvironment) {
        environment.equals(Environment.MOCK);
        // User data is wiped before the switch so that no session from the previous environment is
        // kept alongside the new service URL.
        clearUserData();
        environment = newEnvironment;
        // getServiceUrl formats the service_url string with the environment's subdomain, except
        // that CUSTOM returns its stored value as is.
        endPoint.url = newEnvironment.getServiceUrl(this);

        componentHolder.configureAirship(this, newEnvironment);
        if (DEBUG) {
            Toast.makeText(this, "Environment: " + newEnvironment, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Acts only when DEBUG is true. If environmentStore accepts the switch, the environment and
     * URL are set and the process ends with System.exit; otherwise the intro screen is started
     * with extra intent flags.
     */
    public void switchEnvironment(Environment newEnvironment, boolean displayDomain) {
        if (DEBUG) {
            clearUserData();
            if (environmentStore != null && environmentStore.isEligible(this, componentHolder, newEnvironment, displayDomain)) {
                environment = newEnvironment;
                endPoint.url = newEnvironment.getServiceUrl(this);
                Toast.makeText(this, "Environment: " + newEnvironment, Toast.LENGTH_SHORT).show();
                System.exit(0);
            } else {
                // Otherwise go back to the intro screen
                final Intent intent = IntroActivity.createIntent(this);
                int animateFlags = AppUtils.ANIMATE_FLAGS;
                startActivity(intent.addFlags(872448000));
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Time zone rules are loaded once from the bundled TZDB asset
        AndroidThreeTen.init(this);
        ProductionAppComponent.Builder builder = new ProductionAppComponent.Builder(null);
        builder.appModule = new ApplicationModule(this, ThreadEnforcer.MAIN);
        setComponent(builder.build());

        // A null resolver or a null result keeps the current static environment, PRODUCTION by
        // default; push setup here runs only for a resolved one.
        EnvironmentResolver resolver = environmentStore;
        if (resolver != null && resolver.resolveEnvironment(this) != null) {
            // Resolve environment
            Environment env = environment = environmentStore.resolveEnvironment(this);
            componentHolder.configureAirship(this, env);
        }
        // Set on both paths, so after startup the endpoint URL matches the static environment.
        endPoint.url = environment.getServiceUrl(this);
        cacheManager.initialize(this);
        // ProcessLifecycleOwner reports app-wide foreground and background changes, not
        // per-activity ones, to timeoutDetector.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(timeoutDetector);
    }

    @Subscribe
    public void onEvent(SavingsEvent event) {
        float savingsAmount = event.savings;
        float creditsAmount = event.credits;
        // Stores the figures when either amount is positive: savings 0 with credits 12.5 is
        // stored, while both at zero or below clears the four keys. getSelectedAccount must return
        // an account here, because its power copy is saved as the name.
        if ((savingsAmount > 0f || creditsAmount > 0f)) {
            AccountModel selectedAccount = userState.getSelectedAccount();
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putFloat("prefSavingsAmountP4", savingsAmount)
                    .putFloat("prefCreditsAmountP4", creditsAmount)
                    .putInt("prefSavingsMonthsP4", event.months)
                    .putString("prefSavingsNameP4", selectedAccount.getPowerCopy())
                    .apply();
        } else {
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .remove("prefSavingsMonthsP4")
                    .remove("prefSavingsAmountP4")
                    .remove("prefCreditsAmountP4")
                    .remove("prefSavingsNameP4")
                    .apply();
        }
    }

    /**
     * Posted by DataProvider.onCustomer when the savings figures do not apply; it clears the same
     * four keys as the else branch above.
     */
    @Subscribe
    public void onEvent(EmptyEventE event) {
        // Clear savings from preferences
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .remove("prefSavingsMonthsP4")
                .remove("prefSavingsAmountP4")
                .remove("prefCreditsAmountP4")
                .remove("prefSavingsNameP4")
                .apply();
    }
}
