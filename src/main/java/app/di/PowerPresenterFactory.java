package app.di;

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
import n.a.a;
import nz.co.alvorio.android.core.TimeoutDetector;

/**
 * Assembles a PinLoginPresenter from the router module's view and thirteen provided dependencies.
 * A new presenter is built on every get().
 */
public final class PowerPresenterFactory implements l.b.b<PinLoginPresenter> {

    /**
     * Match each field by its type argument, not its name. For example, paymentProvider supplies
     * PreferencesStore, billingProvider supplies PinStore2, and planProvider supplies
     * LogoutController.
     */
    public final RouterModule module;
    public final a<ApplicationState> configProvider;
    public final a<k.h.a.b> settingsProvider;
    public final a<BooleanRequestInteractor> interactorProvider;
    public final a<PreferencesWrapper> accountProvider;
    public final a<PreferenceStore> sessionProvider;
    public final a<PreferencesStore> paymentProvider;
    public final a<PinStore2> billingProvider;
    public final a<PinStore> preferencesProvider;
    public final a<PreferencesHolder> productProvider;
    public final a<ImprintPreferences> usageProvider;
    public final a<DeviceMetricsReporter> customerProvider;
    public final a<LogoutController> planProvider;
    public final a<TimeoutDetector> detectorProvider;

    public PowerPresenterFactory(RouterModule module,
                           a<ApplicationState> configProvider,
                           a<k.h.a.b> settingsProvider,
                           a<BooleanRequestInteractor> interactorProvider,
                           a<PreferencesWrapper> accountProvider,
                           a<PreferenceStore> sessionProvider,
                           a<PreferencesStore> paymentProvider,
                           a<PinStore2> billingProvider,
                           a<PinStore> preferencesProvider,
                           a<PreferencesHolder> productProvider,
                           a<ImprintPreferences> usageProvider,
                           a<DeviceMetricsReporter> customerProvider,
                           a<LogoutController> planProvider,
                           a<TimeoutDetector> detectorProvider) {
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
     * Equivalent to calling the constructor directly. Every parameter has a distinct type
     * argument, so swapping two of them fails to compile rather than silently miswiring.
     */
    public static l.b.b<PinLoginPresenter> create(RouterModule module,
                                             a<ApplicationState> configProvider,
                                             a<k.h.a.b> settingsProvider,
                                             a<BooleanRequestInteractor> interactorProvider,
                                             a<PreferencesWrapper> accountProvider,
                                             a<PreferenceStore> sessionProvider,
                                             a<PreferencesStore> paymentProvider,
                                             a<PinStore2> billingProvider,
                                             a<PinStore> preferencesProvider,
                                             a<PreferencesHolder> productProvider,
                                             a<ImprintPreferences> usageProvider,
                                             a<DeviceMetricsReporter> customerProvider,
                                             a<LogoutController> planProvider,
                                             a<TimeoutDetector> detectorProvider) {
        return new PowerPresenterFactory(module, configProvider, settingsProvider, interactorProvider,
                accountProvider, sessionProvider, paymentProvider, billingProvider, preferencesProvider,
                productProvider, usageProvider, customerProvider, planProvider, detectorProvider);
    }

    @Override
    public PinLoginPresenter get() {
        // Providers are queried in field order, and module.view is read only afterwards. A null
        // module therefore throws NullPointerException after all thirteen get() calls have run.
        final ApplicationState applicationState = configProvider.get();
        final k.h.a.b eventBus = settingsProvider.get();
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
        // The constructor order differs from the query order: view and event bus come before
        // applicationState. PreferenceStore and PreferencesStore are distinct types, as are
        // PinStore and PinStore2; each must stay in its own slot.
        return new PinLoginPresenter(
                module.view,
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
