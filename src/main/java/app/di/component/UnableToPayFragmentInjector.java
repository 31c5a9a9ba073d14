/*
 * Lets the DI component fill an UnableToPayFragment's injected members.
 */
package app.di.component;

import nz.co.alvorio.android.ui.paymentoptions.unabletopay.UnableToPayFragment;

public interface UnableToPayFragmentInjector {
    void inject(UnableToPayFragment unableToPayFragment);
}
