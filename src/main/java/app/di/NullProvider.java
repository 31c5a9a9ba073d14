/*
 * Dagger factory whose get returns null every time once its NoOpModule is confirmed non-null, so
 * anything injected from it receives null.
 */
package app.di;

import java.util.Objects;

import dagger.internal.Factory;

public final class NullProvider implements Factory {
    public final NoOpModule module;

    public NullProvider(NoOpModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        NoOpModule noOpModule = this.module;
        Objects.requireNonNull(noOpModule);
        return null;
    }
}
