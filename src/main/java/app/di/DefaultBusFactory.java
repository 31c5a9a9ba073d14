/*
 * Creates a new Otto Bus identified as "default" on each get(), passing the module's environment
 * field as the first constructor argument.
 */
package app.di;

import dagger.internal.Factory;

public final class DefaultBusFactory implements Factory {
   public final ApplicationModule module;

   public DefaultBusFactory(ApplicationModule module) {
      this.module = module;
   }

   @Override
   public Object get() {
      ApplicationModule module = this.module;
      return new com.squareup.otto.Bus(module.environment, "default");
   }
}
