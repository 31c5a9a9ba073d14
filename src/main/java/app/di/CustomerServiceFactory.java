/*
 * Supplies a CustomerService implementation that the injected Retrofit RestAdapter creates from
 * the interface class.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;


import nz.co.alvorio.android.services.CustomerService;

import retrofit.RestAdapter;

public final class CustomerServiceFactory implements Factory {
   public final EmptyModule2 module;
   public final Provider<RestAdapter> restAdapterProvider;

   public CustomerServiceFactory(EmptyModule2 module, Provider<RestAdapter> restAdapterProvider) {
      this.module = module;
      this.restAdapterProvider = restAdapterProvider;
   }

   @Override
   public Object get() {
      EmptyModule2 module = this.module;
      RestAdapter restAdapter = this.restAdapterProvider.get();
      // EmptyModule2 is used only for this null check.
      Objects.requireNonNull(module);
      CustomerService service = restAdapter.create(CustomerService.class);
      // Keeps the non-null contract of the provided service; if create returns null, this message
      // is thrown.
      Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
      return service;
   }
}
