/*
 * Fills a help fragment's presenter and analytics fields from two providers. It calls get on each
 * provider once per injection, and the constructor only stores the providers.
 */
package app.ui.help;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import nz.co.alvorio.android.ui.help.HelpFragment;

import app.analytics.AnalyticsTracker;
import app.presenter2.HelpPresenter;

public final class HelpFragmentInjector implements MembersInjector {

    public final Provider<HelpPresenter> viewModelProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;

    public HelpFragmentInjector(Provider<HelpPresenter> viewModelProvider, Provider<AnalyticsTracker> analyticsProvider) {
        this.viewModelProvider = viewModelProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // The cast runs before the null check. Null passes the cast and is then rejected by
        // requireNonNull, while an object of another type throws ClassCastException.
        HelpFragment fragment = (HelpFragment) instance;
        Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
        fragment.presenter = this.viewModelProvider.get();
        fragment.analytics = this.analyticsProvider.get();
    }
}
