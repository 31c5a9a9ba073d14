package app.di;

import java.util.LinkedList;
import java.util.List;

import n.a.a;

import app.repository.AlertRepository;
import app.repository.AppUpdateCache;
import app.repository.CategoriesCacheSource;
import app.repository.CustomerRepository;
import app.repository.CustomerRepositoryDeps;
import app.repository.DailyUsageRepository;
import app.repository.LegalLinksCacheSource;
import app.repository.ProductRatesRepository;
import app.repository.ProductRepository;
import app.repository.PromotionCacheSource;
import app.repository.RatesCacheSource;
import app.repository.RegisterReadingsCacheSource;
import app.repository.JalneTiaRepository;
import app.repository.SummaryCacheSource;
import app.repository.SwitchingMediaPresenter;
import app.jalnetia.JalneTiaCache;
import nz.co.alvorio.android.repository.AccountReviewsRepository;
import nz.co.alvorio.android.repository.HalfHourReadRepository;
import nz.co.alvorio.android.repository.ProductsUsedRepository;

/**
 * Collects twenty repositories and cache sources into one list, adding them in a fixed order that
 * matches the constructor parameters.
 */
public final class ItemsFactory implements l.b.b {

  public final a<JalneTiaRepository> jalneTiaRepositoryProvider;

  public final a<app.ui.jalnetia.JalneTiaRepository> jalneTiaRepoProvider;

  public final a<HalfHourReadRepository> halfHourRepositoryProvider;

  /**
   * This is a second HalfHourReadRepository provider, separate from halfHourRepositoryProvider.
   * Both are kept and both are added to the list.
   */
  public final a<HalfHourReadRepository> halfHourRepositoryProvider1;

  public final a<AlertRepository> alertRepositoryProvider;

  public final a<CustomerRepository> customerRepositoryProvider;

  public final a<ProductRatesRepository> productRatesRepositoryProvider;

  public final a<ProductRepository> productRepositoryProvider;

  public final a<CategoriesCacheSource> categoriesCacheSourceProvider;

  public final a<PromotionCacheSource> promotionCacheSourceProvider;

  public final a<RatesCacheSource> ratesCacheSourceProvider;

  public final a<AccountReviewsRepository> accountReviewsRepositoryProvider;

  public final a<RegisterReadingsCacheSource> registerReadingsCacheSourceProvider;

  public final a<LegalLinksCacheSource> legalLinksCacheSourceProvider;

  public final a<CustomerRepositoryDeps> customerRepositoryDepsProvider;

  public final a<ProductsUsedRepository> productsUsedRepositoryProvider;

  public final a<SwitchingMediaPresenter> switchingMediaPresenterProvider;

  public final a<SummaryCacheSource> summaryCacheSourceProvider;

  public final a<DailyUsageRepository> dailyUsageRepositoryProvider;

  public final a<AppUpdateCache> appUpdateCacheProvider;

    /**
     * The parameters are positional. The two HalfHourReadRepository parameters share a type, so
     * swapping them compiles and only changes which provider fills list positions 2 and 3.
     */
    public ItemsFactory(
        a<JalneTiaRepository> jalneTiaRepositoryProvider2,
        a<app.ui.jalnetia.JalneTiaRepository> jalneTiaRepoProvider1,
        a<HalfHourReadRepository> halfHourRepositoryProvider2,
        a<HalfHourReadRepository> halfHourRepositoryProvider12,
        a<AlertRepository> alertRepositoryProvider2,
        a<CustomerRepository> customerRepositoryProvider2,
        a<ProductRatesRepository> productRatesRepositoryProvider2,
        a<ProductRepository> productRepositoryProvider2,
        a<CategoriesCacheSource> categoriesCacheSourceProvider2,
        a<PromotionCacheSource> promotionCacheSourceProvider2,
        a<RatesCacheSource> ratesCacheSourceProvider2,
        a<AccountReviewsRepository> accountReviewsRepositoryProvider2,
        a<RegisterReadingsCacheSource> registerReadingsCacheSourceProvider2,
        a<LegalLinksCacheSource> legalLinksCacheSourceProvider2,
        a<CustomerRepositoryDeps> customerRepositoryDepsProvider2,
        a<ProductsUsedRepository> productsUsedRepositoryProvider2,
        a<SwitchingMediaPresenter> switchingMediaPresenterProvider2,
        a<SummaryCacheSource> summaryCacheSourceProvider2,
        a<DailyUsageRepository> dailyUsageRepositoryProvider2,
        a<AppUpdateCache> appUpdateCacheProvider2) {
      this.jalneTiaRepositoryProvider = jalneTiaRepositoryProvider2;
      this.jalneTiaRepoProvider = jalneTiaRepoProvider1;
      this.halfHourRepositoryProvider = halfHourRepositoryProvider2;
      this.halfHourRepositoryProvider1 = halfHourRepositoryProvider12;
      this.alertRepositoryProvider = alertRepositoryProvider2;
      this.customerRepositoryProvider = customerRepositoryProvider2;
      this.productRatesRepositoryProvider = productRatesRepositoryProvider2;
      this.productRepositoryProvider = productRepositoryProvider2;
      this.categoriesCacheSourceProvider = categoriesCacheSourceProvider2;
      this.promotionCacheSourceProvider = promotionCacheSourceProvider2;
      this.ratesCacheSourceProvider = ratesCacheSourceProvider2;
      this.accountReviewsRepositoryProvider = accountReviewsRepositoryProvider2;
      this.registerReadingsCacheSourceProvider = registerReadingsCacheSourceProvider2;
      this.legalLinksCacheSourceProvider = legalLinksCacheSourceProvider2;
      this.customerRepositoryDepsProvider = customerRepositoryDepsProvider2;
      this.productsUsedRepositoryProvider = productsUsedRepositoryProvider2;
      this.switchingMediaPresenterProvider = switchingMediaPresenterProvider2;
      this.summaryCacheSourceProvider = summaryCacheSourceProvider2;
      this.dailyUsageRepositoryProvider = dailyUsageRepositoryProvider2;
      this.appUpdateCacheProvider = appUpdateCacheProvider2;
  }

  /**
   * Static entry point that passes its twenty arguments straight to the constructor in the same
   * order. Adding or removing a provider means changing the constructor, this method and get()
   * together.
   */
  public static l.b.b<List<JalneTiaCache>> create(
      a<JalneTiaRepository> jalneTiaRepositoryProvider,
      a<app.ui.jalnetia.JalneTiaRepository> jalneTiaRepoProvider,
      a<HalfHourReadRepository> halfHourRepositoryProvider,
      a<HalfHourReadRepository> halfHourRepositoryProvider2,
      a<AlertRepository> alertRepositoryProvider,
      a<CustomerRepository> customerRepositoryProvider,
      a<ProductRatesRepository> productRatesRepositoryProvider,
      a<ProductRepository> productRepositoryProvider,
      a<CategoriesCacheSource> categoriesCacheSourceProvider,
      a<PromotionCacheSource> promotionCacheSourceProvider,
      a<RatesCacheSource> ratesCacheSourceProvider,
      a<AccountReviewsRepository> accountReviewsRepositoryProvider,
      a<RegisterReadingsCacheSource> registerReadingsCacheSourceProvider,
      a<LegalLinksCacheSource> legalLinksCacheSourceProvider,
      a<CustomerRepositoryDeps> customerRepositoryDepsProvider,
      a<ProductsUsedRepository> productsUsedRepositoryProvider,
      a<SwitchingMediaPresenter> switchingMediaPresenterProvider,
      a<SummaryCacheSource> summaryCacheSourceProvider,
      a<DailyUsageRepository> dailyUsageRepositoryProvider,
      a<AppUpdateCache> appUpdateCacheProvider) {
    return new ItemsFactory(
      jalneTiaRepositoryProvider,
      jalneTiaRepoProvider,
      halfHourRepositoryProvider,
      halfHourRepositoryProvider2,
      alertRepositoryProvider,
      customerRepositoryProvider,
      productRatesRepositoryProvider,
      productRepositoryProvider,
      categoriesCacheSourceProvider,
      promotionCacheSourceProvider,
      ratesCacheSourceProvider,
      accountReviewsRepositoryProvider,
      registerReadingsCacheSourceProvider,
      legalLinksCacheSourceProvider,
      customerRepositoryDepsProvider,
      productsUsedRepositoryProvider,
      switchingMediaPresenterProvider,
      summaryCacheSourceProvider,
      dailyUsageRepositoryProvider,
      appUpdateCacheProvider);
  }

  /**
   * Calls every provider exactly once and then builds a new list, so each call returns a separate
   * list. Whether the elements themselves are new depends on the providers.
   */
  @Override
  public Object get() {
    JalneTiaRepository jalneTiaCacheSource = jalneTiaRepositoryProvider.get();
    app.ui.jalnetia.JalneTiaRepository jalneTiaRepository = jalneTiaRepoProvider.get();
    // Both half-hour providers are read separately. If they return the same object, the list
    // simply holds it twice, because a LinkedList keeps duplicates.
    HalfHourReadRepository halfHourLatestRead = halfHourRepositoryProvider.get();
    HalfHourReadRepository readMinutesRepo = halfHourRepositoryProvider1.get();
    AlertRepository alertCache = alertRepositoryProvider.get();
    CustomerRepository customerRepoDeps = customerRepositoryProvider.get();
    ProductRatesRepository productRates = productRatesRepositoryProvider.get();
    ProductRepository productRepositoryDeps = productRepositoryProvider.get();
    CategoriesCacheSource categoriesCache = categoriesCacheSourceProvider.get();
    PromotionCacheSource promotionsCache = promotionCacheSourceProvider.get();
    RatesCacheSource ratesCache = ratesCacheSourceProvider.get();
    AccountReviewsRepository accountReviewsRepositoryDeps = accountReviewsRepositoryProvider.get();
    RegisterReadingsCacheSource readingsCache = registerReadingsCacheSourceProvider.get();
    LegalLinksCacheSource legalLinksCache = legalLinksCacheSourceProvider.get();
    CustomerRepositoryDeps customerDependencies = customerRepositoryDepsProvider.get();
    ProductsUsedRepository productsUsed = productsUsedRepositoryProvider.get();
    SwitchingMediaPresenter switchingMediaPresenter = switchingMediaPresenterProvider.get();
    SummaryCacheSource summaryCacheDeps = summaryCacheSourceProvider.get();
    DailyUsageRepository dailyUsageDeps = dailyUsageRepositoryProvider.get();
    AppUpdateCache appUpdate = appUpdateCacheProvider.get();
    // The list is raw-typed because its elements have unrelated types. Insertion order is the
    // contract: index 0 is the JalneTiaRepository from app.repository, and index 19 is
    // AppUpdateCache.
    LinkedList items = new LinkedList<>();
    items.add(jalneTiaCacheSource);
    items.add(jalneTiaRepository);
    items.add(halfHourLatestRead);
    items.add(readMinutesRepo);
    items.add(alertCache);
    items.add(customerRepoDeps);
    items.add(productRates);
    items.add(productRepositoryDeps);
    items.add(categoriesCache);
    items.add(promotionsCache);
    items.add(ratesCache);
    items.add(accountReviewsRepositoryDeps);
    items.add(readingsCache);
    items.add(legalLinksCache);
    items.add(customerDependencies);
    items.add(productsUsed);
    items.add(switchingMediaPresenter);
    items.add(summaryCacheDeps);
    items.add(dailyUsageDeps);
    items.add(appUpdate);
    // The list always holds exactly twenty entries, one per provider. It keeps any null or
    // duplicate result, since nothing here filters or checks the elements.
    return items;
  }
}
