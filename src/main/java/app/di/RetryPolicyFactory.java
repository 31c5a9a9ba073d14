/*
 * Returns a new EmptyMarker from every get call. It needs no inputs, so the single shared INSTANCE
 * can serve all callers.
 */
package app.di;

import dagger.internal.Factory;
import app.ui.util.EmptyMarker;

public final class RetryPolicyFactory implements Factory {

    public static final RetryPolicyFactory INSTANCE = new RetryPolicyFactory();

    @Override
    public Object get() {
        return new EmptyMarker();
    }
}
