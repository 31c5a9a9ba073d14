package app.inject.provider;

import java.util.Objects;

public final class CachedValueProvider implements l.b.b {
    public final SharedDependency dependency;

    public CachedValueProvider(SharedDependency dependency) {
        this.dependency = dependency;
    }

    @Override
    public Object get() {
        // A provider built with a null dependency throws here. Otherwise get() always returns
        // null.
        Objects.requireNonNull(dependency);
        return null;
    }
}
