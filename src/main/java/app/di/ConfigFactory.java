/*
 * Passes the PropertyLabelFormatter from its provider straight through, adding only null checks on
 * the ApplicationModule and on the formatter itself.
 */
package app.di;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.display.PropertyLabelFormatter;

public final class ConfigFactory implements Factory {
    public final ApplicationModule appModule;
    public final Provider<PropertyLabelFormatter> configProvider;

    public ConfigFactory(ApplicationModule appModule,
                         Provider<PropertyLabelFormatter> configProvider) {
        this.appModule = appModule;
        this.configProvider = configProvider;
    }

    @Override public Object get() {
        ApplicationModule module = appModule;
        PropertyLabelFormatter configProvider = this.configProvider.get();
        Objects.requireNonNull(module);
        // A null from the provider throws here with the given message instead of being injected.
        Objects.requireNonNull(configProvider, "Cannot return null from a non-@Nullable @Provides method");
        // The instance the provider returned is handed back unchanged, so its lifetime is decided
        // by the provider.
        return configProvider;
    }
}
