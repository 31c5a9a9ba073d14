/*
 * Dagger factory that creates a new FingerprintDialogFragment on each get(), after checking that
 * the RouterModule it holds is non-null.
 */
package app.di;

import dagger.internal.Factory;
import java.util.Objects;

import app.ui.login.fingerprint.FingerprintDialogFragment;

public final class FeatureFactory implements Factory {
    public final RouterModule module;

    public FeatureFactory(RouterModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        return new FingerprintDialogFragment();
    }
}
