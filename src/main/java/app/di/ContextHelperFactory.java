/*
 * Constructs a new CameraTorchController around the Context from its provider on every get() call,
 * with no null checks of its own.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;


import app.ui.alerts.CameraTorchController;

public final class ContextHelperFactory implements Factory {
   public final Provider<Context> contextProvider;

   public ContextHelperFactory(Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public Object get() {
      return new CameraTorchController(this.contextProvider.get());
   }
}
