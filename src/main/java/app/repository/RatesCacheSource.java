/*
 * Groups what rates lookups need: the customer service, the scheduler provider and a memo cache of
 * RatesData keyed by integer. Both clear() and PageEvictor evict every memoised entry, so the next
 * lookup for any key misses the memo cache.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.model.RatesData;
import nz.co.alvorio.android.services.CustomerService;

import app.schedulers.SchedulerProvider;
import app.jalnetia.JalneTiaCache;
import app.ui.util.MemoCache;

public final class RatesCacheSource implements JalneTiaCache {

   public final CustomerService customerService;

   /**
    * Rates memoised per integer key; the only state this class clears.
    */
   public final MemoCache<Integer, RatesData> networkStreamCache;

   public final SchedulerProvider schedulerProvider;

   public RatesCacheSource(CustomerService customerService,
                           MemoCache<Integer, RatesData> networkStreamCache,
                           SchedulerProvider schedulerProvider) {

      Intrinsics.checkNotNullParameter(customerService, "customerService");
      Intrinsics.checkNotNullParameter(networkStreamCache, "networkStreamCache");
      Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
      this.customerService = customerService;
      this.networkStreamCache = networkStreamCache;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public void clear() {
      networkStreamCache.cache.evictAll();
   }
}
