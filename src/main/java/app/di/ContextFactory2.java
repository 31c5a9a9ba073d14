package app.di;

import android.content.Context;

import app.ui.sidenav.drawer.JustNowFormatter;

public final class ContextFactory2 implements l.b.b {
  public final ModuleZero module;

  public final n.a.a<Context> contextProvider;

  public ContextFactory2(ModuleZero module, n.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // Builds a new JustNowFormatter per call, on whatever Context the provider returns.
    return new JustNowFormatter(contextProvider.get());
  }
}
