/*
 * Dagger members injector that fills a ShowMoreLessButton's presenter field from a provider,
 * asking the provider for a presenter on every injection.
 */
package app.ui.timeline;

import nz.co.alvorio.android.ui.timeline.ShowMoreLessButton;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ShowMoreLessButtonMembersInjector implements MembersInjector<ShowMoreLessButton> {
    public final Provider<ShowMoreLessPresenter> presenterProvider;

    public ShowMoreLessButtonMembersInjector(Provider<ShowMoreLessPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ShowMoreLessButton instance) {
        // A null target is rejected with a NullPointerException rather than silently skipped.
        if (instance != null) {
            instance.presenter = presenterProvider.get();
        } else {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    }
}
