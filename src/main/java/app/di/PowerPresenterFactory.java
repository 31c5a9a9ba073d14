/*
 * Builds a PinLoginPresenter from the RouterModule's dependency field plus thirteen injected
 * collaborators: application state, an Otto Bus, a request interactor, several preference and PIN
 * stores, a metrics reporter, a logout controller and a timeout detector. The static create method
 * forwards its fourteen arguments to the constructor, and get() calls each provider once before
 * constructing a new presenter. Several field names differ from the types they supply, so wiring
 * should be matched by generic type, not by name.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.core.state.ApplicationState;
import app.presenter.BooleanRequestInteractor;
import app.presenter.DeviceMetricsReporter;
import app.presenter.ImprintPreferences;
import app.presenter.LogoutController;
import app.presenter.PinStore;
import app.presenter.PinStore2;
import app.presenter.PreferenceStore;
import app.presenter.PreferencesHolder;
import app.presenter.PreferencesStore;
import app.presenter.PreferencesWrapper;
import app.presenter2.PinLoginPresenter;
import nz.co.alvorio.android.core.TimeoutDetector;

public final class PowerPresenterFactory implements Factory<PinLoginPresenter> {

    /**
     * The module is read only inside get(), for its dependency field, which becomes the
     * presenter's first argument; it is read on every call, not captured when the factory is
     * constructed.
     */
    public final RouterModule module;
    public final Provider<ApplicationState> configProvider;
    /**
     * Despite its name, this supplies the Otto Bus; likewise accountProvider, sessionProvider and
     * paymentProvider supply PreferencesWrapper, PreferenceStore and PreferencesStore, three
     * distinct types that are easy to swap by mistake.
     */
    public final Provider<com.squareup.otto.Bus> settingsProvider;
    public final Provider<BooleanRequestInteractor> interactorProvider;
    public final Provider<PreferencesWrapper> accountProvider;
    public final Provider<PreferenceStore> sessionProvider;
    public final Provider<PreferencesStore> paymentProvider;
    /**
     * billingProvider yields PinStore2 and preferencesProvider yields PinStore, the type
     * PostQuestionPreferencesFactory produces; they are passed in that order, PinStore2 before
     * PinStore.
     */
    public final Provider<PinStore2> billingProvider;
    public final Provider<PinStore> preferencesProvider;
    public final Provider<PreferencesHolder> productProvider;
    public final Provider<ImprintPreferences> usageProvider;
    /**
     * customerProvider supplies the DeviceMetricsReporter, the same type
     * CustomerSettingsInteractorFactory builds, and planProvider supplies the LogoutController.
     */
    public final Provider<DeviceMetricsReporter> customerProvider;
    public final Provider<LogoutController> planProvider;
    public final Provider<TimeoutDetector> detectorProvider;

    public PowerPresenterFactory(RouterModule module,
                           Provider<ApplicationState> configProvider,
                           Provider<com.squareup.otto.Bus> settingsProvider,
                           Provider<BooleanRequestInteractor> interactorProvider,
                           Provider<PreferencesWrapper> accountProvider,
                           Provider<PreferenceStore> sessionProvider,
                           Provider<PreferencesStore> paymentProvider,
                           Provider<PinStore2> billingProvider,
                           Provider<PinStore> preferencesProvider,
                           Provider<PreferencesHolder> productProvider,
                           Provider<ImprintPreferences> usageProvider,
                           Provider<DeviceMetricsReporter> customerProvider,
                           Provider<LogoutController> planProvider,
                           Provider<TimeoutDetector> detectorProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.interactorProvider = interactorProvider;
        this.accountProvider = accountProvider;
        this.sessionProvider = sessionProvider;
        this.paymentProvider = paymentProvider;
        this.billingProvider = billingProvider;
        this.preferencesProvider = preferencesProvider;
        this.productProvider = productProvider;
        this.usageProvider = usageProvider;
        this.customerProvider = customerProvider;
        this.planProvider = planProvider;
        this.detectorProvider = detectorProvider;
    }

    /**
     * Static helper that returns exactly what the constructor would build, with no checking or
     * caching; its parameters are forwarded by position, so their order must stay identical to the
     * constructor's.
     */
    public static Factory<PinLoginPresenter> create(RouterModule module,
                                             Provider<ApplicationState> configProvider,
                                             Provider<com.squareup.otto.Bus> settingsProvider,
                                             Provider<BooleanRequestInteractor> interactorProvider,
                                             Provider<PreferencesWrapper> accountProvider,
                                             Provider<PreferenceStore> sessionProvider,
                                             Provider<PreferencesStore> paymentProvider,
                                             Provider<PinStore2> billingProvider,
                                             Provider<PinStore> preferencesProvider,
                                             Provider<PreferencesHolder> productProvider,
                                             Provider<ImprintPreferences> usageProvider,
                                             Provider<DeviceMetricsReporter> customerProvider,
                                             Provider<LogoutController> planProvider,
                                             Provider<TimeoutDetector> detectorProvider) {
        return new PowerPresenterFactory(module, configProvider, settingsProvider, interactorProvider,
                accountProvider, sessionProvider, paymentProvider, billingProvider, preferencesProvider,
                productProvider, usageProvider, customerProvider, planProvider, detectorProvider);
    }

    @Override
    public PinLoginPresenter get() {
        // Providers are queried in field order, and module.dependency is read only afterwards. A null
        // module therefore throws NullPointerException after all thirteen get() calls have run.
        final ApplicationState applicationState = configProvider.get();
        final com.squareup.otto.Bus eventBus = settingsProvider.get();
        final BooleanRequestInteractor requestInteractor = interactorProvider.get();
        final PreferencesWrapper preferencesWrapper = accountProvider.get();
        final PreferenceStore preferenceStore = sessionProvider.get();
        final PreferencesStore preferencesStore = paymentProvider.get();
        final PinStore2 pinStore2 = billingProvider.get();
        final PinStore pinStore = preferencesProvider.get();
        final PreferencesHolder preferencesHolder = productProvider.get();
        final ImprintPreferences imprintPreferences = usageProvider.get();
        final DeviceMetricsReporter metricsReporter = customerProvider.get();
        final LogoutController logoutController = planProvider.get();
        final TimeoutDetector timeoutDetector = detectorProvider.get();
        // The constructor order differs from the fetch order only at the start: module.dependency
        // comes first, then the Bus, then the ApplicationState, even though the ApplicationState
        // was fetched before the Bus; the remaining eleven arguments follow the fetch order
        // exactly.
        return new PinLoginPresenter(
                module.dependency,
                eventBus,
                applicationState,
                requestInteractor,
                preferencesWrapper,
                preferenceStore,
                preferencesStore,
                pinStore2,
                pinStore,
                preferencesHolder,
                imprintPreferences,
                metricsReporter,
                logoutController,
                timeoutDetector
        );
    }
}
