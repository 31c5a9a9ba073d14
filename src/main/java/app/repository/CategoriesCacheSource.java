/*
 * Groups what category lookups need: application state, the customer service, a scheduler provider
 * and a memo cache of category lists keyed by integer. clear() empties only the memo cache, and
 * lists that CategoriesStoreWriter has already copied into ApplicationState.mCategories stay
 * there.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import nz.co.alvorio.android.model.Category;
import nz.co.alvorio.android.services.CustomerService;

import app.core.state.ApplicationState;
import app.schedulers.SchedulerProvider;
import app.jalnetia.JalneTiaCache;
import app.ui.util.MemoCache;

public final class CategoriesCacheSource implements JalneTiaCache {

   public final CustomerService customerService;

   /**
    * Memoised category lists per integer key; both clear() and CategoriesClearer empty it as a
    * whole.
    */
   public final MemoCache<Integer, List<Category>> cache;

   public final ApplicationState state;

   public final SchedulerProvider schedulerProvider;

   public CategoriesCacheSource(ApplicationState state, CustomerService customerService,
                                MemoCache<Integer, List<Category>> networkStreamCache,
                                SchedulerProvider schedulerProvider) {
      Intrinsics.checkNotNullParameter(state, "state");
      Intrinsics.checkNotNullParameter(customerService, "customerService");
      Intrinsics.checkNotNullParameter(networkStreamCache, "networkStreamCache");
      Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
      this.state = state;
      this.customerService = customerService;
      this.cache = networkStreamCache;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public void clear() {
      // Leaves state.mCategories untouched, so a full reset of category data also needs that map
      // cleared.
      cache.cache.evictAll();
   }
}
