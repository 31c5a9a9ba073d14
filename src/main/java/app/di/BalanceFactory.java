package app.di;

import java.util.Objects;

import app.presenter.SwitchingMediaLoader;
import app.repository.SwitchingMediaPresenter;
import app.schedulers.SchedulerProvider;

/**
 * Builds a SwitchingMediaLoader; the SessionHolder is only null-checked, so its session view is
 * never read here.
 */
public final class BalanceFactory implements l.b.b {
    public final SessionHolder session;
    public final n.a.a<SwitchingMediaPresenter> balanceProvider;
    public final n.a.a<SchedulerProvider> settingsProvider;

    public BalanceFactory(SessionHolder session, n.a.a<SwitchingMediaPresenter> balanceProvider, n.a.a<SchedulerProvider> settingsProvider) {
        this.session = session;
        this.balanceProvider = balanceProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        SessionHolder session = this.session;
        SwitchingMediaPresenter switchingMedia = balanceProvider.get();
        SchedulerProvider schedulerProvider = settingsProvider.get();
        // Both providers are called before this check.
        Objects.requireNonNull(session);
        return new SwitchingMediaLoader(switchingMedia, schedulerProvider);
    }
}
