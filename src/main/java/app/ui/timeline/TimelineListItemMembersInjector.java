/*
 * Dagger members injector that sets a TimelineListItem's presenter from a provider, asking it once
 * per injection; TimelineItemClickListener later reads the tapped event from this presenter.
 */
package app.ui.timeline;

import nz.co.alvorio.android.ui.timeline.TimelineListItem;

import app.presenter2.TimelineListItemPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TimelineListItemMembersInjector implements MembersInjector<TimelineListItem> {
    public final Provider<TimelineListItemPresenter> presenterProvider;

    public TimelineListItemMembersInjector(Provider<TimelineListItemPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(TimelineListItem instance) {
        // A null item is rejected with a NullPointerException.
        if (instance != null) {
            instance.presenter = presenterProvider.get();
        } else {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
    }
}
