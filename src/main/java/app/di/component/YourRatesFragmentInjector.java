/*
 * Returned by AppComponent.createYourRatesFragment(SessionHolder2) to inject a YourRatesFragment.
 */
package app.di.component;

import nz.co.alvorio.android.ui.rates.YourRatesFragment;

public interface YourRatesFragmentInjector {
    void inject(YourRatesFragment yourRatesFragment);
}
