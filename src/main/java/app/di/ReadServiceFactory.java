/*
 * Dagger factory that returns a new DailyUsageDateListener on each get(), after a null check on
 * the HomeActivityModule it holds.
 */
package app.di;

import dagger.internal.Factory;
import java.util.Objects;

import app.ui.dailyusage.controls.DailyUsageDateListener;

public final class ReadServiceFactory implements Factory {
    public final HomeActivityModule module;

    public ReadServiceFactory(HomeActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        return new DailyUsageDateListener();
    }
}
