package app.settings;

import java.util.Objects;

import app.core.state.ApplicationState;
import app.display.PropertyLabelSource;

public final class AccountSelectorFragmentInjector implements l.a {
    public final n.a.a<ApplicationState> accountService;
    public final n.a.a<PropertyLabelSource> propertyFormatter;

    public AccountSelectorFragmentInjector(final n.a.a<ApplicationState> accountService,
            final n.a.a<PropertyLabelSource> propertyFormatter) {
        this.accountService = accountService;
        this.propertyFormatter = propertyFormatter;
    }

    @Override
    public void a(final Object instance) {
        AccountSelectorFragment fragment = (AccountSelectorFragment) instance;
        // The cast above lets null through, so this check is what rejects it; an instance of
        // another type already failed the cast.
        Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
        fragment.accountService = accountService.get();
        fragment.propertyFormatter = propertyFormatter.get();
    }
}
