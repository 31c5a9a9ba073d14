/*
 * Assembles a DailyUsagePresenter from two values held by a PairHolder module and fourteen
 * dependencies supplied by providers, among them an Otto bus, a billing period selection, usage
 * loaders, analytics trackers and crash reporting. The constructor and the static create method
 * both only store the fifteen inputs, and create returns the factory typed as
 * Factory<DailyUsagePresenter>. Every get() first resolves all fourteen providers into locals,
 * once each, and only then calls the presenter constructor, so a failing provider stops the call
 * before any presenter exists.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.display.UnitLabelSource;
import app.presenter.CategoriesPresenter;
import app.presenter.HalfHourUsageLoader;
import app.presenter.RepositoryCrashReporter;
import app.presenter.UsageStateHolder;
import app.presenter2.DailyUsagePresenter;
import q.a.a.a.presentation.PreferenceStore;
import app.ui.dailyusage.controls.LoadStateListener;
import app.ui.theme.ColorSchemeHolder;
import app.ui.home.BillingPeriodSelection;
import app.ui.home.ShopProductListener;

public final class PresenterFactory3 implements Factory {
  /**
   * Supplies module.first and module.second, which are read on each get() and passed as the
   * presenter's first two arguments.
   */
  public final PairHolder module;

  public final Provider<BillingPeriodSelection> billingPeriodSelectionProvider;

  public final Provider<com.squareup.otto.Bus> eventBusProvider;

  public final Provider<UnitLabelSource> unitLabelSourceProvider;

  public final Provider<ShopProductListener> shopProductListenerProvider;

  public final Provider<LoadStateListener> loadStateListenerProvider;

  public final Provider<ColorSchemeHolder> colorSchemeHolderProvider;

  public final Provider<CategoriesPresenter> categoriesPresenterProvider;

  public final Provider<ApplicationState> stateProvider;

  /**
   * Has the same type as trackingAnalyticsProvider. The two are told apart only by position, so
   * swapping them in the constructor, in create or in the presenter call still compiles.
   */
  public final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Its value goes in the slot directly after analyticsTracker in the DailyUsagePresenter call.
   */
  public final Provider<AnalyticsTracker> trackingAnalyticsProvider;

  public final Provider<PreferenceStore> preferenceStoreProvider;

  public final Provider<HalfHourUsageLoader> halfHourUsageLoaderProvider;

  public final Provider<RepositoryCrashReporter> repositoryCrashReporterProvider;

  public final Provider<UsageStateHolder> usageStateHolderProvider;

  public PresenterFactory3(PairHolder module,
      Provider<BillingPeriodSelection> billingPeriodSelectionProvider,
      Provider<com.squareup.otto.Bus> eventBusProvider,
      Provider<UnitLabelSource> unitLabelSourceProvider,
      Provider<ShopProductListener> shopProductListenerProvider,
      Provider<LoadStateListener> loadStateListenerProvider,
      Provider<ColorSchemeHolder> colorSchemeHolderProvider,
      Provider<CategoriesPresenter> categoriesPresenterProvider,
      Provider<ApplicationState> stateProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsTracker> trackingAnalyticsProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<HalfHourUsageLoader> halfHourUsageLoaderProvider,
      Provider<RepositoryCrashReporter> repositoryCrashReporterProvider,
      Provider<UsageStateHolder> usageStateHolderProvider) {
    // Assignment only: no provider is called here, so building the factory does no dependency
    // work.
    this.module = module;
    this.billingPeriodSelectionProvider = billingPeriodSelectionProvider;
    this.eventBusProvider = eventBusProvider;
    this.unitLabelSourceProvider = unitLabelSourceProvider;
    this.shopProductListenerProvider = shopProductListenerProvider;
    this.loadStateListenerProvider = loadStateListenerProvider;
    this.colorSchemeHolderProvider = colorSchemeHolderProvider;
    this.categoriesPresenterProvider = categoriesPresenterProvider;
    this.stateProvider = stateProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackingAnalyticsProvider = trackingAnalyticsProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.halfHourUsageLoaderProvider = halfHourUsageLoaderProvider;
    this.repositoryCrashReporterProvider = repositoryCrashReporterProvider;
    this.usageStateHolderProvider = usageStateHolderProvider;
  }

  /**
   * Creates a new factory on each call and passes the fifteen arguments straight through in
   * constructor order. Adding a dependency means changing the field list, the constructor, this
   * method and get().
   */
  public static Factory<DailyUsagePresenter> create(PairHolder module,
      Provider<BillingPeriodSelection> billingPeriodSelectionProvider,
      Provider<com.squareup.otto.Bus> eventBusProvider,
      Provider<UnitLabelSource> unitLabelSourceProvider,
      Provider<ShopProductListener> shopProductListenerProvider,
      Provider<LoadStateListener> loadStateListenerProvider,
      Provider<ColorSchemeHolder> colorSchemeHolderProvider,
      Provider<CategoriesPresenter> categoriesPresenterProvider,
      Provider<ApplicationState> stateProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsTracker> trackingAnalyticsProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<HalfHourUsageLoader> halfHourUsageLoaderProvider,
      Provider<RepositoryCrashReporter> repositoryCrashReporterProvider,
      Provider<UsageStateHolder> usageStateHolderProvider) {
    return new PresenterFactory3(module, billingPeriodSelectionProvider, eventBusProvider, unitLabelSourceProvider, shopProductListenerProvider, loadStateListenerProvider, colorSchemeHolderProvider, categoriesPresenterProvider, stateProvider, analyticsProvider, trackingAnalyticsProvider, preferenceStoreProvider, halfHourUsageLoaderProvider, repositoryCrashReporterProvider, usageStateHolderProvider);
  }

  @Override
  public Object get() {
    // Providers are called in field declaration order, one call each. Any provider with side
    // effects therefore sees a fixed sequence, with the billing period selection first and the
    // usage state holder last.
    BillingPeriodSelection billingPeriodSelection = billingPeriodSelectionProvider.get();
    com.squareup.otto.Bus eventBus = eventBusProvider.get();
    UnitLabelSource unitLabelSource = unitLabelSourceProvider.get();
    ShopProductListener shopProductListener = shopProductListenerProvider.get();
    LoadStateListener loadStateListener = loadStateListenerProvider.get();
    ColorSchemeHolder colorSchemeHolder = colorSchemeHolderProvider.get();
    CategoriesPresenter categoriesPresenter = categoriesPresenterProvider.get();
    // The ApplicationState is passed tenth, directly before the two trackers.
    ApplicationState state = stateProvider.get();
    // This is the first of two AnalyticsTracker lookups; keep each local paired with its own
    // provider.
    AnalyticsTracker analyticsTracker = analyticsProvider.get();
    AnalyticsTracker trackingAnalyticsTracker = trackingAnalyticsProvider.get();
    PreferenceStore preferenceStore = preferenceStoreProvider.get();
    HalfHourUsageLoader halfHourUsageLoader = halfHourUsageLoaderProvider.get();
    RepositoryCrashReporter repositoryCrashReporter = repositoryCrashReporterProvider.get();
    // By this point all fourteen dependencies are resolved. If any provider threw, the presenter
    // constructor below is never reached.
    UsageStateHolder usageStateHolder = usageStateHolderProvider.get();
    // Argument order differs from fetch order: module.first and module.second lead, and eventBus
    // comes before billingPeriodSelection. Keep it aligned with the DailyUsagePresenter
    // constructor, not with the locals above.
    return new DailyUsagePresenter(module.first, module.second, eventBus, billingPeriodSelection,
        unitLabelSource, shopProductListener, loadStateListener, colorSchemeHolder,
        categoriesPresenter, state, analyticsTracker, trackingAnalyticsTracker, preferenceStore,
        halfHourUsageLoader, repositoryCrashReporter, usageStateHolder);
  }
}
