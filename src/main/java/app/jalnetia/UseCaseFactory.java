package app.jalnetia;

import app.presenter.UsageCacheLoader;
import app.schedulers.SchedulerProvider;

public final class UseCaseFactory implements l.b.b {
    public final n.a.a<JalneTiaApi> settingsProvider;

    public final n.a.a<SchedulerProvider> preferenceStoreProvider;

    public UseCaseFactory(n.a.a<JalneTiaApi> settingsProvider,
                          n.a.a<SchedulerProvider> preferenceStoreProvider) {
        this.settingsProvider = settingsProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public Object get() {
        JalneTiaApi appStore = settingsProvider.get();
        SchedulerProvider schedulers = preferenceStoreProvider.get();
        return new UsageCacheLoader(appStore, schedulers);
    }
}
