/*
 * Holds one field per binding and fills them in initialize in dependency order. Its entry points
 * either fill a target at once or return a small injector that keeps a per-screen module argument.
 * Shared objects sit behind single, which keeps the first result; every other binding is a bare
 * factory whose output this class does not cache. Screen-level providers are created inside each
 * inject call, so two injected instances do not share them, while component-level fields are
 * shared. A component is usable only after initialize has run, since every entry point reads
 * fields that start out null.
 */
package app.di.component;

import javax.inject.Provider;

import app.di.ApplicationModule;

/**
 * The app's object graph, written by hand in the shape of a generated Dagger component: each method
 * builds the existing factories and members injectors of app.di and the feature packages, and
 * injects its target. What the app shares (the event bus, state, endpoint, HTTP client, services,
 * ...) is held once, in a memoising provider. Bindings the tree has no factory for are written
 * here; AlvoRioAppComponent (mock mode) swaps the REST services for the mock ones.
 */
public class ProductionAppComponent implements ExtendedAppComponent {
    /**
     * Only the application module can be set here; every other module keeps its field default.
     */
    public static final class Builder {
        public ApplicationModule appModule;

        public Builder(Object unused) {
        }

        public ProductionAppComponent build() {
            ProductionAppComponent component = new ProductionAppComponent(appModule);
            // build runs initialize right after construction; a component made through the
            // constructor alone has every provider field still null.
            component.initialize();
            return component;
        }
    }

    /**
     * The one module that must be passed in; many bindings take it, and resourcesProvider reads
     * its application field on every call.
     */
    final ApplicationModule applicationModule;
    /**
     * Module fields start with default instances and are package-private so the mock-mode subclass
     * can replace them before initialize. analyticsModule must hold a DefaultModule, because
     * initialize casts it.
     */
    app.di.AnalyticsModule analyticsModule = new app.di.DefaultModule();
    app.di.AppConfigHolder appConfigHolder = new app.di.AppConfigHolder();
    app.di.AppModule appModule = new app.di.AppModule();
    app.di.CacheModule cacheModule = new app.di.CacheModule();
    app.di.CoreModule coreModule = new app.di.CoreModule();
    app.di.EmptyModule emptyModule = new app.di.EmptyModule();
    app.di.EmptyModule2 emptyModule2 = new app.di.EmptyModule2();
    app.di.EmptyModule3 emptyModule3 = new app.di.EmptyModule3();
    app.di.LogTag logTag = new app.di.LogTag();
    app.di.ModuleZero moduleZero = new app.di.ModuleZero();
    app.di.ServiceModule serviceModule = new app.di.ServiceModule();
    /**
     * Provider fields stay null until initialize assigns them, one line per binding; several
     * interface-typed fields are method references onto a field of the concrete type, so both
     * share one object.
     */
    Provider<com.squareup.otto.Bus> busProvider;
    Provider<nz.co.alvorio.android.services.DynamicEndPoint> dynamicEndPointProvider;
    Provider<nz.co.alvorio.android.core.AlvorioApplication> alvorioApplicationProvider;
    Provider<android.content.Context> contextProvider;
    Provider<java.util.Set<app.analytics.AnalyticsService>> setAnalyticsServiceProvider;
    Provider<android.content.SharedPreferences> sharedPreferencesProvider;
    Provider<app.core.state.ApplicationState> applicationStateProvider;
    Provider<java.io.File> fileProvider;
    Provider<com.squareup.okhttp.Cache> cacheProvider;
    Provider<com.squareup.okhttp.OkHttpClient> okHttpClientProvider;
    Provider<app.session.contracts.EnvironmentResolver> environmentResolverProvider;
    Provider<app.di.ApiCredentialsProvider> apiCredentialsProviderProvider;
    Provider<nz.co.alvorio.android.services.OAuthCredentialsProvider> oAuthCredentialsProviderProvider;
    Provider<oauth.signpost.AbstractOAuthConsumer> abstractOAuthConsumerProvider;
    Provider<app.crashreporting.CrashReporter> crashReporterProvider;
    Provider<retrofit.client.PowershopClient> powershopClientProvider;
    Provider<retrofit.client.Client> clientProvider;
    Provider<app.di.ApiRequestInterceptor> apiRequestInterceptorProvider;
    Provider<retrofit.RequestInterceptor> requestInterceptorProvider;
    Provider<com.google.gson.Gson> gsonProvider;
    Provider<retrofit.converter.GsonConverter> gsonConverterProvider;
    Provider<app.ui.util.MarkerInterface> markerInterfaceProvider;
    Provider<app.di.NoOpProfiler> noOpProfilerProvider;
    Provider<retrofit.Profiler> profilerProvider;
    Provider<java.util.concurrent.Executor> executorProvider;
    Provider<retrofit.RestAdapter> restAdapterProvider;
    Provider<nz.co.alvorio.android.services.CustomerService> customerServiceProvider;
    Provider<app.schedulers.RxSchedulerProvider> rxSchedulerProviderProvider;
    Provider<app.schedulers.SchedulerProvider> schedulerProviderProvider;
    Provider<nz.co.alvorio.android.repository.AccountReviewsRepository> accountReviewsRepositoryProvider;
    Provider<app.presenter.AccountReviewsPresenter> accountReviewsPresenterProvider;
    Provider<android.content.res.Resources> resourcesProvider;
    Provider<app.display.PropertyLabelFormatter> propertyLabelFormatterProvider;
    Provider<app.analytics.AnalyticsTracker> analyticsTrackerProvider;
    Provider<app.core.state.AppComponents> appComponentsProvider;
    Provider<app.repository.CustomerRepository> customerRepositoryProvider;
    Provider<app.presenter.CustomerInteractor> customerInteractorProvider;
    Provider<app.repository.AlertRepository> alertRepositoryProvider;
    Provider<app.presenter.AlertsPresenter> alertsPresenterProvider;
    Provider<nz.co.alvorio.android.services.ProductService> productServiceProvider;
    Provider<app.repository.ProductRepository> productRepositoryProvider;
    Provider<app.presenter.DataFetcher> dataFetcherProvider;
    Provider<app.repository.RegisterReadingsCacheSource> registerReadingsCacheSourceProvider;
    Provider<app.repository.SummaryCacheSource> summaryCacheSourceProvider;
    Provider<app.ui.util.NoOpObjectStorage> noOpObjectStorageProvider;
    Provider<app.ui.util.ObjectStorage> objectStorageProvider;
    Provider<rx.Scheduler> schedulerProvider;
    Provider<app.repository.CacheHolder> cacheHolderProvider;
    Provider<nz.co.alvorio.android.services.TouService> touServiceProvider;
    Provider<app.jalnetia.JalneTiaRepository> jalneTiaRepositoryProvider;
    Provider<app.jalnetia.JalneTiaApi> jalneTiaApiProvider;
    Provider<app.repository.JalneTiaRepository> jalneTiaRepositoryProvider2;
    Provider<app.repository.LegalLinksCacheSource> legalLinksCacheSourceProvider;
    Provider<app.repository.SwitchingMediaPresenter> switchingMediaPresenterProvider;
    Provider<app.repository.PromotionCacheSource> promotionCacheSourceProvider;
    Provider<app.repository.ProductRatesRepository> productRatesRepositoryProvider;
    Provider<java.util.List<app.jalnetia.JalneTiaCache>> listJalneTiaCacheProvider;
    Provider<app.core.state.ClearableRepositories> clearableRepositoriesProvider;
    Provider<nz.co.alvorio.android.core.DataProvider> dataProviderProvider;
    Provider<app.core.state.DataProviderRefresher> dataProviderRefresherProvider;
    Provider<app.core.state.DataRefresher> dataRefresherProvider;
    Provider<nz.co.alvorio.android.core.TimeoutDetector> timeoutDetectorProvider;
    Provider<app.repository.SchedulerHolder> schedulerHolderProvider;
    Provider<app.presenter.MarkNotificationsReadPresenter> markNotificationsReadPresenterProvider;
    Provider<app.notifications.NotificationServiceImpl> notificationServiceImplProvider;
    Provider<app.notifications.NotificationService> notificationServiceProvider;
    Provider<app.inject.notify.PushNotificationManager> pushNotificationManagerProvider;
    Provider<app.core.state.ShopEventHandler> shopEventHandlerProvider;
    Provider<app.analytics.AnalyticsTracker> mainMenuAnalyticsProvider;
    Provider<nz.co.alvorio.android.ui.text.FontManager> fontManagerProvider;
    Provider<app.analytics.AnalyticsTracker> demoAnalyticsServicesProvider;
    Provider<app.analytics.AnalyticsTracker> dashboardAnalyticsProvider;
    Provider<app.analytics.AnalyticsTracker> alertsAnalyticsProvider;
    Provider<nz.co.alvorio.android.services.LoginService> loginServiceProvider;
    Provider<q.a.a.a.presentation.alerts.AlertPreferenceStore> alertPreferenceStoreProvider;
    Provider<q.a.a.a.presentation.alerts.AlertPreferences> alertPreferencesProvider;
    Provider<app.settings.SecurityChecker> securityCheckerProvider;
    Provider<app.ui.sidenav.drawer.JustNowFormatter> justNowFormatterProvider;
    Provider<q.a.a.a.presentation.MeterReadingStatus> meterReadingStatusProvider;
    Provider<app.display.PropertyLabelSource> propertyLabelSourceProvider;
    Provider<app.analytics.AnalyticsTracker> propertySwitcherAnalyticsProvider;
    Provider<com.google.android.play.core.appupdate.AppUpdateManager> appUpdateManagerProvider;
    Provider<app.repository.AppUpdateCache> appUpdateCacheProvider;
    Provider<app.presenter.UsageSummaryPresenter> usageSummaryPresenterProvider;
    Provider<app.core.state.CancellableTask> versionCheckerProvider;
    Provider<app.ui.colour.ColourSchemeFactory> colourSchemeFactoryProvider;
    Provider<app.analytics.AnalyticsTracker> analyticsSetAProvider;
    Provider<q.a.a.a.presentation.ResourceHolder> resourceHolderProvider;
    Provider<com.squareup.picasso.Picasso> picassoProvider;
    Provider<app.analytics.AnalyticsTracker> analyticsErrorServicesProvider;
    Provider<app.analytics.AnalyticsTracker> maintenanceAnalyticsProvider;
    Provider<app.analytics.AnalyticsTracker> homeAnalyticsProvider;
    Provider<app.crashreporting.LoggingCrashReporter> loggingCrashReporterProvider;
    Provider<app.analytics.AnalyticsTracker> annotationsAnalyticsProvider;
    Provider<nz.co.alvorio.android.repository.HalfHourReadRepository> halfHourReadRepositoryProvider;
    Provider<nz.co.alvorio.android.repository.HalfHourReadRepository> feedInReadRepositoryProvider;
    Provider<app.display.UnitLabelFormatter> unitLabelFormatterProvider;
    Provider<app.display.UnitLabelSource> unitLabelSourceProvider;
    Provider<app.display.SelectionPolicy> selectionPolicyProvider;
    Provider<app.display.AccountSelector> accountSelectorProvider;
    Provider<app.presenter.SelectedAccountInteractor> selectedAccountInteractorProvider;
    Provider<app.ui.util.PeriodCostAllocator> periodCostAllocatorProvider;
    Provider<app.presenter.UsageCacheLoader> usageCacheLoaderProvider;
    Provider<app.repository.CategoriesCacheSource> categoriesCacheSourceProvider;
    Provider<q.a.a.a.presentation.EnabledCheck> enabledCheckProvider;
    Provider<app.repository.DailyUsageRepository> dailyUsageRepositoryProvider;
    Provider<app.ui.util.EmptyHolder> emptyHolderProvider;
    Provider<app.analytics.AnalyticsTracker> changePaymentAmountAnalyticsProvider;
    Provider<app.analytics.AnalyticsTracker> pushNotificationAnalyticsProvider;
    Provider<app.presenter.CustomerAccountPresenter> customerAccountPresenterProvider;
    Provider<android.content.res.AssetManager> assetManagerProvider;
    Provider<app.ui.util.AssetJsonLoader> assetJsonLoaderProvider;
    Provider<app.analytics.AnalyticsTracker> notificationsAnalyticsProvider;
    Provider<nz.co.alvorio.android.interactor.GetAccountInteractor> getAccountInteractorProvider;
    Provider<app.presenter.CustomerLoader> customerLoaderProvider;
    Provider<app.presenter.PostLegacyCredentialsPresenter> postLegacyCredentialsPresenterProvider;
    Provider<app.analytics.AnalyticsTracker> loginAnalyticsProvider;
    Provider<q.a.a.a.presentation.QuavaVikShortcuts> quavaVikShortcutsProvider;
    Provider<app.analytics.AnalyticsTracker> yourRatesAnalyticsProviderProvider;
    Provider<app.presenter.RatesPresenter> ratesPresenterProvider;
    Provider<app.repository.RatesCacheSource> ratesCacheSourceProvider;
    Provider<app.presenter.RatesLoader> ratesLoaderProvider;
    Provider<app.presenter.ProductRatesLoader> productRatesLoaderProvider;
    Provider<app.repository.CustomerServiceHolder> customerServiceHolderProvider;
    Provider<app.analytics.AnalyticsTracker> meterReadingAnalyticsProvider;
    Provider<nz.co.alvorio.android.services.MeterReadingService> meterReadingServiceProvider;
    Provider<app.presenter.SubmitMeterReadingCallback> submitMeterReadingCallbackProvider;
    Provider<app.display.BillingPeriodSelector> billingPeriodSelectorProvider;
    Provider<app.analytics.marker.AnalyticsFixture> analyticsFixtureProvider;
    Provider<nz.co.alvorio.android.model.DemoConfig> demoConfigProvider;
    Provider<app.ui.alerts.CameraTorchController> cameraTorchControllerProvider;
    Provider<app.ui.alerts.TorchController> torchControllerProvider;
    Provider<androidx.core.hardware.fingerprint.FingerprintManagerCompat> fingerprintManagerCompatProvider;
    Provider<app.presenter.LogoutController.LogoutCallback> logoutCallbackProvider;
    Provider<app.presenter.LogoutController> logoutControllerProvider;
    Provider<app.analytics.AnalyticsTracker> paymentOptionsAnalyticsProvider;
    Provider<nz.co.alvorio.android.core.ShoppingCart> shoppingCartProvider;
    Provider<app.presenter.PeriodRepositoryHolder> periodRepositoryHolderProvider;
    Provider<app.analytics.AnalyticsTracker> powerpackDetailTrackerProvider;
    Provider<app.analytics.AnalyticsTracker> changePaymentDateAnalyticsProvider;
    Provider<app.repository.CustomerServiceDeps> customerServiceDepsProvider;
    Provider<nz.co.alvorio.android.services.PaymentService> paymentServiceProvider;
    Provider<app.repository.PaymentRepositoryDeps> paymentRepositoryDepsProvider;
    Provider<app.repository.PaymentServiceDeps> paymentServiceDepsProvider;
    Provider<app.analytics.AnalyticsTracker> legalAnalyticsProviderProvider;
    Provider<app.ui.register.inject.ViewBinder> viewBinderProvider;
    Provider<app.analytics.AnalyticsTracker> contactUsAnalyticsProvider;
    Provider<app.repository.CustomerRepositoryDeps> customerRepositoryDepsProvider;
    Provider<app.presenter.CustomerQuestionSender> customerQuestionSenderProvider;
    Provider<app.analytics.AnalyticsTracker> vanillaWelcomeAnalyticsProviderProvider;
    Provider<app.repository.WelcomeLoader> welcomeLoaderProvider;
    Provider<app.analytics.AnalyticsTracker> settingsAnalyticsProvider;
    Provider<app.analytics.AnalyticsTracker> securityAnalyticsProvider;
    Provider<app.presenter.CustomerUpdater> customerUpdaterProvider;
    Provider<app.analytics.AnalyticsTracker> accountHistoryAnalyticsProviderProvider;
    Provider<app.analytics.AnalyticsTracker> myDevicesAnalyticsProvider;
    Provider<app.repository.LoginHolder> loginHolderProvider;
    Provider<app.presenter.DevicesPresenter> devicesPresenterProvider;
    Provider<app.presenter.DevicePresenter> devicePresenterProvider;
    Provider<app.presenter.MyDevicesLoader> myDevicesLoaderProvider;
    Provider<app.analytics.AnalyticsTracker> moveEventAnalyticsProvider;
    Provider<app.analytics.AnalyticsTracker> purchasesTrackerProvider;
    Provider<app.presenter.AccountReviewsInteractor> accountReviewsInteractorProvider;
    Provider<nz.co.alvorio.android.core.PaymentMethodTracker> paymentMethodTrackerProvider;
    Provider<app.analytics.AnalyticsTracker> cartAnalyticsProvider;
    Provider<app.analytics.AnalyticsTracker> paymentMethodAnalyticsProvider;
    Provider<app.analytics.AnalyticsTracker> topUpAnalyticsProvider;
    Provider<app.analytics.AnalyticsTracker> shopperWalkthroughProvider;
    Provider<app.analytics.AnalyticsTracker> switchingAnalyticsProvider;
    Provider<app.analytics.AnalyticsTracker> helpAnalyticsProvider;
    Provider<app.analytics.AnalyticsTracker> variableProductAnalyticsProviderProvider;
    Provider<app.analytics.AnalyticsTracker> paymentTermsTrackerProvider;
    Provider<app.repository.LoginSource> loginSourceProvider;
    Provider<app.presenter.SingleUseTokenInteractor> singleUseTokenInteractorProvider;
    Provider<app.analytics.AnalyticsTracker> webAuthAuthenticatedProvider;
    Provider<app.analytics.AnalyticsTracker> webAuthUnauthenticatedProvider;
    Provider<app.analytics.AnalyticsTracker> feedbackAnalyticsSetProvider;
    Provider<nz.co.alvorio.android.repository.ProductsUsedRepository> productsUsedRepositoryProvider;
    Provider<app.presenter.ShoppingCartHolder> shoppingCartHolderProvider;
    Provider<app.presenter.AccountReviewsLoader> accountReviewsLoaderProvider;
    Provider<app.repository.NetworkServiceDeps> networkServiceDepsProvider;
    Provider<app.presenter.NotificationsPresenter> notificationsPresenterProvider;
    Provider<app.presenter.CustomerDetailsLoader> customerDetailsLoaderProvider;

    /**
     * Stores the module only. Builder.build or a subclass constructor must call initialize after
     * the module fields are final.
     */
    ProductionAppComponent(ApplicationModule applicationModule) {
        this.applicationModule = applicationModule;
    }

    /** Creates the shared bindings; runs once the modules are set. */
    void initialize() {
        // Line order matters: each binding is built from the Provider values the fields hold at
        // that moment, so a field used before its own assignment is passed in as null. Only
        // lambdas that read fields on each call, such as resourcesProvider and
        // listJalneTiaCacheProvider, escape this rule. The bus is memoised, so every consumer
        // posts to and registers on one instance.
        busProvider = single(new app.di.DefaultBusFactory(applicationModule));
        // The endpoint comes from appConfigHolder, so a subclass must set that holder before
        // initialize.
        dynamicEndPointProvider = single(new app.di.DynamicEndPointFactory(appConfigHolder));
        // Neither the application provider nor the context provider is memoised here; whether they
        // return the same object each time is up to their factories.
        alvorioApplicationProvider = new app.di.ApplicationFactory(applicationModule);
        contextProvider = new app.di.ApplicationContextFactory(applicationModule);
        // The cast makes a DefaultModule a precondition for analyticsModule; another
        // AnalyticsModule type throws ClassCastException here. The analytics-service set is not
        // memoised, and the tracker bindings below are built from it together with
        // analyticsModule.
        setAnalyticsServiceProvider = new app.di.FirebaseAnalyticsFactory((app.di.DefaultModule) analyticsModule, new app.di.ResourceSourceFactory(analyticsModule, contextProvider));
        // Shared preferences are memoised; pin, security, preference-store and timeout bindings
        // all read this one provider.
        sharedPreferencesProvider = single(new app.di.SharedPreferencesProvider(coreModule, contextProvider));
        // Application state is memoised and read by most bindings and injectors. It takes bus,
        // context, analytics set and preferences, which is why those four are assigned first.
        applicationStateProvider = single(new app.di.AnalyticsStoreFactory(applicationModule, busProvider, contextProvider, setAnalyticsServiceProvider, sharedPreferencesProvider));
        fileProvider = new app.di.ContextCacheDirFactory(contextProvider);
        // Not memoised, but within this class it is read only by the memoised OkHttp client
        // factory on the next line.
        cacheProvider = new app.di.HttpCacheFactory(appConfigHolder, fileProvider);
        okHttpClientProvider = single(new app.di.OkHttpClientFactory(appConfigHolder, cacheProvider));
        // Yields null on every call; the credentials factory below and the enter-credentials and
        // application injectors receive this provider as it is.
        environmentResolverProvider = () -> null;
        // The credentials provider is memoised. The next line exposes the same instance under the
        // OAuth credentials type through a method reference, so both types share one object.
        apiCredentialsProviderProvider = single(new app.di.ServicesComponentFactory(appConfigHolder, contextProvider, environmentResolverProvider, applicationStateProvider));
        oAuthCredentialsProviderProvider = apiCredentialsProviderProvider::get;
        abstractOAuthConsumerProvider = single(new app.di.OAuthConsumerFactory(appConfigHolder, oAuthCredentialsProviderProvider));
        // The bound method reference evaluates GraphInteractorFactory.instance at once, so that
        // static field must be non-null when initialize runs or a NullPointerException is thrown.
        // The crash reporter itself is memoised and goes to many screen injectors.
        crashReporterProvider = single(new app.di.MovingInteractorFactory(applicationStateProvider, app.di.GraphInteractorFactory.instance::get)::get);
        // The HTTP client binding takes the OkHttp client, OAuth consumer, credentials and crash
        // reporter. The next line exposes it as a plain retrofit Client that shares the same
        // memoised instance.
        powershopClientProvider = single(new app.di.AlvorioClientFactory(appConfigHolder, okHttpClientProvider, abstractOAuthConsumerProvider, oAuthCredentialsProviderProvider, crashReporterProvider));
        clientProvider = powershopClientProvider::get;
        // The user-agent interceptor is memoised and exposed again as a RequestInterceptor through
        // a method reference.
        apiRequestInterceptorProvider = single(new app.di.UserAgentFactory(logTag, contextProvider));
        requestInterceptorProvider = apiRequestInterceptorProvider::get;
        // Gson is built lazily and only once: the lambda creates a GsonFactory only when single
        // first asks, and the cast adapts that factory's result to Gson.
        gsonProvider = single(() -> (com.google.gson.Gson) new app.di.GsonFactory(applicationModule).get());
        gsonConverterProvider = new app.di.ConverterFactory(logTag, gsonProvider);
        // markerInterfaceProvider and executorProvider yield null on every call; the profiler
        // factory, rest adapter and version checker receive them as they are.
        markerInterfaceProvider = () -> null;
        noOpProfilerProvider = new app.di.ServiceAdapterFactory(logTag, markerInterfaceProvider);
        profilerProvider = noOpProfilerProvider::get;
        executorProvider = () -> null;
        // The memoised rest adapter joins endpoint, client, interceptor, Gson converter, profiler
        // and executor; every production REST service below is created from it.
        restAdapterProvider = single(new app.di.RestAdapterFactory2(logTag, dynamicEndPointProvider, clientProvider, requestInterceptorProvider, gsonConverterProvider, profilerProvider, executorProvider));
        // Each of the six REST services (customer, product, TouService, login, meter reading,
        // payment) goes through service, so the mock-mode subclass can swap it. The production
        // provider is memoised, so every repository shares one service object.
        customerServiceProvider = service(nz.co.alvorio.android.services.CustomerService.class, single(new app.di.CustomerServiceFactory(emptyModule2, restAdapterProvider)));
        // A bare scheduler factory; the next line exposes it as SchedulerProvider, the form the
        // repositories below take.
        rxSchedulerProviderProvider = new app.di.DefaultAuthFactory();
        schedulerProviderProvider = rxSchedulerProviderProvider::get;
        accountReviewsRepositoryProvider = new app.di.AccountReviewsRepositoryFactory(customerServiceProvider, applicationStateProvider, schedulerProviderProvider);
        accountReviewsPresenterProvider = new app.di.AccountReviewsFactory2(accountReviewsRepositoryProvider);
        // Reads the application from applicationModule on every call instead of capturing it once.
        resourcesProvider = () -> applicationModule.application.getResources();
        propertyLabelFormatterProvider = new app.di.ResourcesHelperProvider(coreModule, resourcesProvider);
        analyticsTrackerProvider = new app.di.AccountHistoryAnalyticsProvider(analyticsModule, setAnalyticsServiceProvider);
        // AppComponents takes state, the property label formatter, the main tracker and the crash
        // reporter, so those four must already be assigned.
        appComponentsProvider = new app.di.PaymentSummaryFactory(applicationModule, applicationStateProvider, propertyLabelFormatterProvider, analyticsTrackerProvider, crashReporterProvider);
        // Memoised, so the customer interactor, account selectors and the clearable list all work
        // on one CustomerRepository.
        customerRepositoryProvider = single(new app.di.CustomerRepositoryWithServiceFactory(appComponentsProvider, customerServiceProvider, schedulerProviderProvider));
        customerInteractorProvider = new app.di.CustomerInteractorFactory3(customerRepositoryProvider);
        // The alert repository is memoised; alertsPresenterProvider below is a bare factory over
        // it.
        alertRepositoryProvider = single(new app.di.LocalRepositoryFactory(customerServiceProvider, schedulerProviderProvider));
        alertsPresenterProvider = new app.di.ScreenStateFactory(alertRepositoryProvider);
        productServiceProvider = service(nz.co.alvorio.android.services.ProductService.class, single(new app.di.ProductServiceProvider(serviceModule, restAdapterProvider)));
        productRepositoryProvider = single(new app.di.ProductStoreFactory(productServiceProvider, applicationStateProvider, schedulerProviderProvider));
        dataFetcherProvider = new app.di.BillingRepositoryFactory2(productRepositoryProvider);
        // Cache sources built from the customer service are memoised so the clearable list below
        // can hold the same instances the screens use.
        registerReadingsCacheSourceProvider = single(new app.di.RootPresenterFactory(customerServiceProvider, applicationStateProvider, schedulerProviderProvider));
        summaryCacheSourceProvider = single(new app.di.RemoteRepositoryFactory(customerServiceProvider, schedulerProviderProvider));
        // The file store takes the cache-dir file provider and Gson; the next line exposes it as
        // ObjectStorage for the repository factory.
        noOpObjectStorageProvider = new app.di.FileStoreProvider(appModule, fileProvider, gsonProvider);
        objectStorageProvider = noOpObjectStorageProvider::get;
        schedulerProvider = new app.di.ScheduleFactory(applicationModule);
        cacheHolderProvider = new app.di.RepositoryFactory(appModule, objectStorageProvider, schedulerProvider);
        // TouService has no factory class: the lambda asks the memoised rest adapter to create the
        // interface directly, and service may then replace it.
        touServiceProvider = service(nz.co.alvorio.android.services.TouService.class, single(() -> restAdapterProvider.get().create(nz.co.alvorio.android.services.TouService.class)));
        jalneTiaRepositoryProvider = new app.di.TouServiceFactory(touServiceProvider);
        // The TouServiceFactory provider is exposed as JalneTiaApi; it is not memoised, so each
        // get goes through that factory again.
        jalneTiaApiProvider = jalneTiaRepositoryProvider::get;
        // The memoised JalneTia repository joins the cache holder and the JalneTia API.
        jalneTiaRepositoryProvider2 = single(new app.di.TransformerFactory(cacheHolderProvider, jalneTiaApiProvider));
        legalLinksCacheSourceProvider = single(new app.di.TariffRepositoryFactory(customerServiceProvider, schedulerProviderProvider));
        switchingMediaPresenterProvider = single(new app.di.CustomerRepositoryFactory4(customerServiceProvider, schedulerProviderProvider));
        promotionCacheSourceProvider = single(new app.di.CustomerRepositoryFactory2(customerServiceProvider, schedulerProviderProvider));
        productRatesRepositoryProvider = single(new app.di.ProductRepositoryFactory2(productServiceProvider, customerRepositoryProvider, schedulerProviderProvider));
        // Builds a new fixed-size list on each call from the ten provider fields read at that
        // moment. All ten are memoised, so the list always holds, in this order, the same cache
        // instances other bindings use.
        listJalneTiaCacheProvider = () -> java.util.Arrays.<app.jalnetia.JalneTiaCache>asList(registerReadingsCacheSourceProvider.get(), summaryCacheSourceProvider.get(), alertRepositoryProvider.get(), jalneTiaRepositoryProvider2.get(), legalLinksCacheSourceProvider.get(), switchingMediaPresenterProvider.get(), productRepositoryProvider.get(), customerRepositoryProvider.get(), promotionCacheSourceProvider.get(), productRatesRepositoryProvider.get());
        // Memoised; the clearable repositories are also handed to the application and web-auth
        // injectors.
        clearableRepositoriesProvider = single(new app.di.ProductListFactory(appModule, listJalneTiaCacheProvider));
        // The data provider is memoised and gathers bus, state, several presenters, the clearable
        // repositories and the crash reporter; activity injectors take it in their second slot.
        dataProviderProvider = single(new app.di.DataProviderFactory(moduleZero, busProvider, applicationStateProvider, accountReviewsPresenterProvider, customerInteractorProvider, alertsPresenterProvider, dataFetcherProvider, clearableRepositoriesProvider, crashReporterProvider));
        dataProviderRefresherProvider = new app.di.DataProviderPresenterProvider(coreModule, dataProviderProvider, applicationStateProvider);
        // DataProviderRefresher reached as DataRefresher through a method reference; the refresher
        // is not memoised.
        dataRefresherProvider = dataProviderRefresherProvider::get;
        // The timeout detector is memoised and built after the data refresher because it takes it.
        // Activities, pin screens and two fragments read it.
        timeoutDetectorProvider = single(new app.di.TimeoutDetectorFactory(applicationModule, sharedPreferencesProvider, applicationStateProvider, dataRefresherProvider));
        schedulerHolderProvider = new app.di.AccountRepositoryFactory(customerServiceProvider, schedulerProviderProvider);
        markNotificationsReadPresenterProvider = new app.di.BillingRepositoryFactory(schedulerHolderProvider);
        notificationServiceImplProvider = new app.di.ReadingPresenterFactory(applicationStateProvider, markNotificationsReadPresenterProvider, crashReporterProvider);
        // The notification service type is served by the unmemoised NotificationServiceImpl
        // factory through a method reference.
        notificationServiceProvider = notificationServiceImplProvider::get;
        // The push notification manager is memoised and depends on the timeout detector and the
        // notification service, so it is assigned after both.
        pushNotificationManagerProvider = single(new app.di.SessionManagerFactory(applicationModule, alvorioApplicationProvider, applicationStateProvider, dataRefresherProvider, timeoutDetectorProvider, analyticsTrackerProvider, notificationServiceProvider));
        // The shop event handler is memoised from the application module and bus only;
        // injectShopEventHandler fills its members.
        shopEventHandlerProvider = single(new app.di.BusRegisteredFactory(applicationModule, busProvider));
        mainMenuAnalyticsProvider = new app.di.MainMenuAnalyticsFactory(analyticsModule, setAnalyticsServiceProvider);
        fontManagerProvider = single(new app.di.FontManagerFactory(applicationModule, contextProvider));
        demoAnalyticsServicesProvider = new app.di.DemoAnalyticsServicesFactory(analyticsModule, setAnalyticsServiceProvider);
        dashboardAnalyticsProvider = new app.di.DashboardAnalyticsFactory(analyticsModule, setAnalyticsServiceProvider);
        alertsAnalyticsProvider = new app.di.AlertsAnalyticsProvider(analyticsModule, setAnalyticsServiceProvider);
        loginServiceProvider = service(nz.co.alvorio.android.services.LoginService.class, single(new app.di.LoginServiceFactory(emptyModule2, restAdapterProvider)));
        alertPreferenceStoreProvider = new app.di.ResourceStringsFactory(applicationStateProvider, sharedPreferencesProvider, contextProvider);
        // AlertPreferenceStore exposed as AlertPreferences through a method reference; not
        // memoised.
        alertPreferencesProvider = alertPreferenceStoreProvider::get;
        securityCheckerProvider = new app.di.ApiLevelAdapterFactory(applicationModule, contextProvider);
        justNowFormatterProvider = new app.di.ContextFactory2(moduleZero, contextProvider);
        // The meter reading status takes context, state, crash reporter and the just-now
        // formatter, all assigned above.
        meterReadingStatusProvider = new app.di.ContextServiceFactory(contextProvider, applicationStateProvider, crashReporterProvider, justNowFormatterProvider);
        // The property label formatter also serves as PropertyLabelSource; screens take the source
        // form.
        propertyLabelSourceProvider = propertyLabelFormatterProvider::get;
        propertySwitcherAnalyticsProvider = new app.di.PropertySwitcherAnalyticsFactory(analyticsModule, setAnalyticsServiceProvider);
        // The app update manager and the app update cache are memoised, so update alerts, summary
        // and balance screens see one cache.
        appUpdateManagerProvider = single(new app.di.AppUpdateManagerProvider(cacheModule, contextProvider));
        appUpdateCacheProvider = single(new app.di.AppUpdateFactory(cacheModule, appUpdateManagerProvider, sharedPreferencesProvider));
        usageSummaryPresenterProvider = new app.di.RepositoryModelFactory(cacheModule, appUpdateCacheProvider);
        // The version checker is a bare factory built from two inline factories, the update cache,
        // the rest adapter, schedulers, the null-yielding marker provider and the crash reporter.
        versionCheckerProvider = new app.di.SchedulerBinderFactory(cacheModule, contextProvider, new app.di.RepositoryViewModelFactory(cacheModule, appUpdateCacheProvider), appUpdateCacheProvider, new app.di.AppCenterServiceFactory(cacheModule, restAdapterProvider), schedulerProviderProvider, markerInterfaceProvider, crashReporterProvider);
        colourSchemeFactoryProvider = new app.di.EmptyStateProvider(coreModule);
        analyticsSetAProvider = new app.di.AnalyticsSetFactoryA(analyticsModule, setAnalyticsServiceProvider);
        resourceHolderProvider = new app.di.ResourceWrapperFactory(applicationModule, resourcesProvider);
        picassoProvider = single(new app.di.PicassoFactory(applicationModule, contextProvider));
        analyticsErrorServicesProvider = new app.di.AnalyticsErrorServicesFactory(analyticsModule, setAnalyticsServiceProvider);
        maintenanceAnalyticsProvider = new app.di.MaintenanceAnalyticsFactory(analyticsModule, setAnalyticsServiceProvider);
        homeAnalyticsProvider = new app.di.HomeAnalyticsFactory(analyticsModule, setAnalyticsServiceProvider);
        // Same bound reference to GraphInteractorFactory.instance as the crash reporter, with the
        // same precondition on that static field.
        loggingCrashReporterProvider = app.di.GraphInteractorFactory.instance::get;
        annotationsAnalyticsProvider = new app.di.AnnotationsAnalyticsFactory(analyticsModule, setAnalyticsServiceProvider);
        halfHourReadRepositoryProvider = new app.di.HalfHourReadRepositoryFactory(customerServiceProvider, schedulerProviderProvider);
        feedInReadRepositoryProvider = new app.di.HalfHourReadRepositoryFactory2(customerServiceProvider, schedulerProviderProvider);
        unitLabelFormatterProvider = new app.di.LocalizedResourcesFactory(applicationModule, resourcesProvider);
        unitLabelSourceProvider = unitLabelFormatterProvider::get;
        selectionPolicyProvider = new app.di.SingletonFactory();
        // The account selector joins the selection policy and shared preferences;
        // selected-account, rates and cart bindings take it.
        accountSelectorProvider = new app.di.SessionStoreFactory2(selectionPolicyProvider, sharedPreferencesProvider);
        selectedAccountInteractorProvider = new app.di.PresenterWithRepoFactory(customerRepositoryProvider, accountSelectorProvider);
        periodCostAllocatorProvider = new app.di.SimpleWidgetFactory(applicationModule);
        usageCacheLoaderProvider = new app.jalnetia.UseCaseFactory(jalneTiaApiProvider, schedulerProviderProvider);
        categoriesCacheSourceProvider = new app.di.CustomerServiceFactory2(applicationStateProvider, customerServiceProvider, schedulerProviderProvider);
        // ApplicationState also serves as EnabledCheck through a method reference, so both types
        // reach the same memoised state.
        enabledCheckProvider = applicationStateProvider::get;
        dailyUsageRepositoryProvider = new app.di.CustomerRepositoryFactory3(customerServiceProvider, schedulerProviderProvider);
        emptyHolderProvider = new app.di.PreferencesInteractorFactory(moduleZero);
        changePaymentAmountAnalyticsProvider = new app.di.ChangePaymentAmountAnalyticsFactory(analyticsModule, setAnalyticsServiceProvider);
        pushNotificationAnalyticsProvider = new app.di.PushNotificationAnalyticsFactory(analyticsModule, setAnalyticsServiceProvider);
        customerAccountPresenterProvider = new app.di.DataServiceFactory(applicationModule, customerServiceProvider, schedulerProviderProvider);
        assetManagerProvider = new app.di.AssetsFactory(applicationModule);
        // The asset JSON loader is built on ApiClientFactory over AssetsFactory and Gson, the same
        // pair the mock-mode subclass uses for its mock API.
        assetJsonLoaderProvider = new app.di.ApiClientFactory(applicationModule, assetManagerProvider, gsonProvider);
        notificationsAnalyticsProvider = new app.di.NotificationsAnalyticsFactory(analyticsModule, setAnalyticsServiceProvider);
        getAccountInteractorProvider = new app.di.AccountInteractorFactory2(customerRepositoryProvider);
        customerLoaderProvider = new app.di.CustomerInteractorFactory(customerServiceProvider, schedulerProviderProvider);
        postLegacyCredentialsPresenterProvider = new app.di.InvoiceRepositoryFactory(fileProvider, customerServiceProvider, schedulerProviderProvider);
        loginAnalyticsProvider = new app.di.LoginAnalyticsFactory(analyticsModule, setAnalyticsServiceProvider);
        quavaVikShortcutsProvider = new app.di.FriendGetFriendProvider(coreModule, contextProvider);
        yourRatesAnalyticsProviderProvider = new app.di.YourRatesAnalyticsProvider(analyticsModule, setAnalyticsServiceProvider);
        ratesPresenterProvider = new app.di.SessionStoreFactory(customerRepositoryProvider, accountSelectorProvider);
        ratesCacheSourceProvider = new app.di.RecoveryPresenterFactory(customerServiceProvider, schedulerProviderProvider);
        ratesLoaderProvider = new app.di.ProfileInteractorFactory(ratesCacheSourceProvider);
        productRatesLoaderProvider = new app.product.rates.RateModelProvider(productRatesRepositoryProvider);
        customerServiceHolderProvider = new app.di.CustomerRepositoryProvider(customerServiceProvider, schedulerProviderProvider);
        meterReadingAnalyticsProvider = new app.di.MeterReadingAnalyticsFactory(analyticsModule, setAnalyticsServiceProvider);
        // Meter reading service, again routed through service.
        meterReadingServiceProvider = service(nz.co.alvorio.android.services.MeterReadingService.class, single(new app.di.MeterReadingServiceProvider(serviceModule, restAdapterProvider)));
        // The submit callback is built from the bus and the meter reading service.
        submitMeterReadingCallbackProvider = new app.di.MeterReadingRepositoryFactory(busProvider, meterReadingServiceProvider);
        billingPeriodSelectorProvider = new app.di.ValueFormatterFactory();
        analyticsFixtureProvider = new app.di.AnalyticsSessionFactory(analyticsModule);
        demoConfigProvider = new app.di.DemoConfigFactory(moduleZero, applicationStateProvider);
        cameraTorchControllerProvider = new app.di.ContextHelperFactory(contextProvider);
        torchControllerProvider = cameraTorchControllerProvider::get;
        fingerprintManagerCompatProvider = new app.di.ContextFactory(new app.di.ContextModule(), contextProvider);
        // The application object serves as the logout callback; the logout controller joins it
        // with the login service and schedulers.
        logoutCallbackProvider = alvorioApplicationProvider::get;
        logoutControllerProvider = new app.di.LoginInteractorFactory(loginServiceProvider, logoutCallbackProvider, schedulerProviderProvider);
        paymentOptionsAnalyticsProvider = new app.di.PaymentOptionsAnalyticsFactory(analyticsModule, setAnalyticsServiceProvider);
        // The shopping cart is memoised, so product detail, the dollars dialog and the cart holder
        // all work on one cart.
        shoppingCartProvider = single(new app.di.ShoppingCartProvider(coreModule, applicationStateProvider));
        // The period repository holder reads the same memoised cart along with customer,
        // account-review and selector bindings.
        periodRepositoryHolderProvider = new app.di.AccountReviewsFactory(shoppingCartProvider, customerRepositoryProvider, accountReviewsRepositoryProvider, accountSelectorProvider);
        powerpackDetailTrackerProvider = new app.di.PowerpackDetailTrackerFactory(analyticsModule, setAnalyticsServiceProvider);
        changePaymentDateAnalyticsProvider = new app.di.ChangePaymentDateAnalyticsFactory(analyticsModule, setAnalyticsServiceProvider);
        customerServiceDepsProvider = new app.di.CustomerSessionProvider(customerServiceProvider, schedulerProviderProvider);
        // Payment service, routed through service; the two payment dependency bindings below wrap
        // it.
        paymentServiceProvider = service(nz.co.alvorio.android.services.PaymentService.class, single(new app.di.PaymentServiceProvider(serviceModule, restAdapterProvider)));
        paymentRepositoryDepsProvider = new app.di.PaymentServiceFactory(paymentServiceProvider, schedulerProviderProvider);
        paymentServiceDepsProvider = new app.di.PaymentDetailsFactory(paymentServiceProvider, schedulerProviderProvider);
        legalAnalyticsProviderProvider = new app.di.LegalAnalyticsProvider(analyticsModule, setAnalyticsServiceProvider);
        // A constructor reference: each get returns a new EmailLongClickBinder.
        viewBinderProvider = app.ui.register.inject.EmailLongClickBinder::new;
        contactUsAnalyticsProvider = new app.di.ContactUsAnalyticsFactory(analyticsModule, setAnalyticsServiceProvider);
        customerRepositoryDepsProvider = new app.di.CustomerInteractorWithServiceFactory(customerServiceProvider, schedulerProviderProvider);
        customerQuestionSenderProvider = new app.di.CustomerLimitFactory(emptyModule3, customerServiceProvider, schedulerProviderProvider);
        vanillaWelcomeAnalyticsProviderProvider = new app.di.VanillaWelcomeAnalyticsProvider(analyticsModule, setAnalyticsServiceProvider);
        welcomeLoaderProvider = new app.di.BalanceInteractorFactory2(schedulerProviderProvider, assetJsonLoaderProvider);
        settingsAnalyticsProvider = new app.di.SettingsAnalyticsFactory(analyticsModule, setAnalyticsServiceProvider);
        securityAnalyticsProvider = new app.di.SecurityAnalyticsFactory(analyticsModule, setAnalyticsServiceProvider);
        customerUpdaterProvider = new app.di.CustomerPresenterFactory(customerServiceProvider, schedulerProviderProvider);
        // Built with the same factory type as analyticsTrackerProvider, but as a separate,
        // unmemoised provider.
        accountHistoryAnalyticsProviderProvider = new app.di.AccountHistoryAnalyticsProvider(analyticsModule, setAnalyticsServiceProvider);
        myDevicesAnalyticsProvider = new app.di.MyDevicesAnalyticsFactory(analyticsModule, setAnalyticsServiceProvider);
        loginHolderProvider = new app.di.SessionRepositoryFactory(loginServiceProvider, schedulerProviderProvider);
        // Three device bindings share the one login holder provider.
        devicesPresenterProvider = new app.di.UserModelFactory(loginHolderProvider);
        devicePresenterProvider = new app.di.PaymentMethodFactory(loginHolderProvider);
        myDevicesLoaderProvider = new app.di.PaymentRepositoryFactory(loginHolderProvider);
        moveEventAnalyticsProvider = new app.di.MoveEventAnalyticsFactory(analyticsModule, setAnalyticsServiceProvider);
        purchasesTrackerProvider = new app.di.PurchasesTrackerFactory(analyticsModule, setAnalyticsServiceProvider);
        // The account-reviews interactor joins the selected-account interactor with the
        // account-reviews and product repositories.
        accountReviewsInteractorProvider = new app.di.AccountReviewsViewModelFactory(selectedAccountInteractorProvider, accountReviewsRepositoryProvider, productRepositoryProvider);
        paymentMethodTrackerProvider = new app.di.PaymentTrackerFactory(applicationModule, applicationStateProvider);
        cartAnalyticsProvider = new app.di.CartAnalyticsFactory(analyticsModule, setAnalyticsServiceProvider);
        paymentMethodAnalyticsProvider = new app.di.PaymentMethodAnalyticsFactory(analyticsModule, setAnalyticsServiceProvider);
        topUpAnalyticsProvider = new app.di.TopUpAnalyticsFactory(analyticsModule, setAnalyticsServiceProvider);
        shopperWalkthroughProvider = new app.di.ShopperWalkthroughFactory(analyticsModule, setAnalyticsServiceProvider);
        switchingAnalyticsProvider = new app.di.SwitchingAnalyticsFactory(analyticsModule, setAnalyticsServiceProvider);
        helpAnalyticsProvider = new app.di.HelpAnalyticsFactory(analyticsModule, setAnalyticsServiceProvider);
        variableProductAnalyticsProviderProvider = new app.di.VariableProductAnalyticsProvider(analyticsModule, setAnalyticsServiceProvider);
        paymentTermsTrackerProvider = new app.di.PaymentTermsTrackerFactory(analyticsModule, setAnalyticsServiceProvider);
        loginSourceProvider = new app.di.LoginSessionProvider(loginServiceProvider, schedulerProviderProvider);
        // The single-use token interactor sits on the login source over the login service.
        singleUseTokenInteractorProvider = new app.di.CustomerRepositoryFactory5(loginSourceProvider);
        webAuthAuthenticatedProvider = new app.di.WebAuthAnalyticsFactory(analyticsModule, setAnalyticsServiceProvider);
        webAuthUnauthenticatedProvider = new app.di.WebAuthUnauthenticatedFactory(analyticsModule, setAnalyticsServiceProvider);
        feedbackAnalyticsSetProvider = new app.di.FeedbackAnalyticsSetFactory(analyticsModule, setAnalyticsServiceProvider);
        productsUsedRepositoryProvider = new app.di.ProductsUsedRepositoryFactory(customerServiceProvider, schedulerProviderProvider);
        // The cart holder reads state and the memoised shopping cart.
        shoppingCartHolderProvider = new app.di.ShoppingCartFactory(applicationStateProvider, shoppingCartProvider);
        accountReviewsLoaderProvider = new app.di.AccountReviewsModelFactory(selectedAccountInteractorProvider, accountReviewsRepositoryProvider);
        networkServiceDepsProvider = new app.di.CustomerRepositoryFactory(customerServiceProvider, schedulerProviderProvider);
        notificationsPresenterProvider = new app.di.BillInteractorFactory(emptyModule, networkServiceDepsProvider);
        // The last two bindings take the component's emptyModule field; the with method later
        // passes them to the notification settings injector.
        customerDetailsLoaderProvider = new app.di.CustomerModelFactory(emptyModule, customerServiceProvider, schedulerProviderProvider);
    }

    /** The REST service of the given type; AlvoRioAppComponent hands out the mock one instead. */
    protected <T> Provider<T> service(Class<T> type, Provider<T> production) {
        // initialize calls this once for each of the six REST types; production mode returns the
        // given provider unchanged.
        return production;
    }

    /**
     * Wraps a provider so that its first non-null result is kept and returned by every later get.
     * get is synchronized, so two threads asking at once still share one instance. A null result
     * is not kept, so a provider that yields null is asked again on each call. The wrapped
     * provider is not called before the first get.
     */
    static <T> Provider<T> single(Provider<T> provider) {
        return new Provider<T>() {
            private T instance;

            @Override
            public synchronized T get() {
                if (instance == null) {
                    instance = provider.get();
                }
                return instance;
            }
        };
    }

    /**
     * Gives a provider whose every get throws IllegalStateException naming the type, so the
     * failure happens when the binding is requested.
     */
    static <T> Provider<T> missing(String type) {
        return () -> {
            throw new IllegalStateException("No binding for " + type);
        };
    }

    /**
     * Fills the application with ten shared bindings, among them the bus, endpoint, push manager,
     * shop event handler, clearable repositories and timeout detector. Call it after initialize,
     * because those fields are null before then.
     */
    @Override
    public void injectAlvorioApplication(nz.co.alvorio.android.core.AlvorioApplication application) {
        new app.core.state.ApplicationMembersInjector(busProvider, dynamicEndPointProvider, pushNotificationManagerProvider, shopEventHandlerProvider, applicationStateProvider, clearableRepositoriesProvider, environmentResolverProvider, sharedPreferencesProvider, crashReporterProvider, timeoutDetectorProvider).injectMembers(application);
    }

    /**
     * The push receiver gets the same bus, push manager and state as the application, so events it
     * posts reach subscribers of the shared bus.
     */
    @Override
    public void injectPushReceiver(nz.co.alvorio.android.core.push.PushReceiver pushReceiver) {
        new app.inject.notify.PushReceiverMembersInjector(busProvider, pushNotificationManagerProvider, applicationStateProvider).injectMembers(pushReceiver);
    }

    /**
     * Activity injectors here take the same six leading bindings in this order: state, data
     * provider, a tracker, font manager, crash reporter and timeout detector. Here the main-menu
     * tracker fills three tracker slots, and the notification service comes last.
     */
    @Override
    public void injectBaseActivityWithMenu(nz.co.alvorio.android.ui.BaseActivityWithMenu baseActivity) {
        new app.ui.alerts.MenuActivityInjector(applicationStateProvider, dataProviderProvider, mainMenuAnalyticsProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider, mainMenuAnalyticsProvider, mainMenuAnalyticsProvider, notificationServiceProvider).injectMembers(baseActivity);
    }

    @Override
    public void injectBaseDialog(nz.co.alvorio.android.ui.BaseDialogFragment baseDialogFragment) {
        // BaseDialogFragment has no members to inject
    }

    @Override
    public void injectDemoDialog(nz.co.alvorio.android.ui.DemoDialogFragment demoDialog) {
        // Only the demo analytics tracker is injected.
        new app.ui.alerts.DemoDialogInjector(demoAnalyticsServicesProvider).injectMembers(demoDialog);
    }

    /**
     * Returns an injector that keeps the ClientHolder. Each inject call builds a new cart factory
     * from it, which the activity receives as a NavigationDrawerView; dashboard analytics fills
     * four tracker slots.
     */
    @Override
    public app.di.component.NoInfoDashboardActivityInjector createNoInfoDashboardActivity(final app.di.ClientHolder module) {
        return new app.di.component.NoInfoDashboardActivityInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.dashboard.NoInfoDashboardActivity noInfoDashboardActivity) {
                Provider<app.cart.CartImpl> cartImplProvider = new app.di.TrackingPresenterFactory(module, contextProvider, busProvider, applicationStateProvider, dashboardAnalyticsProvider);
                Provider<app.cart.NavigationDrawerView> navigationDrawerViewProvider = cartImplProvider::get;
                new app.dashboard.inject.NoInfoDashboardActivityInjector(applicationStateProvider, dataProviderProvider, dashboardAnalyticsProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider, dashboardAnalyticsProvider, dashboardAnalyticsProvider, notificationServiceProvider, navigationDrawerViewProvider, dashboardAnalyticsProvider).injectMembers(noInfoDashboardActivity);
            }
        };
    }

    @Override
    public void injectShopEventHandler(app.core.state.ShopEventHandler shopEventHandler) {
        new app.core.state.ShopEventHandlerMembersInjector(busProvider, customerServiceProvider, loginServiceProvider, alvorioApplicationProvider, productServiceProvider).injectMembers(shopEventHandler);
    }

    /**
     * The activity provider reads viewModelModule.activity at each get, so the orientation checker
     * sees the activity the module holds when it is asked, not when the injector was made.
     */
    @Override
    public app.di.component.NavigationDrawerFragmentInjector createNavigationDrawerFragment(final app.di.BaseViewModelFactory viewModelModule) {
        return new app.di.component.NavigationDrawerFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.widget.sidenavigation.NavigationDrawerFragment navigationDrawerFragment) {
                Provider<android.app.Activity> activityProvider = () -> viewModelModule.activity;
                Provider<app.ui.orientation.ActivityOrientationChecker> activityOrientationCheckerProvider = new app.di.ActivityNavigatorFactory(viewModelModule, activityProvider);
                Provider<app.ui.orientation.OrientationChecker> orientationCheckerProvider = activityOrientationCheckerProvider::get;
                Provider<nz.co.alvorio.android.presenter.NavigationDrawerPresenter> navigationDrawerPresenterProvider = new app.di.NavigationDrawerPresenterFactory(viewModelModule, applicationStateProvider, customerInteractorProvider, orientationCheckerProvider, alertPreferencesProvider, securityCheckerProvider, contextProvider);
                new app.ui.sidenav.drawer.NavigationDrawerFragmentInjector(navigationDrawerPresenterProvider, applicationStateProvider, fontManagerProvider, justNowFormatterProvider, meterReadingStatusProvider).injectMembers(navigationDrawerFragment);
            }
        };
    }

    @Override
    public void injectAccountSelector(app.settings.AccountSelectorFragment fragment) {
        // Needs only state and the property label source.
        new app.settings.AccountSelectorFragmentInjector(applicationStateProvider, propertyLabelSourceProvider).injectMembers(fragment);
    }

    /**
     * The presenter provider comes from missing("AccountSelectorPresenter"), whose get throws
     * IllegalStateException. plusAccountSelector builds a working presenter from an
     * AccountSelectorBinding.
     */
    @Override
    public app.client.android.main.ui.accountselector.injection.AccountSelectorInjector createAccountSelector(final app.client.android.main.ui.accountselector.injection.AccountSelectorModule module) {
        return new app.client.android.main.ui.accountselector.injection.AccountSelectorInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.view.AccountSelectorOverviewView view) {
                Provider<app.ui.accountselector.presenter.AccountSelectorPresenter> accountSelectorPresenterProvider = missing("AccountSelectorPresenter");
                new app.ui.accountselector.AccountSelectorOverviewViewMembersInjector(accountSelectorPresenterProvider).injectMembers(view);
            }
        };
    }

    @Override
    public void injectSwitchAccount(nz.co.alvorio.android.ui.widget.sidenavigation.SwitchAccountActivity switchAccountActivity) {
        // The property-switcher tracker fills both tracker slots of the injector.
        new app.ui.sidenav.drawer.SwitchAccountActivityInjector(applicationStateProvider, dataProviderProvider, propertySwitcherAnalyticsProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider, propertySwitcherAnalyticsProvider).injectMembers(switchAccountActivity);
    }

    /**
     * Chain: an update service factory from the module, update manager and usage-summary binding,
     * exposed as AppUpdateService, then a presenter that also takes the memoised update cache and
     * the alerts tracker. All three providers are rebuilt on each inject call.
     */
    @Override
    public app.di.component.UpdateAvailableAlertFragmentInjector createUpdateAvailableAlert(final app.di.FragmentSettingsModule updateAvailableAlertModule) {
        return new app.di.component.UpdateAvailableAlertFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.alerts.UpdateAvailableAlertFragment updateAvailableAlertFragment) {
                Provider<nz.co.alvorio.android.service.update.PlayStoreAppUpdateService> playStoreAppUpdateServiceProvider = new app.di.PlayStoreAppUpdateServiceFactory(updateAvailableAlertModule, appUpdateManagerProvider, usageSummaryPresenterProvider);
                Provider<app.auth.AppUpdateService> appUpdateServiceProvider = playStoreAppUpdateServiceProvider::get;
                Provider<app.presenter2.AppUpdatePresenter2> appUpdatePresenter2Provider = new app.di.AppUpdatePresenterFactory2(updateAvailableAlertModule, appUpdateServiceProvider, appUpdateCacheProvider, alertsAnalyticsProvider);
                new app.ui.alerts2.UpdateAvailableMembersInjector(appUpdatePresenter2Provider).injectMembers(updateAvailableAlertFragment);
            }
        };
    }

    /**
     * Same chain as the update-available alert, but through AppUpdateServiceProvider and
     * AppUpdatePresenterFactory with a FragmentViewModule, ending in AppUpdatePresenter rather
     * than AppUpdatePresenter2.
     */
    @Override
    public app.di.component.InstallUpdateAlertFragmentInjector createInstallUpdateAlert(final app.di.FragmentViewModule module) {
        return new app.di.component.InstallUpdateAlertFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.alerts.InstallUpdateAlertFragment installUpdateAlertFragment) {
                Provider<nz.co.alvorio.android.service.update.PlayStoreAppUpdateService> playStoreAppUpdateServiceProvider = new app.di.AppUpdateServiceProvider(module, appUpdateManagerProvider, usageSummaryPresenterProvider);
                Provider<app.auth.AppUpdateService> appUpdateServiceProvider = playStoreAppUpdateServiceProvider::get;
                Provider<app.presenter2.AppUpdatePresenter> appUpdatePresenterProvider = new app.di.AppUpdatePresenterFactory(module, appUpdateServiceProvider, appUpdateCacheProvider, alertsAnalyticsProvider);
                new app.ui.alerts2.InstallUpdateAlertMembersInjector(appUpdatePresenterProvider).injectMembers(installUpdateAlertFragment);
            }
        };
    }

    /**
     * The overridden text widgets (checked text, button, edit text, savings text, radio button,
     * text view) each receive only the memoised font manager, so all of them share one
     * FontManager.
     */
    @Override
    public void injectCheckedTextView(nz.co.alvorio.android.ui.widget.overrides.CheckedTextView checkedTextView) {
        new app.ui.text.CheckedTextViewFontInjector(fontManagerProvider).injectMembers(checkedTextView);
    }

    @Override
    public void injectButton(nz.co.alvorio.android.ui.widget.overrides.Button button) {
        new app.ui.text.ButtonFontInjector(fontManagerProvider).injectMembers(button);
    }

    @Override
    public void injectEditText(nz.co.alvorio.android.ui.widget.overrides.EditText editText) {
        new app.ui.text.EditTextFontInjector(fontManagerProvider).injectMembers(editText);
    }

    @Override
    public void injectSavingsAndCredit(nz.co.alvorio.android.ui.widget.savingsandcredit.SavingsAndCreditText savingsAndCreditText) {
        new q.a.a.a.v.b1.savingscredit.SavingsAndCreditTextInjector(fontManagerProvider).injectMembers(savingsAndCreditText);
    }

    /**
     * Unlike the members-injector calls elsewhere, this assigns legend.presenter itself and calls
     * get at once, so the legend model is created during inject from the module and the colour
     * scheme binding.
     */
    @Override
    public app.di.component.UsageCircleLegendInjector createUsageCircleLegend(final app.di.ViewHolderModule module) {
        return new app.di.component.UsageCircleLegendInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.widget.usagecircle.UsageCircleLegend legend) {
                Provider<app.ui.usagecircle.UsageCircleLegendModel> usageCircleLegendModelProvider = new app.di.DisplayRatesFactory(module, colourSchemeFactoryProvider);
                legend.presenter = usageCircleLegendModelProvider.get();
            }
        };
    }

    @Override
    public void injectQuavaVik(nz.co.alvorio.android.ui.quavavik.QuavaVikActivity quavaVikFragment) {
        // Analytics set A fills both tracker slots; the QuavaVik fragment below reads the same
        // set.
        new app.quavavik.di.QuavaVikActivityMembersInjector(applicationStateProvider, dataProviderProvider, analyticsSetAProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider, analyticsSetAProvider).injectMembers(quavaVikFragment);
    }

    /**
     * Two-step presenter: a content presenter over the memoised promotion cache, then a promotion
     * presenter that adds alert preferences and analytics set A. The fragment also gets the
     * resource holder and the shared Picasso.
     */
    @Override
    public app.di.component.QuavaVikFragmentInjector createQuavaVikFragment(final app.di.SettingsModuleHolder module) {
        return new app.di.component.QuavaVikFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.quavavik.QuavaVikFragment quavaVikFragment) {
                Provider<app.presenter.ContentPresenter> contentPresenterProvider = new app.di.BillingInteractorFactory(module, promotionCacheSourceProvider);
                Provider<app.presenter2.PromotionPresenter> promotionPresenterProvider = new app.di.RatesPresenterFactory(module, contentPresenterProvider, alertPreferencesProvider, analyticsSetAProvider);
                new app.quavavik.di.QuavaVikFragmentMembersInjector(promotionPresenterProvider, resourceHolderProvider, picassoProvider).injectMembers(quavaVikFragment);
            }
        };
    }

    @Override
    public void injectErrorHandler(app.errors.ErrorActivityHandler errorActivityHandler) {
        // The error handler receives only the error analytics tracker.
        new app.errors.ProviderMembersInjector(analyticsErrorServicesProvider).injectMembers(errorActivityHandler);
    }

    /**
     * The PeriodViewFactory is created inline from the period view model, so each inject call gets
     * its own presenter provider.
     */
    @Override
    public app.di.component.UsageCircleViewImplInjector createUsageCircleViewImpl(final app.di.PeriodViewModel periodViewModel) {
        return new app.di.component.UsageCircleViewImplInjector() {
            @Override
            public void inject(app.ui.usagecircle.UsageCircleViewImpl usageCircleView) {
                new app.ui.usagecircle.UsageCirclePresenterInjector(new app.di.PeriodViewFactory(periodViewModel)).injectMembers(usageCircleView);
            }
        };
    }

    /**
     * Builds a ScreenComponent for one home activity module. The period selector is memoised at
     * this level, so the home activity and its solar, insights, JalneTia graph, JalneTia,
     * daily-usage and balance fragments share one BillingPeriodSelector. A second createScreen
     * call gets a separate selector.
     */
    @Override
    public app.di.component.ScreenComponent createScreen(final app.di.HomeActivityModule module) {
        // One period selection for the home screen and its tabs.
        final Provider<app.ui.home.BillingPeriodSelector> periodSelectorProvider = single(new app.di.AccountPresenterFactory(module, applicationStateProvider));
        return new app.di.component.ScreenComponent() {
            // Home takes twenty-two bindings in the order its injector expects. Home analytics
            // fills several tracker slots, a RefreshTracker factory is created inline, and the
            // selector is passed through its BillingPeriodSelection type.
            @Override
            public void injectHome(nz.co.alvorio.android.ui.home.HomeActivity activity) {
                // Not memoised; it is passed both to the activity injector and to the tooltip
                // displayer factory.
                Provider<app.ui.home.TooltipState> tooltipStateProvider = new app.di.ServiceModuleFactory(module);
                Provider<android.app.Activity> activityProvider = () -> module.activity;
                Provider<app.ui.orientation.ActivityOrientationChecker> activityOrientationCheckerProvider = new app.di.ActivityNavigatorFactory(module, activityProvider);
                Provider<app.ui.orientation.OrientationChecker> orientationCheckerProvider = activityOrientationCheckerProvider::get;
                Provider<app.jalnetia.JalneTiaStatisticsViewModel> jalneTiaStatisticsViewModelProvider = new app.di.MainViewModelFactory(module);
                // The navigation presenter is the widest factory here. It takes context, the
                // orientation checker, the bus, home analytics in four slots, state, preferences,
                // the JalneTia view model, the data provider, the security checker and the logging
                // crash reporter.
                Provider<app.presenter2.HomeNavigationPresenter> homeNavigationPresenterProvider = new app.di.MainPresenterFactory(module, contextProvider, orientationCheckerProvider, busProvider, homeAnalyticsProvider, applicationStateProvider, sharedPreferencesProvider, jalneTiaStatisticsViewModelProvider, dataProviderProvider, homeAnalyticsProvider, homeAnalyticsProvider, homeAnalyticsProvider, securityCheckerProvider, loggingCrashReporterProvider);
                Provider<app.cart.CartImpl> cartImplProvider = new app.di.ActivityContextFactory(module, contextProvider, busProvider, applicationStateProvider, homeAnalyticsProvider);
                Provider<app.cart.NavigationDrawerView> navigationDrawerViewProvider = cartImplProvider::get;
                Provider<app.ui.home.HomeTabHelper> homeTabHelperProvider = new app.di.WalletPresenterFactory(module, homeAnalyticsProvider);
                Provider<app.ui.home.HomeOrientationController> homeOrientationControllerProvider = new app.di.HomeOrientationControllerFactory(module, homeTabHelperProvider);
                // The orientation controller is handed over as a LoadStateListener; it is built on
                // the tab helper, so the helper comes first.
                Provider<app.ui.dailyusage.controls.LoadStateListener> loadStateListenerProvider = homeOrientationControllerProvider::get;
                Provider<app.ui.home.BillingPeriodSelector> billingPeriodSelectorProvider2 = periodSelectorProvider;
                Provider<app.ui.home.BillingPeriodSelection> billingPeriodSelectionProvider = billingPeriodSelectorProvider2::get;
                // The property listener takes the navigation presenter and tab helper providers,
                // the same unmemoised providers the activity injector receives.
                Provider<app.ui.home.HomePropertyListener> homePropertyListenerProvider = new app.di.ShoppingFactory(module, homeNavigationPresenterProvider, homeTabHelperProvider);
                Provider<app.ui.home.TooltipDisplayer> tooltipDisplayerProvider = new app.di.PaymentInteractorFactory(module, applicationStateProvider, tooltipStateProvider);
                Provider<app.ui.home.SnackbarQueue> snackbarQueueProvider = new app.di.EmptyViewModelFactory(module);
                new app.ui.home.HomeActivityInjector(applicationStateProvider, dataProviderProvider, homeAnalyticsProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider, homeAnalyticsProvider, homeAnalyticsProvider, notificationServiceProvider, tooltipStateProvider, homeNavigationPresenterProvider, navigationDrawerViewProvider, dashboardAnalyticsProvider, new app.di.RefreshTrackerFactory(analyticsModule, setAnalyticsServiceProvider), cartAnalyticsProvider, homeTabHelperProvider, loadStateListenerProvider, billingPeriodSelectionProvider, homePropertyListenerProvider, orientationCheckerProvider, tooltipDisplayerProvider, snackbarQueueProvider).injectMembers(activity);
            }
            // The date listener comes from the screen module and is handed over as a
            // DateSelectionListener.
            @Override
            public void injectAnnotationDetail(nz.co.alvorio.android.ui.dailyusage.AnnotationDetailFragment annotationDetailFragment) {
                Provider<app.ui.dailyusage.controls.DailyUsageDateListener> dailyUsageDateListenerProvider = new app.di.ReadServiceFactory(module);
                Provider<app.presenter2.DateSelectionListener> dateSelectionListenerProvider = dailyUsageDateListenerProvider::get;
                new app.ui.dailyusage.controls.AnnotationDetailFragmentInjector(applicationStateProvider, dateSelectionListenerProvider, annotationsAnalyticsProvider).injectMembers(annotationDetailFragment);
            }
            // Nested injector: the half-hour loader and the presenter come from the annotation
            // request holder, while the date listener still comes from the outer screen module.
            @Override
            public app.di.component.AnnotationSingleFragmentInjector annotationSingle(final app.di.AnnotatedRequestHolder holder2) {
                return new app.di.component.AnnotationSingleFragmentInjector() {
                    @Override
                    public void inject(nz.co.alvorio.android.ui.dailyusage.AnnotationSingleFragment annotationSingleFragment) {
                        Provider<app.presenter.HalfHourUsageLoader> halfHourUsageLoaderProvider = new app.di.MeterReadingFactory(holder2, halfHourReadRepositoryProvider, crashReporterProvider);
                        Provider<app.presenter2.AnnotationSinglePresenter> annotationSinglePresenterProvider = new app.di.HomeScreenFactory(holder2, busProvider, applicationStateProvider, halfHourUsageLoaderProvider, unitLabelSourceProvider);
                        Provider<app.ui.dailyusage.controls.DailyUsageDateListener> dailyUsageDateListenerProvider = new app.di.ReadServiceFactory(module);
                        new app.ui.dailyusage.controls.AnnotationSingleFragmentInjector(applicationStateProvider, annotationSinglePresenterProvider, annotationsAnalyticsProvider, dailyUsageDateListenerProvider, fontManagerProvider).injectMembers(annotationSingleFragment);
                    }
                };
            }
            // The JalneTia view model is built from the outer home module, with the same factory
            // the home navigation presenter uses. The presenter comes from the statistics module,
            // and the fragment receives it as a JalneTiaPeriodObserver.
            @Override
            public app.jalnetia.JalneTiaStatisticsInjector jalneTiaStatistics(final app.jalnetia.JalneTiaStatisticsModule module2) {
                return new app.jalnetia.JalneTiaStatisticsInjector() {
                    @Override
                    public void inject(nz.co.alvorio.android.ui.jalnetia.JalneTiaStatisticsFragment jalneTiaStatisticsFragment) {
                        Provider<app.jalnetia.JalneTiaStatisticsViewModel> jalneTiaStatisticsViewModelProvider = new app.di.MainViewModelFactory(module);
                        Provider<app.jalnetia.JalneTiaPeriodObserver> presenterProvider = new app.jalnetia.JalneTiaStatisticsPresenterFactory(module2, jalneTiaStatisticsViewModelProvider, applicationStateProvider);
                        new app.jalnetia.JalneTiaStatisticsMembersInjector(presenterProvider).injectMembers(jalneTiaStatisticsFragment);
                    }
                };
            }
            // The update-alert delegate factory is created once per inject call and exposed as
            // Lifecycle2 through a method reference; the update alert presenter and the summary
            // loader then feed the summary presenter.
            @Override
            public app.di.component.SummaryFragmentInjector summary(final app.di.PageViewModule pageViewModule2) {
                return new app.di.component.SummaryFragmentInjector() {
                    @Override
                    public void inject(nz.co.alvorio.android.ui.dashboard.summary.SummaryFragment summaryFragment) {
                        Provider<app.presenter.SummaryLoader> summaryLoaderProvider = new app.di.SummaryInteractorFactory2(pageViewModule2, summaryCacheSourceProvider);
                        Provider<app.core.state.Lifecycle2> lifecycle2Provider = new app.di.UpdateFragmentDelegateFactory(pageViewModule2, applicationStateProvider, versionCheckerProvider, appUpdateManagerProvider)::get;
                        Provider<app.ui.alerts2.UpdateAlertPresenter> updateAlertPresenterProvider = new app.di.AlertDelegateFactory(pageViewModule2, crashReporterProvider, lifecycle2Provider);
                        Provider<nz.co.alvorio.android.presenter.SummaryPresenter> summaryPresenterProvider = new app.di.SummaryPresenterFactory3(pageViewModule2, applicationStateProvider, summaryLoaderProvider, updateAlertPresenterProvider, crashReporterProvider, analyticsTrackerProvider);
                        new app.dashboard.summary.adapter.SummaryFragmentMembersInjector(summaryPresenterProvider).injectMembers(summaryFragment);
                    }
                };
            }
            // Solar uses the feed-in repository rather than the half-hour read repository, plus
            // the customer repository and rx scheduler, to build the interactor its presenter
            // reads. Its period selection is the screen's shared one.
            @Override
            public app.di.component.SolarFragmentInjector solar(final app.di.StateHolder stateHolder2) {
                return new app.di.component.SolarFragmentInjector() {
                    @Override
                    public void inject(nz.co.alvorio.android.ui.solar.SolarFragment fragment) {
                        Provider<app.ui.home.BillingPeriodSelector> billingPeriodSelectorProvider2 = periodSelectorProvider;
                        Provider<app.ui.home.BillingPeriodSelection> billingPeriodSelectionProvider = billingPeriodSelectorProvider2::get;
                        Provider<q.a.a.a.v.solar.GetHalfHourReadForCurrentPropertyInteractor> getHalfHourReadForCurrentPropertyInteractorProvider = new app.di.UsagePresenterFactory(stateHolder2, customerRepositoryProvider, feedInReadRepositoryProvider, schedulerProvider, applicationStateProvider);
                        Provider<q.a.a.a.v.solar.SolarPresenter> solarPresenterProvider = new app.di.DetailsPresenterFactory(stateHolder2, billingPeriodSelectionProvider, getHalfHourReadForCurrentPropertyInteractorProvider, unitLabelSourceProvider, applicationStateProvider, analyticsTrackerProvider);
                        Provider<android.app.Activity> activityProvider = () -> module.activity;
                        Provider<app.ui.orientation.ActivityOrientationChecker> activityOrientationCheckerProvider = new app.di.ActivityNavigatorFactory(module, activityProvider);
                        Provider<app.ui.orientation.OrientationChecker> orientationCheckerProvider = activityOrientationCheckerProvider::get;
                        new q.a.a.a.v.solar.SolarFragmentInjector(solarPresenterProvider, orientationCheckerProvider, fontManagerProvider).injectMembers(fragment);
                    }
                };
            }
            // The selected-account presenter receives the shared period selection, so the insights
            // follow the period chosen on the home screen. The shop navigator comes from the outer
            // module and is handed over as ShopProductListener.
            @Override
            public app.di.component.InsightsFragmentInjector insights(final app.di.PresenterViewModule presenterViewModule2) {
                return new app.di.component.InsightsFragmentInjector() {
                    @Override
                    public void inject(nz.co.alvorio.android.ui.dashboard.InsightsFragment fragment) {
                        Provider<android.app.Activity> activityProvider = () -> module.activity;
                        Provider<app.ui.orientation.ActivityOrientationChecker> activityOrientationCheckerProvider = new app.di.ActivityNavigatorFactory(module, activityProvider);
                        Provider<app.ui.orientation.OrientationChecker> orientationCheckerProvider = activityOrientationCheckerProvider::get;
                        Provider<app.ui.home.BillingPeriodSelector> billingPeriodSelectorProvider2 = periodSelectorProvider;
                        Provider<app.ui.home.BillingPeriodSelection> billingPeriodSelectionProvider = billingPeriodSelectorProvider2::get;
                        Provider<app.presenter2.SelectedAccountPresenter> selectedAccountPresenterProvider = new app.di.CardPresenterFactory(presenterViewModule2, dashboardAnalyticsProvider, billingPeriodSelectionProvider, crashReporterProvider, busProvider, applicationStateProvider, propertyLabelSourceProvider, selectedAccountInteractorProvider);
                        Provider<app.ui.home.HomeShopNavigator> homeShopNavigatorProvider = new app.di.ServiceFactory2(module);
                        Provider<app.ui.home.ShopProductListener> shopProductListenerProvider = homeShopNavigatorProvider::get;
                        new app.dashboard.inject.InsightsFragmentInjector(orientationCheckerProvider, selectedAccountPresenterProvider, applicationStateProvider, dashboardAnalyticsProvider, billingPeriodSelectionProvider, periodCostAllocatorProvider, shopProductListenerProvider, colourSchemeFactoryProvider, fontManagerProvider).injectMembers(fragment);
                    }
                };
            }
            // The graph presenter joins the shared period selection, a loader over JalneTiaApi,
            // the usage cache loader and the view model built from the outer module. The bar entry
            // builder and error dispatcher come from statsGetter2 and the outer module.
            @Override
            public app.jalnetia.JalneTiaGraphInjector jalneTiaGraph(final app.jalnetia.ChartDependencies statsGetter2) {
                return new app.jalnetia.JalneTiaGraphInjector() {
                    @Override
                    public void inject(nz.co.alvorio.android.ui.jalnetia.JalneTiaGraphFragment jalneTiaStatisticsFragment) {
                        Provider<app.ui.home.BillingPeriodSelector> billingPeriodSelectorProvider2 = periodSelectorProvider;
                        Provider<app.ui.home.BillingPeriodSelection> billingPeriodSelectionProvider = billingPeriodSelectorProvider2::get;
                        Provider<app.jalnetia.DailyUsagePresenter> dailyUsagePresenterProvider = new app.jalnetia.JalneTiaGraphLoaderFactory(statsGetter2, jalneTiaApiProvider, schedulerProviderProvider);
                        Provider<app.jalnetia.JalneTiaStatisticsViewModel> jalneTiaStatisticsViewModelProvider = new app.di.MainViewModelFactory(module);
                        Provider<app.jalnetia.JalneTiaGraphPresenter> jalneTiaGraphPresenterProvider = new app.jalnetia.ChartViewModelFactory(statsGetter2, billingPeriodSelectionProvider, dailyUsagePresenterProvider, usageCacheLoaderProvider, jalneTiaStatisticsViewModelProvider);
                        Provider<app.jalnetia.BarEntryBuilder> barEntryBuilderProvider = new app.jalnetia.ColorPaletteFactory(statsGetter2, contextProvider);
                        Provider<app.errors.ErrorDispatcher2> errorDispatcher2Provider = new app.di.PlanModelFactory(module);
                        new app.jalnetia.JalneTiaGraphFragmentMembersInjector(fontManagerProvider, jalneTiaGraphPresenterProvider, barEntryBuilderProvider, errorDispatcher2Provider).injectMembers(jalneTiaStatisticsFragment);
                    }
                };
            }
            // The JalneTia fragment receives both the dependencies bundle and the shared period
            // selection; the bundle also holds that selection.
            @Override
            public app.di.component.JalneTiaFragmentInjector jalneTia(final app.di.TariffHolder tariffHolder2) {
                return new app.di.component.JalneTiaFragmentInjector() {
                    @Override
                    public void inject(nz.co.alvorio.android.ui.jalnetia.JalneTiaFragment fragment) {
                        Provider<app.ui.home.BillingPeriodSelector> billingPeriodSelectorProvider2 = periodSelectorProvider;
                        Provider<app.ui.home.BillingPeriodSelection> billingPeriodSelectionProvider = billingPeriodSelectorProvider2::get;
                        Provider<app.jalnetia.JalneTiaStatisticsViewModel> jalneTiaStatisticsViewModelProvider = new app.di.MainViewModelFactory(module);
                        Provider<app.presenter2.JalneTiaDependencies> jalneTiaDependenciesProvider = new app.di.AccountOverviewFactory(tariffHolder2, billingPeriodSelectionProvider, analyticsTrackerProvider, propertyLabelSourceProvider, jalneTiaStatisticsViewModelProvider, applicationStateProvider);
                        new app.jalnetia.JalneTiaFragmentMembersInjector(jalneTiaDependenciesProvider, billingPeriodSelectionProvider).injectMembers(fragment);
                    }
                };
            }
            // The cart update listener is the home activity held in the outer module, read at each
            // get.
            @Override
            public app.di.component.BalanceStatsP4FragmentInjector balanceStats(final app.di.ServiceHolder3 holder2) {
                return new app.di.component.BalanceStatsP4FragmentInjector() {
                    @Override
                    public void inject(nz.co.alvorio.android.ui.dashboard.BalanceStatsP4Fragment balanceStatsFragment) {
                        Provider<app.presenter2.BalanceStatsPresenter> balanceStatsPresenterProvider = new app.di.BillingPresenterFactory(holder2, busProvider, applicationStateProvider, unitLabelSourceProvider);
                        Provider<app.ui.home.HomeShopNavigator> homeShopNavigatorProvider = new app.di.ServiceFactory2(module);
                        Provider<app.ui.home.ShopProductListener> shopProductListenerProvider = homeShopNavigatorProvider::get;
                        Provider<app.dashboard.inject.CartUpdateListener> cartUpdateListenerProvider = () -> module.homeActivity;
                        new app.dashboard.inject.BalanceStatsFragmentInjector(balanceStatsPresenterProvider, shopProductListenerProvider, picassoProvider, cartUpdateListenerProvider, dashboardAnalyticsProvider).injectMembers(balanceStatsFragment);
                    }
                };
            }
            // Daily usage builds the largest presenter here from the module and fourteen
            // providers, with analyticsTrackerProvider in two slots. Its tab helper is built with
            // analyticsTrackerProvider, whereas the home activity's uses the home tracker.
            @Override
            public app.di.component.DailyUsageFragmentInjector dailyUsage(final app.di.PairHolder holder2) {
                return new app.di.component.DailyUsageFragmentInjector() {
                    @Override
                    public void inject(nz.co.alvorio.android.ui.dailyusage.DailyUsageFragment dailyUsageFragment) {
                        Provider<app.ui.home.BillingPeriodSelector> billingPeriodSelectorProvider2 = periodSelectorProvider;
                        Provider<app.ui.home.BillingPeriodSelection> billingPeriodSelectionProvider = billingPeriodSelectorProvider2::get;
                        Provider<app.ui.home.HomeShopNavigator> homeShopNavigatorProvider = new app.di.ServiceFactory2(module);
                        Provider<app.ui.home.ShopProductListener> shopProductListenerProvider = homeShopNavigatorProvider::get;
                        Provider<app.ui.home.HomeTabHelper> homeTabHelperProvider = new app.di.WalletPresenterFactory(module, analyticsTrackerProvider);
                        Provider<app.ui.home.HomeOrientationController> homeOrientationControllerProvider = new app.di.HomeOrientationControllerFactory(module, homeTabHelperProvider);
                        Provider<app.ui.dailyusage.controls.LoadStateListener> loadStateListenerProvider = homeOrientationControllerProvider::get;
                        Provider<app.ui.theme.ColorSchemeHolder> colorSchemeHolderProvider = new app.di.ConstantProviderFactory(holder2);
                        Provider<app.presenter.CategoriesPresenter> categoriesPresenterProvider = new app.di.ContractPresenterProvider(holder2, categoriesCacheSourceProvider);
                        // The preference store takes ApplicationState in its EnabledCheck form,
                        // with context and shared preferences.
                        Provider<q.a.a.a.presentation.PreferenceStore> preferenceStoreProvider = new app.di.ContextPreferencesFactory(holder2, contextProvider, sharedPreferencesProvider, enabledCheckProvider);
                        Provider<app.presenter.HalfHourUsageLoader> halfHourUsageLoaderProvider = new app.di.HalfHourUsageProvider(holder2, halfHourReadRepositoryProvider, crashReporterProvider);
                        Provider<app.presenter.RepositoryCrashReporter> repositoryCrashReporterProvider = new app.di.UsageRepositoryProvider(holder2, dailyUsageRepositoryProvider, crashReporterProvider);
                        Provider<app.presenter.UsageStateHolder> usageStateHolderProvider = new app.di.ProfileRepositoryFactory2(holder2, applicationStateProvider, schedulerProviderProvider);
                        Provider<app.presenter2.DailyUsagePresenter> dailyUsagePresenterProvider = new app.di.PresenterFactory3(holder2, billingPeriodSelectionProvider, busProvider, unitLabelSourceProvider, shopProductListenerProvider, loadStateListenerProvider, colorSchemeHolderProvider, categoriesPresenterProvider, applicationStateProvider, analyticsTrackerProvider, analyticsTrackerProvider, preferenceStoreProvider, halfHourUsageLoaderProvider, repositoryCrashReporterProvider, usageStateHolderProvider);
                        Provider<app.ui.dailyusage.controls.DailyUsageDateListener> dailyUsageDateListenerProvider = new app.di.ReadServiceFactory(module);
                        Provider<android.app.Activity> activityProvider = () -> module.activity;
                        Provider<app.ui.orientation.ActivityOrientationChecker> activityOrientationCheckerProvider = new app.di.ActivityNavigatorFactory(module, activityProvider);
                        Provider<app.ui.orientation.OrientationChecker> orientationCheckerProvider = activityOrientationCheckerProvider::get;
                        new app.ui.dailyusage.controls.DailyUsageFragmentInjector(fontManagerProvider, dailyUsagePresenterProvider, dailyUsageDateListenerProvider, orientationCheckerProvider, applicationStateProvider).injectMembers(dailyUsageFragment);
                    }
                };
            }
            // Two levels: legacyAlert keeps the summary module, and create keeps the legacy-alert
            // module, so a BalanceFragment injector needs both. The summary module feeds the units
            // preferences and the balance presenter; the legacy-alert module feeds the
            // update-alert delegate.
            @Override
            public app.di.component.LegacyAlertSubcomponent legacyAlert(final app.di.SummaryModuleHolder module2) {
                return new app.di.component.LegacyAlertSubcomponent() {
                    @Override
                    public app.di.component.BalanceFragmentInjector create(final app.di.LegacyAlertModule module3) {
                        return new app.di.component.BalanceFragmentInjector() {
                            @Override
                            public void inject(nz.co.alvorio.android.ui.dashboard.BalanceFragment fragment) {
                                Provider<app.ui.home.BillingPeriodSelector> billingPeriodSelectorProvider2 = periodSelectorProvider;
                                Provider<app.ui.home.BillingPeriodSelection> billingPeriodSelectionProvider = billingPeriodSelectorProvider2::get;
                                Provider<app.dashboard.inject.UnitsPreferences> unitsPreferencesProvider = new app.di.SharedPreferencesStoreFactory2(module2, sharedPreferencesProvider);
                                // The balance presenter takes the summary module and ten
                                // providers, among them the shared period selection, the units
                                // preferences and the colour scheme binding.
                                Provider<app.dashboard.balance.BalancePresenter> balancePresenterProvider = new app.di.PaymentStatePresenterFactory(module2, busProvider, applicationStateProvider, billingPeriodSelectionProvider, propertyLabelSourceProvider, unitsPreferencesProvider, emptyHolderProvider, periodCostAllocatorProvider, colourSchemeFactoryProvider, meterReadingStatusProvider, dashboardAnalyticsProvider);
                                Provider<app.ui.home.SnackbarQueue> snackbarQueueProvider = new app.di.EmptyViewModelFactory(module);
                                Provider<app.core.state.Lifecycle2> lifecycle2Provider = new app.di.AppUpdateDelegateFactory(module3, applicationStateProvider, versionCheckerProvider, appUpdateManagerProvider)::get;
                                Provider<app.ui.alerts2.UpdateAlertPresenter> updateAlertPresenterProvider = new app.di.CrashReportingPresenterProvider(module3, crashReporterProvider, lifecycle2Provider);
                                new app.dashboard.inject.BalanceFragmentInjector(balancePresenterProvider, dashboardAnalyticsProvider, snackbarQueueProvider, updateAlertPresenterProvider).injectMembers(fragment);
                            }
                        };
                    }
                };
            }
        };
    }

    /**
     * PaymentPlanCardView gets a presenter from the module holder and the change-payment-amount
     * tracker.
     */
    @Override
    public app.di.component.UsageInjector createUsage(final app.di.ModelHolder usageModuleHolder) {
        return new app.di.component.UsageInjector() {
            @Override
            public void inject(app.dashboard.summary.adapter.PaymentPlanCardView paymentPlanCardView) {
                Provider<app.dashboard.summary.adapter.PaymentPlanPresenter> paymentPlanPresenterProvider = new app.di.ServiceFactory3(usageModuleHolder, changePaymentAmountAnalyticsProvider);
                new app.dashboard.summary.adapter.PaymentPlanCardMembersInjector(paymentPlanPresenterProvider).injectMembers(paymentPlanCardView);
            }
        };
    }

    /**
     * The categories presenter and the annotation loader are both built over the same categories
     * cache binding; the annotation presenter takes both, plus state.
     */
    @Override
    public app.di.component.AnnotationFragmentInjector createAnnotationFragment(final app.di.ApiHolder3 apiHolder) {
        return new app.di.component.AnnotationFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationFragment annotationFragment) {
                Provider<app.presenter.CategoriesPresenter> categoriesPresenterProvider = new app.di.CategoriesPresenterFactory(apiHolder, categoriesCacheSourceProvider);
                Provider<app.presenter.AnnotationLoader> annotationLoaderProvider = new app.di.AccountRepositoryFactory2(apiHolder, categoriesCacheSourceProvider);
                Provider<app.presenter2.AnnotationPresenter> annotationPresenterProvider = new app.di.HomePresenterFactory(apiHolder, applicationStateProvider, categoriesPresenterProvider, annotationLoaderProvider);
                new annotation.ui.AnnotationFragmentInjector(busProvider, applicationStateProvider, annotationsAnalyticsProvider, annotationPresenterProvider, fontManagerProvider).injectMembers(annotationFragment);
            }
        };
    }

    @Override
    public void injectAnnotation(nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationActivity annotation) {
        // The annotation activity takes only the common six.
        new annotation.ui.AnnotationActivityInjector(applicationStateProvider, dataProviderProvider, annotationsAnalyticsProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider).injectMembers(annotation);
    }

    @Override
    public void injectAnnotationCreate(nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationCreateService module) {
        // The four annotation services (create, delete, update, get) each receive state and the
        // customer service, which in mock mode is the mock one.
        new annotation.ui.CreateServiceInjector(applicationStateProvider, customerServiceProvider).injectMembers(module);
    }

    @Override
    public void injectAnnotationDelete(nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationDeleteService module) {
        new annotation.ui.DeleteServiceInjector(applicationStateProvider, customerServiceProvider).injectMembers(module);
    }

    @Override
    public void injectAnnotationUpdate(nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationUpdateService module) {
        new annotation.ui.UpdateServiceInjector(applicationStateProvider, customerServiceProvider).injectMembers(module);
    }

    @Override
    public void injectAnnotationGet(nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationGetService module) {
        new annotation.ui.GetServiceInjector(applicationStateProvider, customerServiceProvider).injectMembers(module);
    }

    @Override
    public void injectLoadNotification(nz.co.alvorio.android.ui.loading.LoadNotificationActivity loadNotificationActivity) {
        // Besides the common six, the push-notification tracker and the memoised push manager.
        new app.ui.loading.di.LoadNotificationActivityMembersInjector(applicationStateProvider, dataProviderProvider, pushNotificationAnalyticsProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider, pushNotificationManagerProvider).injectMembers(loadNotificationActivity);
    }

    @Override
    public void injectInsightGraph(nz.co.alvorio.android.ui.graph.insights.InsightGraphFragment insightGraphFragment) {
        // The graph fragments receive only the font manager.
        new app.ui.insights.wiring.InsightGraphFragmentInjector(fontManagerProvider).injectMembers(insightGraphFragment);
    }

    @Override
    public void injectDailyUsageGraph(nz.co.alvorio.android.ui.graph.dailyusage.DailyUsageGraphFragment dailyUsageGraphFragment) {
        new app.ui.graph.dailyusage.inject.DailyUsageGraphFragmentMembersInjector(fontManagerProvider).injectMembers(dailyUsageGraphFragment);
    }

    @Override
    public void injectCategoryCreate(nz.co.alvorio.android.ui.dailyusage.annotations.CategoryCreateDialog fragment) {
        // The category dialog receives state, the annotations tracker and the customer account
        // presenter.
        new annotation.ui.CategoryCreateDialogInjector(applicationStateProvider, annotationsAnalyticsProvider, customerAccountPresenterProvider).injectMembers(fragment);
    }

    @Override
    public void injectDailyUsageGraphPresenter(app.ui.graph.dailyusage.DailyUsageGraphPresenter mInsightsPresenter) {
        // A presenter injected directly with state and the asset JSON loader.
        new app.ui.graph.dailyusage.DailyUsageGraphPresenterMembersInjector(applicationStateProvider, assetJsonLoaderProvider).injectMembers(mInsightsPresenter);
    }

    @Override
    public void injectTimeline(nz.co.alvorio.android.ui.timeline.TimelineActivity timelineActivity) {
        new app.ui.timeline.TimelineActivityMembersInjector(applicationStateProvider, dataProviderProvider, notificationsAnalyticsProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider).injectMembers(timelineActivity);
    }

    /**
     * The time zone provider comes from the config holder and context. The presenter adds the
     * account, customer and legacy-credential loaders, the push manager and the notifications
     * tracker.
     */
    @Override
    public app.di.component.TimelineFragmentInjector createTimelineFragment(final app.di.ConfigHolder2 configHolder) {
        return new app.di.component.TimelineFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.timeline.TimelineFragment timelineFragment) {
                Provider<java.util.TimeZone> timeZoneProvider = new app.di.TimeZoneFactory(configHolder, contextProvider);
                Provider<app.presenter2.TimelinePresenter> timelinePresenterProvider = new app.di.AccountPresenterFactory2(configHolder, getAccountInteractorProvider, customerLoaderProvider, postLegacyCredentialsPresenterProvider, pushNotificationManagerProvider, notificationsAnalyticsProvider, timeZoneProvider);
                new app.ui.timeline.TimelineFragmentMembersInjector(timelinePresenterProvider, notificationsAnalyticsProvider, propertyLabelSourceProvider, notificationServiceProvider, fontManagerProvider).injectMembers(timelineFragment);
            }
        };
    }

    /**
     * Each list item gets a presenter from its view holder and the main tracker.
     */
    @Override
    public app.di.component.TimelineListItemInjector createTimelineListItem(final app.di.ReviewViewHolder reviewViewHolder) {
        return new app.di.component.TimelineListItemInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.timeline.TimelineListItem timelineListItem) {
                Provider<app.presenter2.TimelineListItemPresenter> timelineListItemPresenterProvider = new app.di.AnalyticsPresenterFactory(reviewViewHolder, analyticsTrackerProvider);
                new app.ui.timeline.TimelineListItemMembersInjector(timelineListItemPresenterProvider).injectMembers(timelineListItem);
            }
        };
    }

    /**
     * Each show-more button gets its own presenter provider from the view holder and the main
     * tracker.
     */
    @Override
    public app.ui.timeline.ShowMoreLessBinder createShowMoreLessBinder(final app.ui.timeline.ShowMoreLessViewHolder viewHolder) {
        return new app.ui.timeline.ShowMoreLessBinder() {
            @Override
            public void bindButton(nz.co.alvorio.android.ui.timeline.ShowMoreLessButton button) {
                Provider<app.ui.timeline.ShowMoreLessPresenter> showMoreLessPresenterProvider = new app.ui.timeline.ShowMoreLessPresenterFactory(viewHolder, analyticsTrackerProvider);
                new app.ui.timeline.ShowMoreLessButtonMembersInjector(showMoreLessPresenterProvider).injectMembers(button);
            }
        };
    }

    @Override
    public void injectCircleSegment(nz.co.alvorio.android.ui.widget.usagecircle.supporting.CircleSegment circleSegment) {
        // Circle segments need only the shared state.
        new app.ui.widget.usagecircle.drawing.CircleSegmentMembersInjector(applicationStateProvider).injectMembers(circleSegment);
    }

    @Override
    public void injectIntro(nz.co.alvorio.android.ui.register.IntroActivity introActivity) {
        new app.ui.register.inject.IntroActivityMembersInjector(applicationStateProvider, dataProviderProvider, loginAnalyticsProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider).injectMembers(introActivity);
    }

    @Override
    public void injectEnterCredentials(nz.co.alvorio.android.ui.register.EnterCredentialsActivity enterCredentialsActivity) {
        // The enter-credentials activity adds QuavaVik shortcuts to the common six.
        new app.ui.register.inject.EnterCredentialsMembersInjector(applicationStateProvider, dataProviderProvider, loginAnalyticsProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider, quavaVikShortcutsProvider).injectMembers(enterCredentialsActivity);
    }

    @Override
    public void injectErrorOldOs(nz.co.alvorio.android.ui.error.ErrorOldOsActivity errorOldOsActivity) {
        // The error activities put the error tracker in the leading tracker slot; the try-again
        // screen puts the maintenance tracker last, and the others repeat the error tracker there.
        new error.injection.ErrorOldOsActivity_MembersInjector(applicationStateProvider, dataProviderProvider, analyticsErrorServicesProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider, analyticsErrorServicesProvider).injectMembers(errorOldOsActivity);
    }

    @Override
    public void injectErrorWithTryAgain(nz.co.alvorio.android.ui.error.ErrorWithTryAgainActivity errorOldOsActivity) {
        new error.injection.ErrorWithTryAgainActivity_MembersInjector(applicationStateProvider, dataProviderProvider, analyticsErrorServicesProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider, maintenanceAnalyticsProvider).injectMembers(errorOldOsActivity);
    }

    @Override
    public void injectErrorWithAction(nz.co.alvorio.android.ui.error.ErrorWithActionActivity activity) {
        new error.injection.ErrorWithActionActivity_MembersInjector(applicationStateProvider, dataProviderProvider, analyticsErrorServicesProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider, analyticsErrorServicesProvider).injectMembers(activity);
    }

    @Override
    public void injectStart(nz.co.alvorio.android.ui.login.StartActivity startActivity) {
        // Not a common-six injector: the start activity takes bus, preferences, state, timeout
        // detector, shortcuts and login tracker.
        new app.ui.login.fingerprint.StartActivityMembersInjector(busProvider, sharedPreferencesProvider, applicationStateProvider, timeoutDetectorProvider, quavaVikShortcutsProvider, loginAnalyticsProvider).injectMembers(startActivity);
    }

    @Override
    public void injectJalneTiaGraph(nz.co.alvorio.android.ui.graph.jalnetia.JalneTiaGraphFragment jalneTiaGraphFragment) {
        new app.ui.jalnetia.wiring.JalneTiaGraphFragmentInjector(fontManagerProvider).injectMembers(jalneTiaGraphFragment);
    }

    @Override
    public void injectYourRates(nz.co.alvorio.android.ui.rates.YourRatesActivity yourRatesActivity) {
        // The your-rates activity takes only the common six, with the your-rates tracker.
        new q.a.a.a.v.rates.YourRatesMembersInjector(applicationStateProvider, dataProviderProvider, yourRatesAnalyticsProviderProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider).injectMembers(yourRatesActivity);
    }

    @Override
    public void injectYourRatesFlatTable(nz.co.alvorio.android.ui.rates.YourRatesFlatTableView yourRatesFlatTableView) {
        // The flat rates table only needs the shared Picasso.
        new q.a.a.a.v.rates.YourRatesFlatTableMembersInjector(picassoProvider).injectMembers(yourRatesFlatTableView);
    }

    /**
     * The rates presenter joins the selected account, the rates presenter, the rates loader over
     * the rates cache source, the customer interactor and the crash reporter.
     */
    @Override
    public app.di.component.YourRatesFragmentInjector createYourRatesFragment(final app.di.SessionHolder2 sessionModule) {
        return new app.di.component.YourRatesFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.rates.YourRatesFragment yourRatesFragment) {
                Provider<app.presenter2.RatesPresenter> ratesPresenterProvider2 = new app.di.DashboardPresenterFactory(sessionModule, selectedAccountInteractorProvider, ratesPresenterProvider, ratesLoaderProvider, customerInteractorProvider, crashReporterProvider);
                new q.a.a.a.v.rates.YourRatesFragmentMembersInjector(ratesPresenterProvider2, yourRatesAnalyticsProviderProvider).injectMembers(yourRatesFragment);
            }
        };
    }

    /**
     * The product rates presenter reads the product rates loader over the memoised product rates
     * repository, plus state and unit labels.
     */
    @Override
    public app.product.rates.ProductRatesFragmentInjector createProductRates(final app.product.rates.RatesModule module) {
        return new app.product.rates.ProductRatesFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.product.rates.ProductRatesFragment instance) {
                Provider<app.product.rates.RatesPresenter> ratesPresenterProvider2 = new app.product.rates.RatesPresenterFactory(module, productRatesLoaderProvider, applicationStateProvider, unitLabelSourceProvider);
                new app.product.rates.ProductRatesFragmentMembersInjector(ratesPresenterProvider2).injectMembers(instance);
            }
        };
    }

    /**
     * A summary loader over the memoised summary cache, then a payment amount presenter with
     * state, crash reporter and change-amount tracker; the fragment goes to the LanveRex members
     * injector.
     */
    @Override
    public app.di.component.ChoosePaymentsAmountFragmentInjector createChoosePaymentsAmount(final app.di.ProductListViewHolder module) {
        return new app.di.component.ChoosePaymentsAmountFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.adjustpayments.ChoosePaymentsAmountFragment changePaymentDateFragment) {
                Provider<app.presenter.SummaryLoader> summaryLoaderProvider = new app.di.SummaryPresenterFactory(module, summaryCacheSourceProvider);
                Provider<app.presenter2.PaymentAmountPresenter> paymentAmountPresenterProvider = new app.di.SummaryPresenterFactory2(module, summaryLoaderProvider, applicationStateProvider, crashReporterProvider, changePaymentAmountAnalyticsProvider);
                new q.a.a.a.v.adjustpayments.LanveRexMembersInjector(paymentAmountPresenterProvider).injectMembers(changePaymentDateFragment);
            }
        };
    }

    /**
     * The row view gets a presenter built from its module, state and the main tracker.
     */
    @Override
    public app.lanverex.LanveRexRowInjector createLanveRexRow(final app.lanverex.LanveRexRowModule module) {
        return new app.lanverex.LanveRexRowInjector() {
            @Override
            public void injectView(app.lanverex.LanveRexRowView view) {
                Provider<app.lanverex.LanveRexPresenter> lanveRexPresenterProvider = new app.lanverex.LanveRexPresenterFactory(module, applicationStateProvider, analyticsTrackerProvider);
                new app.lanverex.LanveRexPresenterMembersInjector(lanveRexPresenterProvider).injectMembers(view);
            }
        };
    }

    /**
     * The presenter provider here comes from missing("LanveRexPresenter"), so any get on it throws
     * IllegalStateException; createLanveRexRow builds a working one.
     */
    @Override
    public void injectLanveRexView(app.lanverex.LanveRexRowView lanveRexView) {
        Provider<app.lanverex.LanveRexPresenter> lanveRexPresenterProvider = missing("LanveRexPresenter");
        new app.lanverex.LanveRexPresenterMembersInjector(lanveRexPresenterProvider).injectMembers(lanveRexView);
    }

    @Override
    public void injectPropertySelectedField(nz.co.alvorio.android.ui.widget.propertyselector.PropertySelectedField field) {
        // The selected field needs only the property label source.
        new q.a.a.a.v.b1.propertyselector.PropertySelectedFieldInjector(propertyLabelSourceProvider).injectMembers(field);
    }

    @Override
    public void injectPropertySelector(nz.co.alvorio.android.ui.widget.propertyselector.PropertySelector overridePropertySelector) {
        // PropertySelector has no members to inject
    }

    /**
     * The update interactor goes through customerServiceHolderProvider over the customer service,
     * while the summary loader reads the memoised summary cache.
     */
    @Override
    public app.di.component.AdjustPaymentsInjector createAdjustPayments(final app.di.DetailViewModule interactorFactoryModule) {
        return new app.di.component.AdjustPaymentsInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.paymentoptions.adjustpayments.AdjustPaymentsFragment adjustPaymentsFragment) {
                Provider<app.presenter.SummaryLoader> summaryLoaderProvider = new app.di.SummaryInteractorFactory(interactorFactoryModule, summaryCacheSourceProvider);
                Provider<nz.co.alvorio.android.interactor.UpdatePaymentAmountInteractor> updatePaymentAmountInteractorProvider = new app.di.UpdatePaymentAmountInteractorFactory(interactorFactoryModule, customerServiceHolderProvider, applicationStateProvider);
                Provider<app.presenter2.ChangePaymentAmountPresenter> changePaymentAmountPresenterProvider = new app.di.PaymentAmountPresenterFactory(interactorFactoryModule, summaryLoaderProvider, applicationStateProvider, crashReporterProvider, updatePaymentAmountInteractorProvider, changePaymentAmountAnalyticsProvider);
                new app.paymentoptions.adjustpayments.AdjustPaymentsFragmentInjector(changePaymentAmountPresenterProvider).injectMembers(adjustPaymentsFragment);
            }
        };
    }

    @Override
    public void injectRadioButton(nz.co.alvorio.android.ui.widget.overrides.RadioButton radioButton) {
        new app.ui.text.RadioButtonFontInjector(fontManagerProvider).injectMembers(radioButton);
    }

    /**
     * The meter reading presenter receives the submit callback built from the bus and the meter
     * reading service. Beyond the common six, the activity adds torch controller, demo config and
     * data refresher.
     */
    @Override
    public app.di.component.EnterMeterReadingActivityInjector createEnterMeterReading(final app.di.UsageModuleHolder module) {
        return new app.di.component.EnterMeterReadingActivityInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.meter.EnterMeterReadingActivity enterMeterReadingActivity) {
                Provider<app.presenter2.MeterReadingPresenter2> meterReadingPresenter2Provider = new app.di.ExpensePresenterFactory(module, busProvider, applicationStateProvider, submitMeterReadingCallbackProvider, billingPeriodSelectorProvider, meterReadingAnalyticsProvider, analyticsFixtureProvider);
                new app.meter.injection.EnterMeterReadingActivityInjector(applicationStateProvider, dataProviderProvider, meterReadingAnalyticsProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider, busProvider, meterReadingPresenter2Provider, demoConfigProvider, torchControllerProvider, dataRefresherProvider, meterReadingAnalyticsProvider).injectMembers(enterMeterReadingActivity);
            }
        };
    }

    /**
     * The alert presenter wraps the alerts presenter factory with state and the alerts tracker.
     */
    @Override
    public app.di.component.AlertViewInjector createAlertView(final app.di.ViewModule2 module) {
        return new app.di.component.AlertViewInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.alerts.AlertView alertView) {
                Provider<app.ui.alerts2.AlertPresenter> alertPresenterProvider = new app.di.ViewPresenterFactory(module, applicationStateProvider, alertsPresenterProvider, alertsAnalyticsProvider);
                new app.ui.alerts2.AlertViewMembersInjector(alertPresenterProvider).injectMembers(alertView);
            }
        };
    }

    @Override
    public void injectEnterMeterReadModalAlert(nz.co.alvorio.android.ui.alerts.EnterMeterReadModalAlertView dialog) {
        // The modal alert receives the dashboard and alerts trackers.
        new app.ui.alerts2.EnterMeterReadMembersInjector(dashboardAnalyticsProvider, alertsAnalyticsProvider).injectMembers(dialog);
    }

    /**
     * Every pin and preference store here is a new factory over the same memoised
     * SharedPreferences. The pin presenter takes the module and thirteen providers, with the
     * logout controller and timeout detector last.
     */
    @Override
    public app.di.component.EnterPinActivityInjector createEnterPin(final app.di.RouterModule module) {
        return new app.di.component.EnterPinActivityInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.login.EnterPinActivity enterPinActivity) {
                Provider<app.ui.login.fingerprint.FingerprintDialogFragment> fingerprintDialogFragmentProvider = new app.di.FeatureFactory(module);
                Provider<app.presenter.BooleanRequestInteractor> booleanRequestInteractorProvider = new app.di.ScopedDataProvider(module, schedulerProviderProvider);
                Provider<app.presenter.PreferencesWrapper> preferencesWrapperProvider = new app.di.PreferencesStoreProvider(module, contextProvider, sharedPreferencesProvider);
                Provider<app.presenter.PreferenceStore> preferenceStoreProvider = new app.di.ContextPrefsFactory(module, contextProvider, sharedPreferencesProvider);
                Provider<app.presenter.PreferencesStore> preferencesStoreProvider = new app.di.PreferencesStoreFactory(module, contextProvider, sharedPreferencesProvider);
                Provider<app.presenter.PinStore2> pinStore2Provider = new app.di.ConfigStoreFactory(module, sharedPreferencesProvider);
                Provider<app.presenter.PinStore> pinStoreProvider = new app.di.SharedPreferencesStoreFactory(module, sharedPreferencesProvider);
                Provider<app.presenter.PreferencesHolder> preferencesHolderProvider = new app.di.PreferencesStoreFactory3(module, contextProvider, sharedPreferencesProvider);
                Provider<app.presenter.ImprintPreferences> imprintPreferencesProvider = new app.di.SettingsStoreFactory(module, contextProvider, sharedPreferencesProvider);
                Provider<app.presenter.DeviceMetricsReporter> deviceMetricsReporterProvider = new app.di.CustomerSettingsInteractorFactory(module, customerServiceProvider, sharedPreferencesProvider, schedulerProviderProvider);
                Provider<app.presenter2.PinLoginPresenter> pinLoginPresenterProvider = new app.di.PowerPresenterFactory(module, applicationStateProvider, busProvider, booleanRequestInteractorProvider, preferencesWrapperProvider, preferenceStoreProvider, preferencesStoreProvider, pinStore2Provider, pinStoreProvider, preferencesHolderProvider, imprintPreferencesProvider, deviceMetricsReporterProvider, logoutControllerProvider, timeoutDetectorProvider);
                new app.ui.login.fingerprint.EnterPinActivityMembersInjector(applicationStateProvider, dataProviderProvider, loginAnalyticsProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider, pushNotificationManagerProvider, loginAnalyticsProvider, fingerprintManagerCompatProvider, fingerprintDialogFragmentProvider, pinLoginPresenterProvider).injectMembers(enterPinActivity);
            }
        };
    }

    /**
     * The reset screen uses the same shared preferences and customer service as the enter-pin
     * screen, through its own factories keyed to the plan holder.
     */
    @Override
    public app.di.component.ResetPinActivityInjector createResetPinActivity(final app.di.PlanHolder planHolder) {
        return new app.di.component.ResetPinActivityInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.register.ResetPinActivity activity) {
                Provider<app.presenter.PinStore> pinStoreProvider = new app.di.PreferencesStoreFactory2(planHolder, sharedPreferencesProvider);
                Provider<app.presenter.ImprintPreferences> imprintPreferencesProvider = new app.di.SettingsStoreFactory2(planHolder, contextProvider, sharedPreferencesProvider);
                Provider<app.presenter.DeviceMetricsReporter> deviceMetricsReporterProvider = new app.di.CustomerStoreFactory(planHolder, customerServiceProvider, sharedPreferencesProvider, schedulerProviderProvider);
                Provider<app.presenter2.ResetPinPresenter> resetPinPresenterProvider = new app.di.TimeoutAwarePresenterFactory(planHolder, applicationStateProvider, busProvider, pinStoreProvider, imprintPreferencesProvider, deviceMetricsReporterProvider, timeoutDetectorProvider);
                new app.ui.register.inject.ResetPinActivityMembersInjector(applicationStateProvider, dataProviderProvider, loginAnalyticsProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider, loginAnalyticsProvider, fingerprintManagerCompatProvider, resetPinPresenterProvider).injectMembers(activity);
            }
        };
    }

    @Override
    public void injectPasswordResetSent(nz.co.alvorio.android.ui.register.PasswordResetSentFragment passwordResetSentFragment) {
        // Only the login tracker is injected.
        new app.ui.register.inject.PasswordResetSentMembersInjector(loginAnalyticsProvider).injectMembers(passwordResetSentFragment);
    }

    /**
     * The email validator is handed over as Validator. The login interactor uses an environment
     * context built from the application, with the login service and schedulers, and the presenter
     * joins the validator and the interactor.
     */
    @Override
    public app.di.component.ForgotPasswordInjector createForgotPassword(final app.di.ServicesModuleHolder module) {
        return new app.di.component.ForgotPasswordInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.register.ForgotPasswordFragment forgotPasswordFragment) {
                Provider<app.ui.util.EmailValidator> emailValidatorProvider = new app.di.ClockAdapterFactory(module);
                Provider<app.ui.util.Validator> validatorProvider = emailValidatorProvider::get;
                Provider<app.core.state.EnvironmentContext> environmentContextProvider = new app.di.EnvironmentFactory(module, alvorioApplicationProvider);
                Provider<app.presenter.LoginInteractor> loginInteractorProvider = new app.di.LoginInteractorFactory2(module, environmentContextProvider, loginServiceProvider, schedulerProviderProvider);
                Provider<app.presenter2.VoucherPresenter> voucherPresenterProvider = new app.di.SessionProviderFactory(module, validatorProvider, loginInteractorProvider);
                new app.ui.register.inject.ForgotPasswordMembersInjector(voucherPresenterProvider, loginAnalyticsProvider).injectMembers(forgotPasswordFragment);
            }
        };
    }

    @Override
    public app.di.component.PaymentOptionsActivityInjector createPaymentOptions(final app.di.SettingsViewModule2 interactorFactoryModule) {
        return new app.di.component.PaymentOptionsActivityInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.paymentoptions.PaymentOptionsActivity paymentOptionsActivity) {
                // The landing presenter reads state and resources from the component.
                Provider<app.presenter2.AccountLandingPresenter> accountLandingPresenterProvider = new app.di.StatePresenterFactory(interactorFactoryModule, applicationStateProvider, resourcesProvider);
                new app.paymentoptions.PaymentOptionsActivityInjector(applicationStateProvider, dataProviderProvider, paymentOptionsAnalyticsProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider, accountLandingPresenterProvider).injectMembers(paymentOptionsActivity);
            }
        };
    }

    /**
     * The product dollars presenter uses the memoised cart and the period repository holder, which
     * reads the same cart; the fragment gets the powerpack tracker in two slots.
     */
    @Override
    public app.di.component.ProductDetailP4Injector createProductDetailP4(final app.di.ProductHolder accountInteractorFactoryModule) {
        return new app.di.component.ProductDetailP4Injector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.shop.ProductDetailP4Fragment productDetailFragment) {
                Provider<app.presenter2.ProductDollarsPresenter> productDollarsPresenterProvider = new app.di.ShopCartPresenterFactory(accountInteractorFactoryModule, unitLabelSourceProvider, shoppingCartProvider, applicationStateProvider, periodRepositoryHolderProvider);
                new app.shop.ui.payment.ProductDetailP4Fragment_MembersInjector(productDollarsPresenterProvider, powerpackDetailTrackerProvider, powerpackDetailTrackerProvider, crashReporterProvider, fontManagerProvider).injectMembers(productDetailFragment);
            }
        };
    }

    @Override
    public void injectProductDetail(nz.co.alvorio.android.ui.shop.ProductDetailActivity productDetailActivity) {
        // The product detail activity adds demo config to the common six.
        new app.shop.ui.payment.ProductDetailActivity_MembersInjector(applicationStateProvider, dataProviderProvider, powerpackDetailTrackerProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider, demoConfigProvider).injectMembers(productDetailActivity);
    }

    @Override
    public void injectIntegerPrompt(nz.co.alvorio.android.ui.development.IntegerPromptDialogFragment fragment) {
        // Assigns the field directly with get, so the dialog holds the memoised timeout detector
        // from the moment of injection.
        fragment.timeoutDetector = timeoutDetectorProvider.get();
    }

    /**
     * Both payment-date presenters read customerServiceDepsProvider and state; the activity
     * presenter combines them with the change-date tracker and the crash reporter.
     */
    @Override
    public app.di.component.ChangePaymentDateActivityInjector createChangePaymentDate(final app.di.ReceiptModule objectGraphModule) {
        return new app.di.component.ChangePaymentDateActivityInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.changepayment.ChangePaymentDateActivity changePaymentDateActivity) {
                Provider<app.presenter.PaymentDatesPresenter> paymentDatesPresenterProvider = new app.di.PaymentMethodPresenterFactory(objectGraphModule, customerServiceDepsProvider, applicationStateProvider);
                Provider<app.presenter.PaymentDatePresenter> paymentDatePresenterProvider = new app.di.DataRepositoryProvider(objectGraphModule, customerServiceDepsProvider, applicationStateProvider);
                Provider<app.presenter2.PaymentDatePresenter> paymentDatePresenterProvider2 = new app.di.SummaryPresenterProvider(objectGraphModule, paymentDatesPresenterProvider, paymentDatePresenterProvider, changePaymentDateAnalyticsProvider, crashReporterProvider);
                new app.changepayment.ChangePaymentDateActivityInjector(applicationStateProvider, dataProviderProvider, changePaymentDateAnalyticsProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider, paymentDatePresenterProvider2).injectMembers(changePaymentDateActivity);
            }
        };
    }

    /**
     * The top-up and transaction-status interactors wrap the two payment dependency bindings; the
     * presenter also takes the account interactor and resources.
     */
    @Override
    public app.di.component.MakePaymentFragmentInjector createMakePayment(final app.di.AccountInteractorFactory3 interactorFactoryModule) {
        return new app.di.component.MakePaymentFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.paymentoptions.makepayment.MakePaymentFragment makePaymentFragment) {
                Provider<nz.co.alvorio.android.interactor.TopUpPaymentInteractor> topUpPaymentInteractorProvider = new app.di.TopUpPaymentInteractorFactory(interactorFactoryModule, paymentRepositoryDepsProvider);
                Provider<nz.co.alvorio.android.interactor.GetTransactionStatusInteractor> getTransactionStatusInteractorProvider = new app.di.TransactionStatusInteractorFactory(interactorFactoryModule, applicationStateProvider, paymentServiceDepsProvider);
                Provider<q.a.a.a.v.m0.makepayment.MakePaymentPresenter> makePaymentPresenterProvider = new app.di.TopUpPaymentPresenterFactory(interactorFactoryModule, applicationStateProvider, topUpAnalyticsProvider, topUpPaymentInteractorProvider, getTransactionStatusInteractorProvider, getAccountInteractorProvider, resourcesProvider);
                new q.a.a.a.v.m0.makepayment.MakePaymentFragmentMembersInjector(makePaymentPresenterProvider).injectMembers(makePaymentFragment);
            }
        };
    }

    @Override
    public app.di.component.PaymentOptionsListFragmentInjector createPaymentOptionsList(final app.di.ViewModule interactorFactoryModule) {
        return new app.di.component.PaymentOptionsListFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.paymentoptions.PaymentOptionsListFragment paymentOptionsListFragment) {
                // The presenter parameters bundle state, context and the payment options tracker.
                Provider<app.paymentoptions.PaymentOptionsPresenterParams> paymentOptionsPresenterParamsProvider = new app.di.AnalyticsPresenterProvider(interactorFactoryModule, applicationStateProvider, contextProvider, paymentOptionsAnalyticsProvider);
                new app.paymentoptions.PaymentOptionsListFragmentInjector(paymentOptionsPresenterParamsProvider).injectMembers(paymentOptionsListFragment);
            }
        };
    }

    /**
     * A preferences presenter over the memoised legal links cache, wrapped with the legal tracker.
     */
    @Override
    public app.di.component.LegalFragmentInjector createLegal(final app.di.SettingsHolder interactorFactoryModule) {
        return new app.di.component.LegalFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.legal.LegalFragment legalFragment) {
                Provider<app.presenter.PreferencesPresenter> preferencesPresenterProvider = new app.di.StatusFactory(interactorFactoryModule, legalLinksCacheSourceProvider);
                Provider<app.presenter2.SwitchingMediaHolder> switchingMediaHolderProvider = new app.di.ResultPresenterFactory(interactorFactoryModule, preferencesPresenterProvider, legalAnalyticsProviderProvider);
                new app.legal.LegalFragmentMembersInjector(switchingMediaHolderProvider).injectMembers(legalFragment);
            }
        };
    }

    /**
     * The login presenter and the legacy-credentials helper both take the application and
     * schedulers. The injector also gets the null-yielding environment resolver, preferences, the
     * login tracker twice and a view binder that makes a new binder on each get.
     */
    @Override
    public app.di.component.EnterCredentialsFragmentInjector createEnterCredentialsFragment(final app.di.AccountDataHolder interactorFactory2) {
        return new app.di.component.EnterCredentialsFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.register.EnterCredentialsFragment enterCredentialsFragment) {
                Provider<app.presenter.LoginPresenter> loginPresenterProvider = new app.di.LoginPresenterFactory(interactorFactory2, loginServiceProvider, applicationStateProvider, alvorioApplicationProvider, schedulerProviderProvider);
                Provider<nz.co.alvorio.android.util.PostLegacyCredentialsHelper> postLegacyCredentialsHelperProvider = new app.di.LegacyCredentialsHelperFactory(interactorFactory2, alvorioApplicationProvider, schedulerProviderProvider);
                Provider<app.presenter2.EnterCredentialsPresenter> enterCredentialsPresenterProvider = new app.di.LegacyPresenterFactory(interactorFactory2, loginPresenterProvider, postLegacyCredentialsHelperProvider, quavaVikShortcutsProvider);
                new app.ui.register.inject.EnterCredentialsMembersInjector2(enterCredentialsPresenterProvider, environmentResolverProvider, sharedPreferencesProvider, loginAnalyticsProvider, loginAnalyticsProvider, viewBinderProvider).injectMembers(enterCredentialsFragment);
            }
        };
    }

    @Override
    public void injectLicenceList(nz.co.alvorio.android.ui.legal.LicenceListActivity licenceListActivity) {
        new app.legal.LicenceListActivityMembersInjector(applicationStateProvider, dataProviderProvider, legalAnalyticsProviderProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider, legalAnalyticsProviderProvider).injectMembers(licenceListActivity);
    }

    @Override
    public void injectContactUs(nz.co.alvorio.android.ui.contactus.ContactUsActivity contactUsActivity) {
        // The contact-us activity adds demo config to the common six.
        new app.contactus.di.ContactUsActivityMembersInjector(applicationStateProvider, dataProviderProvider, contactUsAnalyticsProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider, demoConfigProvider).injectMembers(contactUsActivity);
    }

    /**
     * A contact presenter over the customer repository dependencies, then the fragment presenter
     * with state, selected account, property labels and the contact tracker.
     */
    @Override
    public app.di.component.ContactUsFragmentInjector createContactUsFragment(final app.di.SettingsViewModule settingsViewModule) {
        return new app.di.component.ContactUsFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.contactus.ContactUsFragment contactUsFragment) {
                Provider<app.presenter.ContactUsPresenter> contactUsPresenterProvider = new app.di.BalanceInteractorFactory(settingsViewModule, customerRepositoryDepsProvider);
                Provider<app.presenter2.ContactUsPresenter> contactUsPresenterProvider2 = new app.di.AccountDetailsFactory(settingsViewModule, applicationStateProvider, selectedAccountInteractorProvider, contactUsPresenterProvider, propertyLabelSourceProvider, contactUsAnalyticsProvider);
                new app.contactus.di.ContactUsFragmentMembersInjector(contactUsPresenterProvider2).injectMembers(contactUsFragment);
            }
        };
    }

    @Override
    public app.di.component.ContactUsMessageFragmentInjector createContactUsMessage(final app.di.ContactUsViewModule interactorFactoryModule) {
        return new app.di.component.ContactUsMessageFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.contactus.ContactUsMessageFragment contactUsMessageFragment) {
                // The message presenter sends through the customer question sender built from the
                // customer service.
                Provider<nz.co.alvorio.android.ui.contactus.ContactUsMessagePresenter> contactUsMessagePresenterProvider = new app.di.ContactUsPresenterFactory(interactorFactoryModule, applicationStateProvider, contactUsAnalyticsProvider, customerQuestionSenderProvider, crashReporterProvider);
                new app.contactus.di.ContactUsMessageFragmentMembersInjector(contactUsMessagePresenterProvider).injectMembers(contactUsMessageFragment);
            }
        };
    }

    @Override
    public void injectLogoutDialog(nz.co.alvorio.android.ui.settings.logout.LogoutDialogFragment logoutDialogFragment) {
        // The logout dialog gets QuavaVik shortcuts and the login tracker.
        new app.ui.settings.logout.LogoutDialogFragmentInjector(quavaVikShortcutsProvider, loginAnalyticsProvider).injectMembers(logoutDialogFragment);
    }

    @Override
    public app.di.component.PowerpacksUsedP4FragmentInjector createPowerpacksUsedP4(final app.di.CountedRefHolder interactorFactoryModule) {
        return new app.di.component.PowerpacksUsedP4FragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.dashboard.ministatements.PowerpacksUsedP4Fragment powerpacksUsedP4Fragment) {
                // The powerpacks event handler is built from the module, the bus and state.
                Provider<app.presenter2.PowerpacksEventHandler> powerpacksEventHandlerProvider = new app.di.ProductInteractorFactory(interactorFactoryModule, busProvider, applicationStateProvider);
                new app.ui.ministatement.PowerpacksUsedP4FragmentInjector(powerpacksEventHandlerProvider, powerpackDetailTrackerProvider).injectMembers(powerpacksUsedP4Fragment);
            }
        };
    }

    /**
     * A welcome loader over schedulers and the asset JSON loader feeds two presenters; the
     * activity also takes Picasso.
     */
    @Override
    public app.di.component.WelcomeActivityInjector createWelcomeActivity(final app.di.ServiceHolder2 module) {
        return new app.di.component.WelcomeActivityInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.welcome.WelcomeActivity welcomeActivity) {
                Provider<app.presenter.WelcomePresenter> welcomePresenterProvider = new app.di.ReceiptFactory(module, welcomeLoaderProvider);
                Provider<app.presenter2.WelcomePresenter> welcomePresenterProvider2 = new app.di.PaymentPresenterFactory3(module, welcomePresenterProvider, vanillaWelcomeAnalyticsProviderProvider);
                new welcome.injection.WelcomeActivity_MembersInjector(applicationStateProvider, dataProviderProvider, vanillaWelcomeAnalyticsProviderProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider, picassoProvider, welcomePresenterProvider2).injectMembers(welcomeActivity);
            }
        };
    }

    /**
     * Fills three fields directly, calling get on each provider during inject. The DataRequest
     * provider comes from missing, so if SettingsPresenterFactory calls get on it while building
     * the presenter, this inject throws IllegalStateException.
     */
    @Override
    public app.di.component.DevelopmentSettingsFragmentInjector createDevelopmentSettings(final app.di.ApiHolder2 apiHolder) {
        return new app.di.component.DevelopmentSettingsFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.development.DevelopmentSettingsFragment developmentSettingsFragment) {
                Provider<app.session.contracts.DataRequest> dataRequestProvider = missing("DataRequest");
                Provider<app.presenter2.DevelopmentSettingsPresenter> developmentSettingsPresenterProvider = new app.di.SettingsPresenterFactory(apiHolder, applicationStateProvider, dataRequestProvider);
                developmentSettingsFragment.loginPresenter = developmentSettingsPresenterProvider.get();
                developmentSettingsFragment.timeoutDetector = timeoutDetectorProvider.get();
                developmentSettingsFragment.tracker = settingsAnalyticsProvider.get();
            }
        };
    }

    @Override
    public app.di.component.SecurityPreferenceFragmentInjector createSecurityPreferenceFragment(final app.di.ContextModule module) {
        return new app.di.component.SecurityPreferenceFragmentInjector() {
            @Override
            public void inject(app.settings.SecurityPreferenceFragment securityPreferenceFragment) {
                // The security fragment gets state, the fingerprint manager, preferences and the
                // security tracker, all from the component.
                new app.settings.SecurityPreferenceFragmentInjector(applicationStateProvider, fingerprintManagerCompatProvider, sharedPreferencesProvider, securityAnalyticsProvider).injectMembers(securityPreferenceFragment);
            }
        };
    }

    @Override
    public void injectSecurityPreference(nz.co.alvorio.android.ui.settings.SecurityPreferenceActivity securityPreferenceActivity) {
        // Adds the security tracker again and shared preferences after the common six.
        new app.settings.SecurityPreferenceActivityInjector(applicationStateProvider, dataProviderProvider, securityAnalyticsProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider, securityAnalyticsProvider, sharedPreferencesProvider).injectMembers(securityPreferenceActivity);
    }

    /**
     * The notification test presenter joins the selected account, the customer updater, the
     * security checker and the settings tracker.
     */
    @Override
    public app.di.component.SettingsFragmentInjector createSettingsFragment(final app.di.TariffDataHolder tariffDataHolder) {
        return new app.di.component.SettingsFragmentInjector() {
            @Override
            public void inject(app.settings.SettingsFragment settingsFragment) {
                Provider<app.presenter2.NotificationTestPresenter> notificationTestPresenterProvider = new app.di.ContactPresenterFactory(tariffDataHolder, selectedAccountInteractorProvider, customerUpdaterProvider, securityCheckerProvider, settingsAnalyticsProvider);
                new app.settings.BaseSettingsFragmentInjector(busProvider, applicationStateProvider, timeoutDetectorProvider, settingsAnalyticsProvider, sharedPreferencesProvider, notificationTestPresenterProvider).injectMembers(settingsFragment);
            }
        };
    }

    @Override
    public app.di.component.AccountPreferencesInjector createAccountPreferences(final app.di.RequestHolder requestHolder) {
        return new app.di.component.AccountPreferencesInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.settings.AccountPreferencesFragment fragment) {
                // The account preferences presenter reads the account interactor, the history
                // tracker and the memoised summary cache.
                Provider<app.presenter2.AccountPreferencesPresenter> accountPreferencesPresenterProvider = new app.di.PaymentPresenterFactory2(requestHolder, getAccountInteractorProvider, accountHistoryAnalyticsProviderProvider, summaryCacheSourceProvider);
                new app.settings.AccountPreferencesFragmentInjector(accountPreferencesPresenterProvider).injectMembers(fragment);
            }
        };
    }

    @Override
    public app.meter.smarteducation.injection.SmartMeterEducationActivityInjector createSmartMeterEducation(final app.meter.smarteducation.injection.SmartMeterEducationModule module) {
        return new app.meter.smarteducation.injection.SmartMeterEducationActivityInjector() {
            @Override
            public void injectActivity(nz.co.alvorio.android.ui.meter.smarteducation.SmartMeterEducationActivity smartMeterEducationActivity) {
                // The education presenter uses the bus and the meter reading status; the activity
                // adds the bus and the presenter to the common six.
                Provider<app.meter.smarteducation.injection.SmartMeterEducationPresenter> smartMeterEducationPresenterProvider = new app.meter.smarteducation.injection.SmartMeterEducationPresenterFactory(module, applicationStateProvider, busProvider, meterReadingStatusProvider);
                new app.meter.smarteducation.injection.SmartMeterEducationActivityMembersInjector(applicationStateProvider, dataProviderProvider, meterReadingAnalyticsProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider, busProvider, smartMeterEducationPresenterProvider, meterReadingAnalyticsProvider).injectMembers(smartMeterEducationActivity);
            }
        };
    }

    @Override
    public app.di.component.IntroFragmentInjector createIntroFragment(final app.di.ApiHolder apiHolder) {
        return new app.di.component.IntroFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.register.IntroFragment introFragment) {
                // The intro fragment gets preferences, its presenter holder and the login tracker
                // in two slots.
                Provider<app.presenter2.PresenterHolder> presenterHolderProvider = new app.di.CartPresenterFactory(apiHolder);
                new app.ui.register.inject.IntroFragmentMembersInjector(sharedPreferencesProvider, presenterHolderProvider, loginAnalyticsProvider, loginAnalyticsProvider).injectMembers(introFragment);
            }
        };
    }

    @Override
    public void injectMainPreference(nz.co.alvorio.android.ui.settings.MainPreferenceActivity mainPreferenceActivity) {
        // Adds the bus and the logout controller to the common six.
        new app.settings.MainPreferenceActivityInjector(applicationStateProvider, dataProviderProvider, mainMenuAnalyticsProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider, busProvider, logoutControllerProvider).injectMembers(mainPreferenceActivity);
    }

    @Override
    public app.di.component.MyDevicesActivityInjector createMyDevices(final app.di.ServiceHolder module) {
        return new app.di.component.MyDevicesActivityInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.settings.mydevices.MyDevicesActivity myDevicesActivity) {
                // The devices presenter joins the three device bindings, all over one login holder
                // provider, with the crash reporter and devices tracker.
                Provider<app.presenter2.DevicesPresenter> devicesPresenterProvider2 = new app.di.CheckoutPresenterFactory(module, devicesPresenterProvider, devicePresenterProvider, myDevicesLoaderProvider, crashReporterProvider, myDevicesAnalyticsProvider);
                new app.ui.settings.mydevices.MyDevicesActivityInjector(applicationStateProvider, dataProviderProvider, myDevicesAnalyticsProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider, devicesPresenterProvider2).injectMembers(myDevicesActivity);
            }
        };
    }

    @Override
    public app.di.component.MovingActivityInjector createMovingActivity(final app.di.MovingPresenterArgs movingPresenterArgs) {
        return new app.di.component.MovingActivityInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.moving.MovingActivity movingActivity) {
                // The moving presenter uses the customer interactor and question sender; the
                // activity adds property labels to the common six.
                Provider<nz.co.alvorio.android.presenter.MovingPresenter> movingPresenterProvider = new app.di.MovingPresenterFactory(movingPresenterArgs, customerInteractorProvider, customerQuestionSenderProvider, moveEventAnalyticsProvider, contextProvider);
                new app.moving.listeners.MovingActivityInjector(applicationStateProvider, dataProviderProvider, moveEventAnalyticsProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider, propertyLabelSourceProvider, movingPresenterProvider).injectMembers(movingActivity);
            }
        };
    }

    @Override
    public void injectTextView(nz.co.alvorio.android.ui.widget.overrides.TextView textView) {
        new app.ui.text.TextViewFontInjector(fontManagerProvider).injectMembers(textView);
    }

    /**
     * Fills a FingerprintDialogFragment: a session presenter from the payment data holder and bus,
     * then the fingerprint manager, bus and login tracker.
     */
    @Override
    public app.di.component.ModelInjector createModel(final app.di.PaymentDataHolder paymentModuleHolder) {
        return new app.di.component.ModelInjector() {
            @Override
            public void inject(app.ui.login.fingerprint.FingerprintDialogFragment fragment) {
                Provider<app.presenter2.SessionPresenter> sessionPresenterProvider = new app.di.TariffPresenterFactory(paymentModuleHolder, busProvider);
                new app.ui.login.fingerprint.FingerprintDialogFragmentMembersInjector(sessionPresenterProvider, fingerprintManagerCompatProvider, busProvider, loginAnalyticsProvider).injectMembers(fragment);
            }
        };
    }

    @Override
    public app.di.component.ShopFragmentInjector createShopFragment(final app.di.UsageHolder usageHolder) {
        return new app.di.component.ShopFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.shop.ShopFragment shopFragment) {
                // The error presenter is built from the usage holder and state.
                Provider<app.presenter2.ErrorPresenter> errorPresenterProvider = new app.di.PaymentPresenterFactory(usageHolder, applicationStateProvider);
                new app.shop.ui.payment.ShopFragmentInjector(errorPresenterProvider, busProvider, purchasesTrackerProvider).injectMembers(shopFragment);
            }
        };
    }

    /**
     * As for the no-info dashboard, a new cart factory per inject call is handed over as
     * NavigationDrawerView; the purchases tracker fills four slots.
     */
    @Override
    public app.di.component.ShopActivityInjector createShopActivity(final app.di.ClientHolder2 moduleHolder) {
        return new app.di.component.ShopActivityInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.shop.ShopActivity shopActivity) {
                Provider<app.cart.CartImpl> cartImplProvider = new app.di.ContextSettingsFactory(moduleHolder, contextProvider, busProvider, applicationStateProvider, purchasesTrackerProvider);
                Provider<app.cart.NavigationDrawerView> navigationDrawerViewProvider = cartImplProvider::get;
                new app.shop.ui.payment.ShopActivity_MembersInjector(applicationStateProvider, dataProviderProvider, purchasesTrackerProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider, purchasesTrackerProvider, purchasesTrackerProvider, notificationServiceProvider, accountReviewsInteractorProvider, navigationDrawerViewProvider).injectMembers(shopActivity);
            }
        };
    }

    @Override
    public app.di.component.ShopDrawerFragmentInjector createShopDrawerFragment(final app.di.ServiceHolder4 module) {
        return new app.di.component.ShopDrawerFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.widget.sidenavigation.ShopDrawerFragment shopDrawerFragment) {
                // The purchase presenter adds the payment method tracker to the bus and state.
                Provider<app.presenter2.PurchasePresenter> purchasePresenterProvider = new app.di.PaymentPresenterFactory5(module, busProvider, applicationStateProvider, paymentMethodTrackerProvider, purchasesTrackerProvider);
                new app.ui.sidenav.drawer.ShopDrawerFragmentInjector(purchasePresenterProvider, applicationStateProvider, purchasesTrackerProvider).injectMembers(shopDrawerFragment);
            }
        };
    }

    /**
     * The accounts presenter reads the memoised customer repository; the cart presenter takes the
     * cart tracker in three slots.
     */
    @Override
    public app.di.component.ShoppingCartFragmentInjector createShoppingCart(final app.di.RepositoryHolder repositoryHolder) {
        return new app.di.component.ShoppingCartFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.shop.ShoppingCartFragment shoppingCartFragment) {
                Provider<app.presenter.AccountsPresenter> accountsPresenterProvider = new app.di.SessionFactory(repositoryHolder, customerRepositoryProvider);
                Provider<app.presenter2.ShoppingCartPresenter> shoppingCartPresenterProvider = new app.di.CheckoutPresenterFactory2(repositoryHolder, paymentMethodTrackerProvider, accountsPresenterProvider, accountSelectorProvider, applicationStateProvider, cartAnalyticsProvider, cartAnalyticsProvider, cartAnalyticsProvider);
                new app.shop.ui.payment.ShoppingCartFragmentInjector(cartAnalyticsProvider, shoppingCartPresenterProvider, applicationStateProvider, fontManagerProvider, cartAnalyticsProvider).injectMembers(shoppingCartFragment);
            }
        };
    }

    @Override
    public app.di.component.ShoppingCartEmptyFragmentInjector createShoppingCartEmpty(final app.di.PaymentHolder paymentHolder) {
        return new app.di.component.ShoppingCartEmptyFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.shop.ShoppingCartEmptyFragment shoppingCartEmptyFragmentInjector) {
                // The empty-cart presenter joins the accounts presenter and the account selector.
                Provider<app.presenter.AccountsPresenter> accountsPresenterProvider = new app.di.ReceiptPresenterFactory(paymentHolder, customerRepositoryProvider);
                Provider<app.presenter2.ShoppingCartEmptyPresenter> shoppingCartEmptyPresenterProvider = new app.di.PresenterFactory(paymentHolder, accountsPresenterProvider, accountSelectorProvider);
                new app.shop.ui.payment.ShoppingCartEmptyFragmentInjector(shoppingCartEmptyPresenterProvider).injectMembers(shoppingCartEmptyFragmentInjector);
            }
        };
    }

    @Override
    public app.di.component.PaymentMethodSelectionDialogInjector createPaymentMethodSelectionDialog(final app.di.ComponentHolder paymentModule) {
        return new app.di.component.PaymentMethodSelectionDialogInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.shop.PaymentMethodSelectionDialog paymentMethodSelectionDialog) {
                // The payment methods interactor reads the customer service with state and
                // schedulers; the dialog presenter adds the payment method tracker.
                Provider<app.presenter.PaymentMethodsInteractor> paymentMethodsInteractorProvider = new app.di.CustomerServiceAccountPresenterFactory(paymentModule, customerServiceProvider, applicationStateProvider, schedulerProviderProvider);
                Provider<app.shop.ui.payment.PaymentMethodPresenter> paymentMethodPresenterProvider = new app.di.PaymentSummaryPresenterFactory(paymentModule, applicationStateProvider, paymentMethodAnalyticsProvider, paymentMethodsInteractorProvider);
                new app.shop.ui.payment.PaymentMethodSelectionDialogInjector(paymentMethodPresenterProvider).injectMembers(paymentMethodSelectionDialog);
            }
        };
    }

    @Override
    public app.di.component.TopUpPaymentFragmentInjector createTopUpPayment(final app.di.ProductViewModule productViewModule) {
        return new app.di.component.TopUpPaymentFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.paymentoptions.topuppayment.TopUpPaymentFragment topUpPaymentFragment) {
                // Same interactor pair as the make-payment fragment, built from the product view
                // module instead.
                Provider<nz.co.alvorio.android.interactor.TopUpPaymentInteractor> topUpPaymentInteractorProvider = new app.di.TopUpPaymentInteractorProvider(productViewModule, paymentRepositoryDepsProvider);
                Provider<nz.co.alvorio.android.interactor.GetTransactionStatusInteractor> getTransactionStatusInteractorProvider = new app.di.TransactionStatusInteractorProviderFactory(productViewModule, applicationStateProvider, paymentServiceDepsProvider);
                Provider<app.topup.payment.ui.TopUpPaymentPresenter> topUpPaymentPresenterProvider = new app.di.TopUpPaymentPresenterFactory2(productViewModule, applicationStateProvider, topUpAnalyticsProvider, topUpPaymentInteractorProvider, getTransactionStatusInteractorProvider, getAccountInteractorProvider, resourcesProvider);
                new app.topup.payment.ui.TopUpPaymentFragmentMembersInjector(topUpPaymentPresenterProvider).injectMembers(topUpPaymentFragment);
            }
        };
    }

    @Override
    public app.di.component.WalkthroughInjector createWalkthrough(final app.di.ProfileModuleHolder routerModule) {
        return new app.di.component.WalkthroughInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.walkthrough.WalkthroughFragment walkthroughFragment) {
                // Walkthrough periods load through the asset JSON loader; the fragment also gets
                // the shopper walkthrough tracker.
                Provider<app.presenter.AccountPeriodsHolder> accountPeriodsHolderProvider = new app.di.MessageInteractorFactory(routerModule, assetJsonLoaderProvider, schedulerProviderProvider);
                Provider<app.presenter2.WalkthroughPresenter> walkthroughPresenterProvider = new app.di.SummaryPresenterProviderFactory(routerModule, accountPeriodsHolderProvider);
                new app.walkthrough.pages.WalkthroughFragmentMembersInjector(walkthroughPresenterProvider, shopperWalkthroughProvider).injectMembers(walkthroughFragment);
            }
        };
    }

    @Override
    public app.di.component.WalkthroughPageInjector createWalkthroughPage(final app.di.ConfigHolder bundle) {
        return new app.di.component.WalkthroughPageInjector() {
            @Override
            public void inject(app.walkthrough.pages.WalkthroughPageView walkthroughPageView) {
                // Each page view gets a view wrapper from its config holder and the walkthrough
                // tracker.
                Provider<app.presenter2.ViewWrapper> viewWrapperProvider = new app.di.RouteProviderFactory(bundle);
                new app.walkthrough.pages.WalkthroughPageMembersInjector(viewWrapperProvider, shopperWalkthroughProvider).injectMembers(walkthroughPageView);
            }
        };
    }

    @Override
    public app.di.component.ShoppingCartResultsFragmentInjector createShoppingCartResults(final app.di.StorageDataHolder storageDataHolder) {
        return new app.di.component.ShoppingCartResultsFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.shop.ShoppingCartResultsFragment shoppingCartResultsFragment) {
                // The savings summary presenter joins accounts, the account selector and state.
                Provider<app.presenter.AccountsPresenter> accountsPresenterProvider = new app.di.ProfileRepositoryFactory(storageDataHolder, customerRepositoryProvider);
                Provider<app.presenter2.SavingsSummaryPresenter> savingsSummaryPresenterProvider = new app.di.PlanPresenterFactory(storageDataHolder, accountsPresenterProvider, accountSelectorProvider, applicationStateProvider);
                new app.shop.ui.payment.ShoppingCartResultsFragmentInjector(savingsSummaryPresenterProvider, cartAnalyticsProvider).injectMembers(shoppingCartResultsFragment);
            }
        };
    }

    @Override
    public app.di.component.UnableToPayFragmentInjector createUnableToPay(final app.di.ChartViewModule chartViewModule) {
        return new app.di.component.UnableToPayFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.paymentoptions.unabletopay.UnableToPayFragment unableToPayFragment) {
                // The unable-to-pay presenter reads state, resources and the cart tracker.
                Provider<q.a.a.a.v.unabletopay.UnableToPayPresenter> unableToPayPresenterProvider = new app.di.ResourcesPresenterProvider(chartViewModule, applicationStateProvider, resourcesProvider, cartAnalyticsProvider);
                new q.a.a.a.v.unabletopay.UnableToPayMembersInjector(unableToPayPresenterProvider).injectMembers(unableToPayFragment);
            }
        };
    }

    @Override
    public app.ui.sidenav.drawer.AccountViewConsumer createAccountView(final app.ui.sidenav.drawer.AccountStatusModule accountStatusModule) {
        return new app.ui.sidenav.drawer.AccountViewConsumer() {
            @Override
            public void accept(nz.co.alvorio.android.ui.widget.sidenavigation.AccountViewImpl o) {
                // The account status helper comes only from the account status module.
                Provider<app.ui.sidenav.drawer.AccountStatusHelper> accountStatusHelperProvider = new app.ui.sidenav.drawer.AccountStatusFactory(accountStatusModule);
                new app.ui.sidenav.drawer.AccountViewInjector(accountStatusHelperProvider).injectMembers(o);
            }
        };
    }

    @Override
    public app.ui.sidenav.drawer.PropertyViewConsumer createPropertyView(final app.ui.sidenav.drawer.PropertyModule propertyModule) {
        return new app.ui.sidenav.drawer.PropertyViewConsumer() {
            @Override
            public void accept(nz.co.alvorio.android.ui.widget.sidenavigation.PropertyViewImpl o) {
                // Four card and list bindings from the property module feed the presenter
                // dependencies, together with the meter reading status.
                Provider<app.ui.accountselector.cards.AccountCardPresenter> accountCardPresenterProvider = new app.ui.sidenav.drawer.AccountCardPresenterFactory(propertyModule);
                Provider<app.ui.accountselector.cards.PropertyCardPresenter> propertyCardPresenterProvider = new app.ui.sidenav.drawer.PropertyCardPresenterFactory(propertyModule);
                Provider<app.ui.accountselector.cards.BillingPresenter> billingPresenterProvider = new app.ui.sidenav.drawer.PropertyBillingFactory(propertyModule, applicationStateProvider);
                Provider<app.ui.accountselector.cards.AccountListItem> accountListItemProvider = new app.ui.sidenav.drawer.ItemViewProvider(propertyModule);
                Provider<app.ui.sidenav.drawer.PropertyPresenterDependencies> propertyPresenterDependenciesProvider = new app.ui.sidenav.drawer.PropertyPresenterFactory(propertyModule, accountCardPresenterProvider, propertyCardPresenterProvider, billingPresenterProvider, accountListItemProvider, meterReadingStatusProvider);
                new app.ui.sidenav.drawer.PropertyViewInjector(propertyPresenterDependenciesProvider).injectMembers(o);
            }
        };
    }

    @Override
    public app.di.component.ProductItemValueP4Injector createProductItemValueP4(final app.di.AuthHolder authHolder) {
        return new app.di.component.ProductItemValueP4Injector() {
            @Override
            public void inject(com.alvorio.android.app.core.ui.ProductItemValueP4 productItemValueP4) {
                // ProductItemValueP4 has no members to inject
            }
        };
    }

    @Override
    public app.di.component.HealthCheckCardInjector createHealthCheckCard(final app.di.PresenterModule presenterModel) {
        return new app.di.component.HealthCheckCardInjector() {
            @Override
            public void inject(app.dashboard.summary.adapter.HealthCheckCardView view) {
                // The health check presenter uses the module and the main tracker.
                Provider<app.dashboard.summary.adapter.HealthCheckPresenter> healthCheckPresenterProvider = new app.di.ShoppingCartPresenterProvider(presenterModel, analyticsTrackerProvider);
                new app.dashboard.summary.adapter.HealthCheckCardViewInjector(healthCheckPresenterProvider).injectMembers(view);
            }
        };
    }

    @Override
    public app.di.component.LandeViaActivityInjector createLandeVia(final app.di.SessionHolder sessionHolder) {
        return new app.di.component.LandeViaActivityInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.landevia.LandeViaActivity landeViaActivity) {
                // A media loader over the memoised switching-media cache, then a presenter with
                // the selected account and crash reporter.
                Provider<app.presenter.SwitchingMediaLoader> switchingMediaLoaderProvider = new app.di.BalanceFactory(sessionHolder, switchingMediaPresenterProvider, schedulerProviderProvider);
                Provider<app.presenter2.SwitchingMediaPresenter> switchingMediaPresenterProvider2 = new app.di.PaymentViewModelFactory(sessionHolder, selectedAccountInteractorProvider, switchingMediaLoaderProvider, crashReporterProvider);
                new app.landevia.di.LandeViaActivityMembersInjector(switchingAnalyticsProvider, picassoProvider, switchingMediaPresenterProvider2).injectMembers(landeViaActivity);
            }
        };
    }

    @Override
    public app.di.component.PropertySelectorOverviewInjector createPropertySelectorOverview(final app.di.PaymentModuleArgs paymentSubcomponentArgs) {
        return new app.di.component.PropertySelectorOverviewInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.propertyselector.PropertySelectorOverview propertySelectorOverview) {
                // The account and property card presenters come from the module arguments; the
                // customer presenter adds state, the customer interactor and the move tracker.
                Provider<app.ui.accountselector.cards.AccountCardPresenter> accountCardPresenterProvider = new app.di.UsageDisplayFactory(paymentSubcomponentArgs);
                Provider<app.ui.accountselector.cards.PropertyCardPresenter> propertyCardPresenterProvider = new app.di.PlanUsageFactory(paymentSubcomponentArgs);
                Provider<app.presenter2.HomeCustomerPresenter> homeCustomerPresenterProvider = new app.di.PaymentPresenterFactory4(paymentSubcomponentArgs, accountCardPresenterProvider, propertyCardPresenterProvider, applicationStateProvider, customerInteractorProvider, moveEventAnalyticsProvider);
                new q.a.a.a.v.propertyselector.PropertySelectorMembersInjector(homeCustomerPresenterProvider).injectMembers(propertySelectorOverview);
            }
        };
    }

    @Override
    public app.di.component.HelpFragmentInjector createHelpFragment(final app.di.NavigatorModule navigator) {
        return new app.di.component.HelpFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.help.HelpFragment helpFragment) {
                // The help loader reads the customer service and asset JSON; the presenter adds
                // the selected account.
                Provider<app.presenter.HelpLoader> helpLoaderProvider = new app.di.CustomerInteractorFactory2(navigator, customerServiceProvider, assetJsonLoaderProvider, contextProvider, schedulerProviderProvider);
                Provider<app.presenter2.HelpPresenter> helpPresenterProvider = new app.di.ProcessorFactory(navigator, selectedAccountInteractorProvider, helpLoaderProvider);
                new app.ui.help.HelpFragmentInjector(helpPresenterProvider, helpAnalyticsProvider).injectMembers(helpFragment);
            }
        };
    }

    @Override
    public app.di.component.InsightsLegendInjector createInsightsLegend(final app.di.ColouredUsageFactory module) {
        return new app.di.component.InsightsLegendInjector() {
            @Override
            public void inject(app.insights.InsightsLegendView insightsLegendView) {
                // The legend presenter uses the colour scheme binding.
                Provider<app.presenter2.ColouredUsageListPresenter> colouredUsageListPresenterProvider = new app.di.ColouredUsagePresenterFactory(module, colourSchemeFactoryProvider);
                new app.insights.InsightsLegendMembersInjector(colouredUsageListPresenterProvider).injectMembers(insightsLegendView);
            }
        };
    }

    @Override
    public app.di.component.InsightsStatsFragmentInjector createInsightsStats(final app.di.TopUpViewModule module) {
        return new app.di.component.InsightsStatsFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.dashboard.InsightsStatsFragment insightsStatsFragment) {
                // The billing summary presenter reads the bus, state, unit labels and resources.
                Provider<app.presenter2.BillingSummaryPresenter> billingSummaryPresenterProvider = new app.di.InsightsStatsPresenterFactory(module, busProvider, applicationStateProvider, unitLabelSourceProvider, resourcesProvider);
                new app.dashboard.inject.InsightsStatsFragmentInjector(billingSummaryPresenterProvider).injectMembers(insightsStatsFragment);
            }
        };
    }

    @Override
    public app.di.component.ProductItemInjector createProductItem(final app.di.AddressHolder addressModule) {
        return new app.di.component.ProductItemInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.widget.ProductItem productItem) {
                // The product item gets a state holder plus state, the variable product tracker,
                // the crash reporter and the font manager.
                Provider<app.presenter2.ApplicationStateHolder> applicationStateHolderProvider = new app.di.ServiceFactory(addressModule, applicationStateProvider);
                new app.ui.product.item.ProductItem_MembersInjector(applicationStateHolderProvider, applicationStateProvider, variableProductAnalyticsProviderProvider, crashReporterProvider, fontManagerProvider).injectMembers(productItem);
            }
        };
    }

    @Override
    public app.di.component.AgreeTermsAndPayViewInjector createAgreeTermsAndPayView(final app.di.AgreeTermsAndPayViewHolder holder) {
        return new app.di.component.AgreeTermsAndPayViewInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.widget.payment.AgreeTermsAndPayView agreeAndPayView) {
                // The terms presenter uses the payment terms tracker.
                Provider<q.a.a.a.v.b1.agreeterms.AgreeTermsPresenter> agreeTermsPresenterProvider = new app.di.AgreeTermsPresenterFactory(holder, paymentTermsTrackerProvider);
                new q.a.a.a.v.b1.agreeterms.AgreeTermsAndPayViewInjector(agreeTermsPresenterProvider).injectMembers(agreeAndPayView);
            }
        };
    }

    @Override
    public app.di.component.WebAuthActivityInjector createWebAuthActivity(final app.di.CheckoutHolder holder) {
        return new app.di.component.WebAuthActivityInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.widget.webauth.WebAuthActivity webAuthActivity) {
                // The token presenter takes separate trackers for authenticated and
                // unauthenticated use; the activity also gets the clearable repositories.
                Provider<app.presenter2.SingleUseTokenPresenter> singleUseTokenPresenterProvider = new app.di.ProductRepositoryFactory(holder, singleUseTokenInteractorProvider, webAuthAuthenticatedProvider, webAuthUnauthenticatedProvider);
                new app.ui.widget.webauth.inject.WebAuthActivityMembersInjector(singleUseTokenPresenterProvider, clearableRepositoriesProvider).injectMembers(webAuthActivity);
            }
        };
    }

    @Override
    public app.di.component.SendFeedbackFragmentInjector createSendFeedback(final app.di.ConfigHolder3 holder) {
        return new app.di.component.SendFeedbackFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.sendfeedback.SendFeedbackFragment sendFeedbackFragment) {
                // The feedback presenter sits on a customer service presenter with schedulers.
                Provider<app.presenter.CustomerServicePresenter> customerServicePresenterProvider = new app.di.ModelInteractorFactory(holder, customerServiceProvider, schedulerProviderProvider);
                Provider<app.presenter2.FeedbackPresenter> feedbackPresenterProvider = new app.di.ReadingFactory(holder, customerServicePresenterProvider);
                new app.feedback.ui.SendFeedbackFragmentMembersInjector(fontManagerProvider, feedbackPresenterProvider, feedbackAnalyticsSetProvider).injectMembers(sendFeedbackFragment);
            }
        };
    }

    @Override
    public app.di.component.ChooseShoppingCartItemsListFragmentInjector createChooseItemsListForPayment(final app.client.android.main.module.ProductViewModule2 productViewModule2) {
        return new app.di.component.ChooseShoppingCartItemsListFragmentInjector() {
        };
    }

    @Override
    public app.di.component.MiniStatementP4FragmentInjector createMiniStatement(final app.di.ItemHolder itemModule) {
        return new app.di.component.MiniStatementP4FragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.dashboard.ministatements.MiniStatementP4Fragment miniStatementFragment) {
                // Products used load from their repository with state; the outer presenter adds
                // the bus and property labels.
                Provider<app.presenter.ProductsUsedPresenter> productsUsedPresenterProvider = new app.di.ProductsUsedFactory(itemModule, applicationStateProvider, productsUsedRepositoryProvider);
                Provider<app.presenter2.ProductsUsedPresenter> productsUsedPresenterProvider2 = new app.di.DetailsFactory(itemModule, busProvider, applicationStateProvider, productsUsedPresenterProvider, propertyLabelSourceProvider);
                new app.ui.ministatement.MiniStatementP4FragmentInjector(productsUsedPresenterProvider2, sharedPreferencesProvider, crashReporterProvider).injectMembers(miniStatementFragment);
            }
        };
    }

    @Override
    public app.di.component.ProductDollarsDialogInjector createProductDollarsDialog(final app.di.ShopProductHolder components) {
        return new app.di.component.ProductDollarsDialogInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.dialog.ProductDollarsDialogFragment productDollarsDialogFragment) {
                // The cart holder presenter uses the memoised cart and the cart holder binding
                // over the same cart.
                Provider<app.presenter2.ProductCartHolder> productCartHolderProvider = new app.di.CartCheckoutFactory(components, shoppingCartProvider, shoppingCartHolderProvider);
                new dialog.injection.ProductDollarsDialogFragment_MembersInjector(productCartHolderProvider, variableProductAnalyticsProviderProvider, variableProductAnalyticsProviderProvider).injectMembers(productDollarsDialogFragment);
            }
        };
    }

    @Override
    public app.di.component.ChangePinActivityInjector createChangePinActivity(final app.di.ContractModule pinsModule) {
        return new app.di.component.ChangePinActivityInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.settings.changepin.ChangePinActivity changePinActivity) {
                // The change-pin stores read the shared preferences; the presenter holder joins
                // them with state.
                Provider<app.presenter.BooleanRequestInteractor> booleanRequestInteractorProvider = new app.di.ProfileInteractorFactory2(pinsModule, schedulerProviderProvider);
                Provider<app.presenter.PinStore2> pinStore2Provider = new app.di.PreferenceStoreFactory(pinsModule, sharedPreferencesProvider);
                Provider<app.presenter.PinStore> pinStoreProvider = new app.di.PostQuestionPreferencesFactory(pinsModule, sharedPreferencesProvider);
                Provider<app.presenter2.ChangePinPresenterHolder> changePinPresenterHolderProvider = new app.di.PaymentFlowFactory(pinsModule, applicationStateProvider, booleanRequestInteractorProvider, pinStore2Provider, pinStoreProvider);
                new app.ui.settings.changepin.ChangePinActivityInjector(applicationStateProvider, dataProviderProvider, securityAnalyticsProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider, securityAnalyticsProvider, changePinPresenterHolderProvider).injectMembers(changePinActivity);
            }
        };
    }

    @Override
    public app.di.component.PaymentDateChangeSuccessFragmentInjector createPaymentDateChangeSuccess(final app.client.android.main.module.ReceiptModuleHolder interactorFactoryModule) {
        return new app.di.component.PaymentDateChangeSuccessFragmentInjector() {
        };
    }

    @Override
    public void injectChangePin(nz.co.alvorio.android.ui.settings.changepin.ChangePinFragment changePinFragment) {
        // ChangePinFragment has no members to inject
    }

    @Override
    public app.di.component.HelpLocationFragmentInjector createHelpLocationFragment(final app.client.android.main.module.AddressModuleHolder moduleHolder) {
        return new app.di.component.HelpLocationFragmentInjector() {
        };
    }

    /**
     * The base activity takes only the common six, with the main-menu tracker.
     */
    @Override
    public app.di.component.BaseActivityInjector createBaseActivity(final app.di.EmptyHolder emptyModule) {
        return new app.di.component.BaseActivityInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.BaseActivity baseActivity) {
                new app.ui.alerts.BaseActivityInjector(applicationStateProvider, dataProviderProvider, mainMenuAnalyticsProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider).injectMembers(baseActivity);
            }
        };
    }

    @Override
    public app.di.component.CallUsModalAlertFragmentInjector callUsModalAlert(final app.client.android.main.module.PropertyHolder property) {
        return new app.di.component.CallUsModalAlertFragmentInjector() {
        };
    }

    @Override
    public app.di.component.MeterReadingInputFragmentInjector meterReadingInput(final app.client.android.main.module.MeterReadingInputModule readingInput) {
        return new app.di.component.MeterReadingInputFragmentInjector() {
        };
    }

    @Override
    public app.di.component.MeterReadingDataEntryFragmentInjector createMeterReadingDataEntry(final app.di.SubmitReadingRequest request) {
        return new app.di.component.MeterReadingDataEntryFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.meter.MeterReadingDataEntryFragment meterReadingDataEntryFragment) {
                // DataPresenterFactory reads the SubmitReadingRequest together with state, the
                // meter tracker and the meter reading status.
                Provider<app.presenter2.MeterReadingPresenter> meterReadingPresenterProvider = new app.di.DataPresenterFactory(request, applicationStateProvider, meterReadingAnalyticsProvider, meterReadingStatusProvider);
                new app.meter.injection.MeterReadingDataEntryFragmentInjector(meterReadingAnalyticsProvider, meterReadingPresenterProvider).injectMembers(meterReadingDataEntryFragment);
            }
        };
    }

    @Override
    public app.di.component.MeterReadingDoneFragmentInjector createMeterReadingDone(final app.di.DelegateModule module) {
        return new app.di.component.MeterReadingDoneFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.meter.MeterReadingDoneFragment meterReadingDoneFragment) {
                // The done presenter reads state and unit labels.
                Provider<app.meter.injection.MeterReadingDonePresenter> meterReadingDonePresenterProvider = new app.di.BalancePresenterProvider(module, applicationStateProvider, unitLabelSourceProvider);
                new app.meter.injection.MeterReadingDoneFragmentInjector(meterReadingDonePresenterProvider, meterReadingAnalyticsProvider).injectMembers(meterReadingDoneFragment);
            }
        };
    }

    @Override
    public void injectMeterReadingDone(nz.co.alvorio.android.ui.meter.MeterReadingDoneActivity meterReadingDoneActivity) {
        // Adds the account-reviews loader, demo config, the analytics fixture and the meter
        // tracker twice to the common six.
        new app.meter.injection.MeterReadingDoneActivityInjector(applicationStateProvider, dataProviderProvider, meterReadingAnalyticsProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider, accountReviewsLoaderProvider, demoConfigProvider, analyticsFixtureProvider, meterReadingAnalyticsProvider, meterReadingAnalyticsProvider).injectMembers(meterReadingDoneActivity);
    }

    @Override
    public void injectMeterReadingHelpFragment(nz.co.alvorio.android.ui.meter.MeterReadingHelpFragment meterReadingHelpFragment) {
        // Only the meter reading tracker is injected.
        new app.meter.injection.MeterReadingHelpFragmentInjector(meterReadingAnalyticsProvider).injectMembers(meterReadingHelpFragment);
    }

    @Override
    public void injectMeterReadingHelp(nz.co.alvorio.android.ui.meter.MeterReadingHelpActivity meterReadingHelpActivity) {
        // The help activity adds demo config to the common six.
        new app.meter.injection.MeterReadingHelpActivityInjector(applicationStateProvider, dataProviderProvider, meterReadingAnalyticsProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider, demoConfigProvider).injectMembers(meterReadingHelpActivity);
    }

    @Override
    public void injectPropertySelectorActivity(nz.co.alvorio.android.ui.meter.propertyselector.PropertySelectorActivity propertySelectorActivity) {
        // The property-selector activity uses the property-switcher tracker in the common six.
        new app.meter.propertyselector.injection.PropertySelectorActivityInjector(applicationStateProvider, dataProviderProvider, propertySwitcherAnalyticsProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider).injectMembers(propertySelectorActivity);
    }

    @Override
    public void injectAdjustPaymentsWhySuggestHelp(nz.co.alvorio.android.ui.paymentoptions.adjustpayments.AdjustPaymentsWhySuggestHelpFragment adjustPaymentsWhySuggestHelpFragment) {
        // Only the help tracker is injected.
        new app.paymentoptions.adjustpayments.AdjustPaymentsWhySuggestHelpFragmentInjector(helpAnalyticsProvider).injectMembers(adjustPaymentsWhySuggestHelpFragment);
    }

    @Override
    public void injectConfirmPin(nz.co.alvorio.android.ui.register.ConfirmPinFragment confirmPinFragment) {
        // ConfirmPinFragment has no members to inject
    }

    /**
     * Inside this method the name emptyModule is the parameter, which hides the field; the
     * notification presenter and the customer details loader were built in initialize from the
     * field.
     */
    @Override
    public app.di.component.NotificationSettingsFragmentInjector with(final app.di.EmptyModule emptyModule) {
        return new app.di.component.NotificationSettingsFragmentInjector() {
            @Override
            public void injectNotificationSettingsFragment(app.settings.NotificationSettingsFragment fragment) {
                new app.settings.NotificationSettingsFragmentInjector(customerInteractorProvider, applicationStateProvider, notificationsPresenterProvider, customerDetailsLoaderProvider, pushNotificationAnalyticsProvider).injectMembers(fragment);
            }
        };
    }

    /**
     * Builds the account selector presenter from the binding and the account-history tracker, with
     * a new presenter provider on each inject call.
     */
    @Override
    public app.client.android.main.ui.accountselector.injection.AccountSelectorInjector plusAccountSelector(final app.ui.accountselector.presenter.AccountSelectorBinding binding) {
        return new app.client.android.main.ui.accountselector.injection.AccountSelectorInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.view.AccountSelectorOverviewView view) {
                Provider<app.ui.accountselector.presenter.AccountSelectorPresenter> accountSelectorPresenterProvider = new app.ui.accountselector.presenter.AccountSelectorPresenterFactory(binding, accountHistoryAnalyticsProviderProvider);
                new app.ui.accountselector.AccountSelectorOverviewViewMembersInjector(accountSelectorPresenterProvider).injectMembers(view);
            }
        };
    }

    @Override
    public app.di.component.SwitchAccountFragmentInjector createSwitchAccountComponent(final app.di.QueryHolder queryHolder) {
        return new app.di.component.SwitchAccountFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.widget.sidenavigation.SwitchAccountFragment switchAccountFragment) {
                // The account view dependencies come from the query holder and state.
                Provider<app.presenter2.AccountViewDependencies> accountViewDependenciesProvider = new app.di.CustomerPlansFactory(queryHolder, applicationStateProvider);
                new app.ui.sidenav.drawer.SwitchAccountFragmentInjector(accountViewDependenciesProvider).injectMembers(switchAccountFragment);
            }
        };
    }

    @Override
    public app.di.component.NoInfoDashboardFragmentInjector plus(final app.di.ProviderDataHolder providerDataHolder) {
        return new app.di.component.NoInfoDashboardFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.dashboard.NoInfoDashboardFragment noInfoDashboardFragment) {
                // The navigation state comes from the provider data holder and state; the fragment
                // adds the bus, dashboard tracker, labels and Picasso.
                Provider<app.presenter2.NavigationState> navigationStateProvider = new app.di.PresenterFactory2(providerDataHolder, applicationStateProvider);
                new app.dashboard.inject.NoInfoDashboardFragmentInjector(navigationStateProvider, busProvider, applicationStateProvider, dashboardAnalyticsProvider, propertyLabelSourceProvider, picassoProvider).injectMembers(noInfoDashboardFragment);
            }
        };
    }

    @Override
    public app.di.component.PropertySelectorFragmentInjector propertySelectorComponent(final app.di.ViewModelConfigHolder viewModelConfigHolder) {
        return new app.di.component.PropertySelectorFragmentInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.meter.propertyselector.PropertySelectorFragment propertySelectorFragment) {
                // The profile screen joins the selected-account interactor and the customer
                // interactor.
                Provider<app.meter.propertyselector.injection.ProfileScreen> profileScreenProvider = new app.di.ViewModelFactory(viewModelConfigHolder, selectedAccountInteractorProvider, customerInteractorProvider);
                new app.meter.propertyselector.injection.PropertySelectorFragmentInjector(profileScreenProvider, propertySwitcherAnalyticsProvider).injectMembers(propertySelectorFragment);
            }
        };
    }

    @Override
    public void inject(app.product.rates.ConsumerProductRatesView consumerProductRatesView) {
        // Consumer product rates need only the property label source.
        new app.product.rates.ProductRatesInjector(propertyLabelSourceProvider).injectMembers(consumerProductRatesView);
    }

    @Override
    public app.di.component.ErrorCustomActivityInjector plusErrorCustomComponent(final app.di.LoginViewHolder loginViewHolder) {
        return new app.di.component.ErrorCustomActivityInjector() {
            @Override
            public void inject(nz.co.alvorio.android.ui.error.ErrorCustomActivity errorCustomActivity) {
                // The revoke presenter is built with the logout controller and the error tracker;
                // the activity also takes the bus.
                Provider<app.presenter2.PostRevokePresenter> postRevokePresenterProvider = new app.di.RevokeAccessFactory(loginViewHolder, logoutControllerProvider, analyticsErrorServicesProvider);
                new error.injection.ErrorCustomActivity_MembersInjector(applicationStateProvider, dataProviderProvider, analyticsErrorServicesProvider, fontManagerProvider, crashReporterProvider, timeoutDetectorProvider, busProvider, postRevokePresenterProvider).injectMembers(errorCustomActivity);
            }
        };
    }

}
