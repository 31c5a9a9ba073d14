/*
 * Dagger factory that builds a SwitchingMediaLoader from a SwitchingMediaPresenter and a
 * SchedulerProvider, each fetched fresh from its provider on every get().
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;

import app.presenter.SwitchingMediaLoader;
import app.repository.SwitchingMediaPresenter;
import app.schedulers.SchedulerProvider;

public final class BalanceFactory implements Factory {
    public final SessionHolder session;
    public final Provider<SwitchingMediaPresenter> balanceProvider;
    public final Provider<SchedulerProvider> settingsProvider;

    public BalanceFactory(SessionHolder session, Provider<SwitchingMediaPresenter> balanceProvider, Provider<SchedulerProvider> settingsProvider) {
        this.session = session;
        this.balanceProvider = balanceProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        SessionHolder session = this.session;
        SwitchingMediaPresenter switchingMedia = balanceProvider.get();
        SchedulerProvider schedulerProvider = settingsProvider.get();
        // The session holder is only null-checked, and only after both providers have been called,
        // so a null holder throws NullPointerException but does not prevent those lookups.
        Objects.requireNonNull(session);
        return new SwitchingMediaLoader(switchingMedia, schedulerProvider);
    }
}
