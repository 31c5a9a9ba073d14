/*
 * Returns a new ColourSchemeFactory on each get(), after confirming that the CoreModule is
 * non-null; no other dependency is involved.
 */
package app.di;

import dagger.internal.Factory;
import java.util.Objects;

import app.ui.colour.ColourSchemeFactory;

public final class EmptyStateProvider implements Factory {
    public final CoreModule module;

    public EmptyStateProvider(CoreModule coreModule) {
        this.module = coreModule;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(this.module);
        return new ColourSchemeFactory();
    }
}
