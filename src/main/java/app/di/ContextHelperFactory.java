package app.di;

import android.content.Context;

import n.a.a;

import app.ui.alerts.CameraTorchController;

public final class ContextHelperFactory implements l.b.b {
   public final a<Context> contextProvider;

   public ContextHelperFactory(a<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public Object get() {
      // Each call creates a new CameraTorchController from the supplied Context.
      return new CameraTorchController(this.contextProvider.get());
   }
}
