/*
 * Dagger factory for BalancePresenter, built from the DialogTag held by a SummaryModuleHolder and
 * ten injected collaborators: the Otto bus, ApplicationState, billing period selection, property
 * labels, units preferences, EmptyHolder, period cost allocator, colour scheme factory, meter
 * reading status and analytics tracker. Each get() resolves every provider exactly once, checks
 * the module for null and constructs a new presenter. The one ApplicationState instance is used
 * twice, once directly and once for its accountChanged field. The static create method wraps the
 * constructor and returns the factory typed as Factory<BalancePresenter>.
 */
package app.di;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.dashboard.balance.BalancePresenter;
import app.dashboard.inject.UnitsPreferences;
import app.display.PropertyLabelSource;
import q.a.a.a.presentation.MeterReadingStatus;
import app.ui.colour.ColourSchemeFactory;
import app.ui.home.BillingPeriodSelection;
import app.ui.util.EmptyHolder;
import app.ui.util.PeriodCostAllocator;

public final class PaymentStatePresenterFactory implements Factory {
    /**
     * Only the summaryModule field of this holder is read, and it becomes the presenter's first
     * argument.
     */
    public final SummaryModuleHolder paymentModule;
    public final Provider<com.squareup.otto.Bus> gatewayProvider;
    /**
     * This provider is resolved once per get(), so the state argument and its accountChanged value
     * come from the same ApplicationState.
     */
    public final Provider<ApplicationState> paymentCache;
    public final Provider<BillingPeriodSelection> paymentRepository;
    public final Provider<PropertyLabelSource> paymentStore;
    public final Provider<UnitsPreferences> planRepository;
    public final Provider<EmptyHolder> userSession;
    public final Provider<PeriodCostAllocator> pricingRepository;
    public final Provider<ColourSchemeFactory> colouredUsageFactory;
    public final Provider<MeterReadingStatus> analyticsStore;
    public final Provider<AnalyticsTracker> crashReporting;

    public PaymentStatePresenterFactory(SummaryModuleHolder paymentModule,
                                        Provider<com.squareup.otto.Bus> gatewayProvider,
                                        Provider<ApplicationState> paymentCache,
                                        Provider<BillingPeriodSelection> paymentRepository,
                                        Provider<PropertyLabelSource> paymentStore,
                                        Provider<UnitsPreferences> planRepository,
                                        Provider<EmptyHolder> userSession,
                                        Provider<PeriodCostAllocator> pricingRepository,
                                        Provider<ColourSchemeFactory> colouredUsageFactory,
                                        Provider<MeterReadingStatus> analyticsStore,
                                        Provider<AnalyticsTracker> crashReporting) {
        this.paymentModule = paymentModule;
        this.gatewayProvider = gatewayProvider;
        this.paymentCache = paymentCache;
        this.paymentRepository = paymentRepository;
        this.paymentStore = paymentStore;
        this.planRepository = planRepository;
        this.userSession = userSession;
        this.pricingRepository = pricingRepository;
        this.colouredUsageFactory = colouredUsageFactory;
        this.analyticsStore = analyticsStore;
        this.crashReporting = crashReporting;
    }

    @Override public Object get() {
        SummaryModuleHolder module = paymentModule;
        com.squareup.otto.Bus gatewayProvider = this.gatewayProvider.get();
        ApplicationState paymentCache = this.paymentCache.get();
        BillingPeriodSelection paymentRepository = this.paymentRepository.get();
        PropertyLabelSource paymentStore = this.paymentStore.get();
        UnitsPreferences planRepository = this.planRepository.get();
        EmptyHolder userSession = this.userSession.get();
        PeriodCostAllocator pricingRepository = this.pricingRepository.get();
        ColourSchemeFactory colouredUsageFactory = this.colouredUsageFactory.get();
        MeterReadingStatus analyticsStore = this.analyticsStore.get();
        AnalyticsTracker crashReporting = this.crashReporting.get();
        // This check runs after all ten providers have been called, so their work happens even
        // when the module is null.
        Objects.requireNonNull(module);
        // The argument order must match the BalancePresenter constructor: dialog tag, bus, state,
        // billing period, labels, units, holder, cost allocator, the state's accountChanged value,
        // colour scheme factory, meter status, tracker. The presenter receives whatever
        // accountChanged references at the moment of this call.
        return new BalancePresenter(module.summaryModule, gatewayProvider, paymentCache,
        paymentRepository, paymentStore, planRepository, userSession,
        pricingRepository, paymentCache.accountChanged, colouredUsageFactory, analyticsStore, crashReporting);
    }

    /**
     * Only forwards its eleven arguments to the constructor. No provider is called until get()
     * runs.
     */
    public static Factory<BalancePresenter> create(SummaryModuleHolder paymentModule,
                                                   Provider<com.squareup.otto.Bus> gatewayProvider,
                                                   Provider<ApplicationState> paymentCache,
                                                   Provider<BillingPeriodSelection> paymentRepository,
                                                   Provider<PropertyLabelSource> paymentStore,
                                                   Provider<UnitsPreferences> planRepository,
                                                   Provider<EmptyHolder> userSession,
                                                   Provider<PeriodCostAllocator> pricingRepository,
                                                   Provider<ColourSchemeFactory> colouredUsageFactory,
                                                   Provider<MeterReadingStatus> analyticsStore,
                                                   Provider<AnalyticsTracker> crashReporting) {
        return new PaymentStatePresenterFactory(paymentModule, gatewayProvider,
                paymentCache, paymentRepository, paymentStore, planRepository,
                userSession, pricingRepository, colouredUsageFactory, analyticsStore,
        crashReporting);
    }
}
