/*
 * Supplies a LoginService that the injected Retrofit RestAdapter creates from the interface class,
 * in the same way CustomerServiceFactory does for CustomerService.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;


import nz.co.alvorio.android.services.LoginService;

import retrofit.RestAdapter;

public final class LoginServiceFactory implements Factory {
   public final EmptyModule2 module;
   public final Provider<RestAdapter> restAdapterProvider;

   public LoginServiceFactory(EmptyModule2 module, Provider<RestAdapter> restAdapterProvider) {
      this.module = module;
      this.restAdapterProvider = restAdapterProvider;
   }

   @Override
   public Object get() {
      EmptyModule2 module = this.module;
      RestAdapter restAdapter = this.restAdapterProvider.get();
      // EmptyModule2 supplies nothing else and is only null-checked.
      Objects.requireNonNull(module);
      LoginService service = restAdapter.create(LoginService.class);
      // A null implementation is rejected with the non-@Nullable message.
      Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
      return service;
   }
}
