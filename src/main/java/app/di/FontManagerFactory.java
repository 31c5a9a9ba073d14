/*
 * Creates a new FontManager on each get() call from the Context its provider returns at that
 * moment, so this factory never reuses a FontManager.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;


import nz.co.alvorio.android.ui.text.FontManager;

public final class FontManagerFactory implements Factory {

  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public FontManagerFactory(
      ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    return new FontManager(context);
  }
}
