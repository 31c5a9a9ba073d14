/*
 * Fills a LandeViaActivity's analytics, Picasso and SwitchingMediaPresenter fields directly from
 * three providers kept since construction, with no base-activity injection step. It has no create
 * factory, so callers build it through the constructor.
 */
package app.landevia.di;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker;
import app.presenter2.SwitchingMediaPresenter;
import nz.co.alvorio.android.ui.landevia.LandeViaActivity;

public final class LandeViaActivityMembersInjector implements MembersInjector {
    public final Provider<AnalyticsTracker> analytics;
    public final Provider<Picasso> picasso;
    public final Provider<SwitchingMediaPresenter> presenter;

    public LandeViaActivityMembersInjector(Provider<AnalyticsTracker> analytics, Provider<Picasso> picasso, Provider<SwitchingMediaPresenter> presenter) {
        this.analytics = analytics;
        this.picasso = picasso;
        this.presenter = presenter;
    }

    @Override
    public final void injectMembers(Object instance) {
        // A null instance passes the cast and is rejected by the explicit check; an object of
        // another type fails at the cast itself.
        LandeViaActivity landeViaActivity = (LandeViaActivity)instance;
        if(landeViaActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        landeViaActivity.analytics = (AnalyticsTracker)this.analytics.get();
        landeViaActivity.picasso = (Picasso)this.picasso.get();
        landeViaActivity.presenter = (SwitchingMediaPresenter)this.presenter.get();
    }
}
