/*
 * Produces a ContentPresenter around the PromotionCacheSource from the provider; the
 * SettingsModuleHolder is held only so that get() can reject a null holder.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.presenter.ContentPresenter;
import app.repository.PromotionCacheSource;
import java.util.Objects;

public final class BillingInteractorFactory implements Factory<ContentPresenter> {

    public final SettingsModuleHolder holder;
    public final Provider<PromotionCacheSource> repositoryProvider;

    public BillingInteractorFactory(SettingsModuleHolder holder, Provider<PromotionCacheSource> repositoryProvider) {
        this.holder = holder;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ContentPresenter get() {
        final PromotionCacheSource cacheSource = repositoryProvider.get();
        // The holder's RewardTag is never read; a null holder throws NullPointerException here,
        // after repositoryProvider.get() has already run.
        Objects.requireNonNull(holder);
        return new ContentPresenter(
                cacheSource
        );
    }
}
