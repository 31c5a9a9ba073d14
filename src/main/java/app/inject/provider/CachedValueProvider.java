/*
 * Dagger factory whose get checks that its SharedDependency is non-null, throwing
 * NullPointerException otherwise, then returns null.
 */
package app.inject.provider;

import dagger.internal.Factory;
import java.util.Objects;

public final class CachedValueProvider implements Factory {
    public final SharedDependency dependency;

    public CachedValueProvider(SharedDependency dependency) {
        this.dependency = dependency;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(dependency);
        return null;
    }
}
