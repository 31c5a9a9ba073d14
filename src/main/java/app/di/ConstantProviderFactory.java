package app.di;

import dagger.internal.Factory;
import java.util.Objects;

import app.ui.theme.ColorSchemeHolder;

public final class ConstantProviderFactory implements Factory {
   public final PairHolder module;

   public ConstantProviderFactory(PairHolder module) {
      this.module = module;
   }

   @Override
   public Object get() {
      PairHolder module = this.module;
      Objects.requireNonNull(module);
      // Every call returns the same ColorSchemeHolder.instance. The module is only checked for
      // null.
      return ColorSchemeHolder.instance;
   }
}
