/*
 * Sets a QuavaVikFragment's presenter, shareHandler and Picasso fields from three providers, and
 * rejects a null fragment before any provider is read.
 */
package app.quavavik.di;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import q.a.a.a.presentation.ResourceHolder;
import app.presenter2.PromotionPresenter;
import nz.co.alvorio.android.ui.quavavik.QuavaVikFragment;

public final class QuavaVikFragmentMembersInjector implements MembersInjector {
    public final Provider<PromotionPresenter> presenter;
    public final Provider<Picasso> picasso;
    public final Provider<ResourceHolder> repository;

    /**
     * The parameter order (presenter, repository, picasso) differs from the field order, so
     * callers must pass the ResourceHolder provider second.
     */
    public QuavaVikFragmentMembersInjector(Provider<PromotionPresenter> presenter, Provider<ResourceHolder> repository, Provider<Picasso> picasso) {
        this.presenter = presenter;
        this.repository = repository;
        this.picasso = picasso;
    }

    @Override
    public final void injectMembers(Object instance) {
        QuavaVikFragment quavaVikFragment = (QuavaVikFragment)instance;
        if(quavaVikFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        quavaVikFragment.presenter = (PromotionPresenter)this.presenter.get();
        quavaVikFragment.shareHandler = (ResourceHolder)this.repository.get();
        quavaVikFragment.picasso = (Picasso)this.picasso.get();
    }
}
