package app.di;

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

/**
 * Builds a DailyUsagePresenter per get() from the view and activity on PairHolder plus fourteen
 * provided dependencies.
 */
public final class PresenterFactory3 implements l.b.b {
  public final PairHolder module;

  public final n.a.a<BillingPeriodSelection> billingPeriodSelectionProvider;

  public final n.a.a<k.h.a.b> eventBusProvider;

  public final n.a.a<UnitLabelSource> unitLabelSourceProvider;

  public final n.a.a<ShopProductListener> shopProductListenerProvider;

  public final n.a.a<LoadStateListener> loadStateListenerProvider;

  public final n.a.a<ColorSchemeHolder> colorSchemeHolderProvider;

  public final n.a.a<CategoriesPresenter> categoriesPresenterProvider;

  public final n.a.a<ApplicationState> stateProvider;

  public final n.a.a<AnalyticsTracker> analyticsProvider;

  /**
   * A second AnalyticsTracker provider. Both have the same type, so swapping analyticsTracker and
   * trackingAnalyticsTracker in the constructor call would compile and go unnoticed.
   */
  public final n.a.a<AnalyticsTracker> trackingAnalyticsProvider;

  public final n.a.a<PreferenceStore> preferenceStoreProvider;

  public final n.a.a<HalfHourUsageLoader> halfHourUsageLoaderProvider;

  public final n.a.a<RepositoryCrashReporter> repositoryCrashReporterProvider;

  public final n.a.a<UsageStateHolder> usageStateHolderProvider;

  public PresenterFactory3(PairHolder module,
      n.a.a<BillingPeriodSelection> billingPeriodSelectionProvider,
      n.a.a<k.h.a.b> eventBusProvider,
      n.a.a<UnitLabelSource> unitLabelSourceProvider,
      n.a.a<ShopProductListener> shopProductListenerProvider,
      n.a.a<LoadStateListener> loadStateListenerProvider,
      n.a.a<ColorSchemeHolder> colorSchemeHolderProvider,
      n.a.a<CategoriesPresenter> categoriesPresenterProvider,
      n.a.a<ApplicationState> stateProvider,
      n.a.a<AnalyticsTracker> analyticsProvider,
      n.a.a<AnalyticsTracker> trackingAnalyticsProvider,
      n.a.a<PreferenceStore> preferenceStoreProvider,
      n.a.a<HalfHourUsageLoader> halfHourUsageLoaderProvider,
      n.a.a<RepositoryCrashReporter> repositoryCrashReporterProvider,
      n.a.a<UsageStateHolder> usageStateHolderProvider) {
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
   * Static entry point matching the constructor. It returns a new factory on every call and caches
   * nothing.
   */
  public static l.b.b<DailyUsagePresenter> create(PairHolder module,
      n.a.a<BillingPeriodSelection> billingPeriodSelectionProvider,
      n.a.a<k.h.a.b> eventBusProvider,
      n.a.a<UnitLabelSource> unitLabelSourceProvider,
      n.a.a<ShopProductListener> shopProductListenerProvider,
      n.a.a<LoadStateListener> loadStateListenerProvider,
      n.a.a<ColorSchemeHolder> colorSchemeHolderProvider,
      n.a.a<CategoriesPresenter> categoriesPresenterProvider,
      n.a.a<ApplicationState> stateProvider,
      n.a.a<AnalyticsTracker> analyticsProvider,
      n.a.a<AnalyticsTracker> trackingAnalyticsProvider,
      n.a.a<PreferenceStore> preferenceStoreProvider,
      n.a.a<HalfHourUsageLoader> halfHourUsageLoaderProvider,
      n.a.a<RepositoryCrashReporter> repositoryCrashReporterProvider,
      n.a.a<UsageStateHolder> usageStateHolderProvider) {
    return new PresenterFactory3(module, billingPeriodSelectionProvider, eventBusProvider, unitLabelSourceProvider, shopProductListenerProvider, loadStateListenerProvider, colorSchemeHolderProvider, categoriesPresenterProvider, stateProvider, analyticsProvider, trackingAnalyticsProvider, preferenceStoreProvider, halfHourUsageLoaderProvider, repositoryCrashReporterProvider, usageStateHolderProvider);
  }

  @Override
  public Object get() {
    // All providers are queried here, in field order, before the presenter is built. A failing
    // provider therefore throws before the DailyUsagePresenter constructor runs.
    BillingPeriodSelection billingPeriodSelection = billingPeriodSelectionProvider.get();
    k.h.a.b eventBus = eventBusProvider.get();
    UnitLabelSource unitLabelSource = unitLabelSourceProvider.get();
    ShopProductListener shopProductListener = shopProductListenerProvider.get();
    LoadStateListener loadStateListener = loadStateListenerProvider.get();
    ColorSchemeHolder colorSchemeHolder = colorSchemeHolderProvider.get();
    CategoriesPresenter categoriesPresenter = categoriesPresenterProvider.get();
    ApplicationState state = stateProvider.get();
    AnalyticsTracker analyticsTracker = analyticsProvider.get();
    AnalyticsTracker trackingAnalyticsTracker = trackingAnalyticsProvider.get();
    PreferenceStore preferenceStore = preferenceStoreProvider.get();
    HalfHourUsageLoader halfHourUsageLoader = halfHourUsageLoaderProvider.get();
    RepositoryCrashReporter repositoryCrashReporter = repositoryCrashReporterProvider.get();
    UsageStateHolder usageStateHolder = usageStateHolderProvider.get();
    // Argument order differs from fetch order: module.view and module.activity lead, and eventBus
    // comes before billingPeriodSelection. Keep it aligned with the DailyUsagePresenter
    // constructor, not with the locals above.
    return new DailyUsagePresenter(module.view, module.activity, eventBus, billingPeriodSelection,
        unitLabelSource, shopProductListener, loadStateListener, colorSchemeHolder,
        categoriesPresenter, state, analyticsTracker, trackingAnalyticsTracker, preferenceStore,
        halfHourUsageLoader, repositoryCrashReporter, usageStateHolder);
  }
}
