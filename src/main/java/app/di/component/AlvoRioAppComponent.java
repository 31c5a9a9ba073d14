/*
 * Builds the app graph in mock mode by extending the production component. The constructor
 * replaces the parent's default module instances with those from ComponentBuilder, then runs
 * initialize. The service override catches the six REST service bindings and answers each with a
 * memoised mock factory. Every mock except the TouService one shares one MockApiService, which is
 * created on first use.
 */
package app.di.component;

import javax.inject.Provider;

import app.di.AnalyticsModule;
import app.di.ApiClientFactory;
import app.di.ApiClientFactory2;
import app.di.AppConfigHolder;
import app.di.AppModule;
import app.di.ApplicationModule;
import app.di.BillingModule;
import app.di.CacheModule;
import app.di.DataSourceFactory;
import app.di.MockCustomerServiceFactory;
import app.di.MockCustomerServiceModule;
import app.di.MockLoginServiceFactory;
import app.di.MockMeterReadingServiceFactory;
import app.di.MockPaymentServiceFactory;
import app.di.MockProductServiceFactory;
import app.inject.provider.SharedDependency;
import app.mock.service.MockApiService;
import nz.co.alvorio.android.services.CustomerService;
import nz.co.alvorio.android.services.LoginService;
import nz.co.alvorio.android.services.MeterReadingService;
import nz.co.alvorio.android.services.PaymentService;
import nz.co.alvorio.android.services.ProductService;
import nz.co.alvorio.android.services.TouService;

/**
 * The mock-mode graph: the production graph, with the REST services answered by the
 * services/mock classes over one MockApiService, which reads its data from the APK's assets.
 */
public final class AlvoRioAppComponent extends ProductionAppComponent {
    public static final class ComponentBuilder {
        public ApplicationModule appModule;
        public AnalyticsModule networkModule;
        public MockCustomerServiceModule storageModule;
        public AppModule authModule;
        public CacheModule cacheModule;
        public AppConfigHolder sessionModule;
        public SharedDependency logModule;
        public BillingModule billingModule;

        public ComponentBuilder(Object unused) {
        }
    }

    private final MockCustomerServiceModule storageModule;
    private Provider<MockApiService> mockApiServiceProvider;

    public AlvoRioAppComponent(ComponentBuilder builder, Object unused) {
        // super stores only the application module, so the other module fields still hold the
        // parent's default instances. The next lines overwrite them before initialize reads them;
        // a builder field left null replaces its default with null.
        super(builder.appModule);
        this.analyticsModule = builder.networkModule;
        this.storageModule = builder.storageModule;
        this.appModule = builder.authModule;
        this.cacheModule = builder.cacheModule;
        this.appConfigHolder = builder.sessionModule;
        // initialize must come last, after every module field is set, because it builds all
        // providers from those fields and calls service for each REST type.
        initialize();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected <T> Provider<T> service(Class<T> type, Provider<T> production) {
        // Built on the first service call, which initialize makes after gsonProvider is assigned;
        // the lambda reads gsonProvider only when the mock API is first created.
        if (mockApiServiceProvider == null) {
            mockApiServiceProvider = single(new DataSourceFactory(storageModule,
                    new ApiClientFactory(applicationModule, new app.di.AssetsFactory(applicationModule),
                            () -> gsonProvider.get())));
        }
        Provider<?> mock;
        if (type == CustomerService.class) {
            mock = new MockCustomerServiceFactory(storageModule, mockApiServiceProvider);
        } else if (type == LoginService.class) {
            mock = new MockLoginServiceFactory(storageModule, mockApiServiceProvider);
        } else if (type == PaymentService.class) {
            mock = new MockPaymentServiceFactory(storageModule, mockApiServiceProvider);
        } else if (type == ProductService.class) {
            mock = new MockProductServiceFactory(storageModule, mockApiServiceProvider);
        } else if (type == MeterReadingService.class) {
            mock = new MockMeterReadingServiceFactory(storageModule, mockApiServiceProvider);
        } else if (type == TouService.class) {
            // TouService's mock takes only the storage module, not the shared MockApiService.
            mock = new ApiClientFactory2(storageModule);
        } else {
            // Types without a mock keep the production provider unchanged.
            return production;
        }
        // For matched types the production provider is dropped; since single is lazy, that REST
        // service is never created.
        return single((Provider<T>) mock);
    }
}
