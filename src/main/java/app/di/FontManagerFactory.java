package app.di;

import android.content.Context;

import n.a.a;

import nz.co.alvorio.android.ui.text.FontManager;

/**
 * Builds a new FontManager from a Context on every get() call.
 */
public final class FontManagerFactory implements l.b.b {

  public final ApplicationModule module;

  public final a<Context> contextProvider;

  public FontManagerFactory(
      ApplicationModule module,
      a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The context comes from the provider each time, so it reflects whatever that provider yields at
   * call time.
   */
  @Override
  public Object get() {
    Context context = contextProvider.get();
    return new FontManager(context);
  }
}
