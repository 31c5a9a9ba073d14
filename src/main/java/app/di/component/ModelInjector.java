/*
 * Lets the DI component fill a FingerprintDialogFragment's injected members.
 */
package app.di.component;

import app.ui.login.fingerprint.FingerprintDialogFragment;

public interface ModelInjector {
    void inject(FingerprintDialogFragment fragment);
}
