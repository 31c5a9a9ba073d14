package app.ui.help;

import java.util.Objects;

import nz.co.alvorio.android.ui.help.HelpFragment;

import app.analytics.AnalyticsTracker;
import app.presenter2.HelpPresenter;

/**
 * Sets the presenter and analytics on a HelpFragment from their providers at injection time. A
 * null instance throws before either field is set.
 */
public final class HelpFragmentInjector implements l.a {

    public final n.a.a<HelpPresenter> viewModelProvider;
    public final n.a.a<AnalyticsTracker> analyticsProvider;

    public HelpFragmentInjector(n.a.a<HelpPresenter> viewModelProvider, n.a.a<AnalyticsTracker> analyticsProvider) {
        this.viewModelProvider = viewModelProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void a(Object instance) {
        HelpFragment fragment = (HelpFragment) instance;
        Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
        fragment.presenter = this.viewModelProvider.get();
        fragment.analytics = this.analyticsProvider.get();
    }
}
