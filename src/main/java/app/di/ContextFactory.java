/*
 * Supplies a fingerprint manager wrapper by asking the context provider on every get call, so the
 * wrapper follows whichever context that provider returns at that moment.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A new FingerprintManagerCompat is built around the provided context on each call.
 */
public final class ContextFactory implements Factory {
  public final ContextModule module;

  public final Provider<Context> contextProvider;

  public ContextFactory(ContextModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    return androidx.core.hardware.fingerprint.FingerprintManagerCompat.from(context);
  }
}
