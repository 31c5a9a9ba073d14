package app.di;

import app.presenter.ContentPresenter;
import app.repository.PromotionCacheSource;
import java.util.Objects;
import n.a.a;

public final class BillingInteractorFactory implements l.b.b<ContentPresenter> {

    public final SettingsModuleHolder holder;
    public final a<PromotionCacheSource> repositoryProvider;

    public BillingInteractorFactory(SettingsModuleHolder holder, a<PromotionCacheSource> repositoryProvider) {
        this.holder = holder;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ContentPresenter get() {
        final PromotionCacheSource cacheSource = repositoryProvider.get();
        // SettingsModuleHolder is only null-checked; its RewardTag plays no part in building the
        // ContentPresenter.
        Objects.requireNonNull(holder);
        return new ContentPresenter(
                cacheSource
        );
    }
}
