/*
 * Gathers twenty repositories, cache sources and related objects from injected providers into one
 * ordered list, so consumers receive them as a single value and find each by position. The
 * constructor and the static create method only store providers, and nothing is fetched until
 * get(). get() queries every provider once, in field order, and appends each result to a new
 * LinkedList. Because position carries meaning, the field order, the create and constructor
 * parameter orders, and the sequence of adds must all stay aligned.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.LinkedList;
import java.util.List;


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

public final class ItemsFactory implements Factory {

  /**
   * Supplies the app.repository JalneTiaRepository, placed at index 0; the next field holds a
   * different type with the same simple name.
   */
  public final Provider<JalneTiaRepository> jalneTiaRepositoryProvider;

  /**
   * Supplies the app.jalnetia JalneTiaRepository, written fully qualified because the import names
   * the app.repository class; its result goes to index 1.
   */
  public final Provider<app.jalnetia.JalneTiaRepository> jalneTiaRepoProvider;

  /**
   * First of two providers of HalfHourReadRepository; its result goes to index 2, and only
   * position tells it apart from the next field.
   */
  public final Provider<HalfHourReadRepository> halfHourRepositoryProvider;

  /**
   * Second HalfHourReadRepository provider, whose result goes to index 3. It arrives as the fourth
   * parameter of both the constructor and create, under different names in each; swapping the two
   * same-typed arguments still compiles but swaps indices 2 and 3.
   */
  public final Provider<HalfHourReadRepository> halfHourRepositoryProvider1;

  /**
   * The remaining providers map to indices 4 through 19 in declaration order, from AlertRepository
   * at 4 to AppUpdateCache at 19.
   */
  public final Provider<AlertRepository> alertRepositoryProvider;

  public final Provider<CustomerRepository> customerRepositoryProvider;

  public final Provider<ProductRatesRepository> productRatesRepositoryProvider;

  public final Provider<ProductRepository> productRepositoryProvider;

  public final Provider<CategoriesCacheSource> categoriesCacheSourceProvider;

  public final Provider<PromotionCacheSource> promotionCacheSourceProvider;

  public final Provider<RatesCacheSource> ratesCacheSourceProvider;

  public final Provider<AccountReviewsRepository> accountReviewsRepositoryProvider;

  public final Provider<RegisterReadingsCacheSource> registerReadingsCacheSourceProvider;

  public final Provider<LegalLinksCacheSource> legalLinksCacheSourceProvider;

  public final Provider<CustomerRepositoryDeps> customerRepositoryDepsProvider;

  public final Provider<ProductsUsedRepository> productsUsedRepositoryProvider;

  public final Provider<SwitchingMediaPresenter> switchingMediaPresenterProvider;

  public final Provider<SummaryCacheSource> summaryCacheSourceProvider;

  public final Provider<DailyUsageRepository> dailyUsageRepositoryProvider;

  public final Provider<AppUpdateCache> appUpdateCacheProvider;

    /**
     * Parameters are stored one-to-one in declaration order; the compiler cannot catch a mix-up
     * between two arguments of the same type.
     */
    public ItemsFactory(
        Provider<JalneTiaRepository> jalneTiaRepositoryProvider2,
        Provider<app.jalnetia.JalneTiaRepository> jalneTiaRepoProvider1,
        Provider<HalfHourReadRepository> halfHourRepositoryProvider2,
        Provider<HalfHourReadRepository> halfHourRepositoryProvider12,
        Provider<AlertRepository> alertRepositoryProvider2,
        Provider<CustomerRepository> customerRepositoryProvider2,
        Provider<ProductRatesRepository> productRatesRepositoryProvider2,
        Provider<ProductRepository> productRepositoryProvider2,
        Provider<CategoriesCacheSource> categoriesCacheSourceProvider2,
        Provider<PromotionCacheSource> promotionCacheSourceProvider2,
        Provider<RatesCacheSource> ratesCacheSourceProvider2,
        Provider<AccountReviewsRepository> accountReviewsRepositoryProvider2,
        Provider<RegisterReadingsCacheSource> registerReadingsCacheSourceProvider2,
        Provider<LegalLinksCacheSource> legalLinksCacheSourceProvider2,
        Provider<CustomerRepositoryDeps> customerRepositoryDepsProvider2,
        Provider<ProductsUsedRepository> productsUsedRepositoryProvider2,
        Provider<SwitchingMediaPresenter> switchingMediaPresenterProvider2,
        Provider<SummaryCacheSource> summaryCacheSourceProvider2,
        Provider<DailyUsageRepository> dailyUsageRepositoryProvider2,
        Provider<AppUpdateCache> appUpdateCacheProvider2) {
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
   * Forwards its twenty providers unchanged and in the same order to the constructor. The class
   * implements the raw Factory type, which lets the new instance be returned under the generic
   * declared type.
   */
  public static Factory<List<JalneTiaCache>> create(
      Provider<JalneTiaRepository> jalneTiaRepositoryProvider,
      Provider<app.jalnetia.JalneTiaRepository> jalneTiaRepoProvider,
      Provider<HalfHourReadRepository> halfHourRepositoryProvider,
      Provider<HalfHourReadRepository> halfHourRepositoryProvider2,
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<ProductRatesRepository> productRatesRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CategoriesCacheSource> categoriesCacheSourceProvider,
      Provider<PromotionCacheSource> promotionCacheSourceProvider,
      Provider<RatesCacheSource> ratesCacheSourceProvider,
      Provider<AccountReviewsRepository> accountReviewsRepositoryProvider,
      Provider<RegisterReadingsCacheSource> registerReadingsCacheSourceProvider,
      Provider<LegalLinksCacheSource> legalLinksCacheSourceProvider,
      Provider<CustomerRepositoryDeps> customerRepositoryDepsProvider,
      Provider<ProductsUsedRepository> productsUsedRepositoryProvider,
      Provider<SwitchingMediaPresenter> switchingMediaPresenterProvider,
      Provider<SummaryCacheSource> summaryCacheSourceProvider,
      Provider<DailyUsageRepository> dailyUsageRepositoryProvider,
      Provider<AppUpdateCache> appUpdateCacheProvider) {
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

  @Override
  public Object get() {
    // All twenty providers are queried before the list is built, so if any get() throws, no list
    // is returned and later providers are never called. Local names do not always match their
    // types: jalneTiaCacheSource holds a JalneTiaRepository and customerRepoDeps a
    // CustomerRepository.
    JalneTiaRepository jalneTiaCacheSource = jalneTiaRepositoryProvider.get();
    app.jalnetia.JalneTiaRepository jalneTiaRepository = jalneTiaRepoProvider.get();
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
    // Each add appends at the end, so inserting a new element anywhere but after the last add
    // shifts every later index by one.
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
    // Worked position: this is the twelfth add, so the AccountReviewsRepository sits at index 11.
    items.add(accountReviewsRepositoryDeps);
    items.add(readingsCache);
    items.add(legalLinksCache);
    items.add(customerDependencies);
    items.add(productsUsed);
    items.add(switchingMediaPresenter);
    items.add(summaryCacheDeps);
    items.add(dailyUsageDeps);
    items.add(appUpdate);
    // A new list is built per call, so a caller may keep or change its list without touching lists
    // returned by other calls.
    return items;
  }
}
