/*
 * Stateless Dagger factory, shared through INSTANCE, that returns a new RxSchedulerProvider on
 * every get().
 */
package app.di;

import dagger.internal.Factory;
import app.schedulers.RxSchedulerProvider;

public final class DefaultAuthFactory implements Factory {
    public static final DefaultAuthFactory INSTANCE = new DefaultAuthFactory();

    @Override
    public Object get() {
        return new RxSchedulerProvider();
    }
}
