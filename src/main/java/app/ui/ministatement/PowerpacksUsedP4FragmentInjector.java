/*
 * Member injector that gives a PowerpacksUsedP4Fragment its event handler as presenter and its
 * analytics tracker, each from a provider.
 */
package app.ui.ministatement;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import nz.co.alvorio.android.ui.dashboard.ministatements.PowerpacksUsedP4Fragment;

import app.analytics.AnalyticsTracker;
import app.presenter2.PowerpacksEventHandler;

public final class PowerpacksUsedP4FragmentInjector implements MembersInjector {
    public final Provider<PowerpacksEventHandler> repositoryProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;

    @Override
    public void injectMembers(Object object) {
        // Any other type throws ClassCastException; null passes the cast and is then rejected with
        // the message below.
        PowerpacksUsedP4Fragment fragment = (PowerpacksUsedP4Fragment)object;
        Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
        // repositoryProvider supplies the PowerpacksEventHandler stored as presenter.
        fragment.presenter = this.repositoryProvider.get();
        fragment.tracker = this.analyticsProvider.get();
    }

    public PowerpacksUsedP4FragmentInjector(Provider<PowerpacksEventHandler> repositoryProvider, Provider<AnalyticsTracker> analyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }
}
