/*
 * Creates a new JustNowFormatter from the provided Context on each get(). The Context is fetched
 * at call time, not when the factory is built.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

import app.ui.sidenav.drawer.JustNowFormatter;

public final class ContextFactory2 implements Factory {
  public final ModuleZero module;

  public final Provider<Context> contextProvider;

  public ContextFactory2(ModuleZero module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new JustNowFormatter(contextProvider.get());
  }
}
