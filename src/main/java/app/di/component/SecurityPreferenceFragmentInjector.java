/*
 * Returned by AppComponent.createSecurityPreferenceFragment(ContextModule) to inject a
 * SecurityPreferenceFragment.
 */
package app.di.component;

import app.settings.SecurityPreferenceFragment;

public interface SecurityPreferenceFragmentInjector {
    void inject(SecurityPreferenceFragment securityPreferenceFragment);
}
