/*
 * Dagger factory whose get throws NullPointerException when its dependency is null and otherwise
 * returns null.
 */
package app.inject.provider;

import dagger.internal.Factory;
import java.util.Objects;

public final class ValueProvider implements Factory {
    public final SharedDependency dependency;

    public ValueProvider(SharedDependency dependency) {
        this.dependency = dependency;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(dependency);
        return null;
    }
}
