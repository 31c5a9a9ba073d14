/*
 * Returns a new PeriodCostAllocator on each call. The ApplicationModule is only null-checked and
 * supplies nothing to it.
 */
package app.di;

import dagger.internal.Factory;
import java.util.Objects;

import app.ui.util.PeriodCostAllocator;

public final class SimpleWidgetFactory implements Factory {
   public final ApplicationModule module;

   public SimpleWidgetFactory(ApplicationModule module) {
      this.module = module;
   }

   @Override
   public Object get() {
      ApplicationModule module = this.module;
      Objects.requireNonNull(module);
      return new PeriodCostAllocator();
   }
}
