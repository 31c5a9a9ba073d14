/*
 * Sets a property selector fragment's presenter and tracker fields by calling get on each provider
 * every time injectMembers runs.
 */
package app.meter.propertyselector.injection;

import java.util.Objects;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker;
import dagger.MembersInjector;
import nz.co.alvorio.android.ui.meter.propertyselector.PropertySelectorFragment;

public final class PropertySelectorFragmentInjector implements MembersInjector {
    public final Provider<ProfileScreen> presenterProvider;
    /**
     * Despite its name, this provider supplies the analytics tracker for the fragment's tracker
     * field.
     */
    public final Provider<AnalyticsTracker> accountCacheProvider;

    public PropertySelectorFragmentInjector(Provider<ProfileScreen> provider, Provider<AnalyticsTracker> provider2) {
        this.presenterProvider = provider;
        this.accountCacheProvider = provider2;
    }

    @Override
    public void injectMembers(Object obj) {
        PropertySelectorFragment propertySelectorFragment = (PropertySelectorFragment) obj;
        // A null target passes the cast above and is rejected here.
        Objects.requireNonNull(propertySelectorFragment, "Cannot inject members into a null reference");
        propertySelectorFragment.presenter = this.presenterProvider.get();
        propertySelectorFragment.tracker = this.accountCacheProvider.get();
    }
}
