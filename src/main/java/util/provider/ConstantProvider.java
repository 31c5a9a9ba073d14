/*
 * Dagger factory whose get returns the object passed to its constructor on every call.
 */
package util.provider;

import dagger.internal.Factory;

public final class ConstantProvider implements Factory {
    public final Object value;

    public ConstantProvider(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
