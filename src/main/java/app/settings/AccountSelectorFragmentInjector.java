/*
 * Fills an AccountSelectorFragment's account state and property label fields from two Providers
 * given at construction. injectMembers casts the object, rejects null and then takes one value
 * from each provider.
 */
package app.settings;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import app.core.state.ApplicationState;
import app.display.PropertyLabelSource;

public final class AccountSelectorFragmentInjector implements MembersInjector {
    public final Provider<ApplicationState> accountService;
    public final Provider<PropertyLabelSource> propertyFormatter;

    public AccountSelectorFragmentInjector(final Provider<ApplicationState> accountService,
            final Provider<PropertyLabelSource> propertyFormatter) {
        this.accountService = accountService;
        this.propertyFormatter = propertyFormatter;
    }

    @Override
    public void injectMembers(final Object instance) {
        AccountSelectorFragment fragment = (AccountSelectorFragment) instance;
        Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
        // Each injection calls get() again on both providers, so whether fragments share instances
        // depends on how those providers are bound.
        fragment.accountService = accountService.get();
        fragment.propertyFormatter = propertyFormatter.get();
    }
}
