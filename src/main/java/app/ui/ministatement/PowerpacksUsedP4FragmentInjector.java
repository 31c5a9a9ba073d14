package app.ui.ministatement;

import java.util.Objects;

import nz.co.alvorio.android.ui.dashboard.ministatements.PowerpacksUsedP4Fragment;

import app.analytics.AnalyticsTracker;
import app.presenter2.PowerpacksEventHandler;

/**
 * Sets the fragment's presenter and tracker fields, taking one get() from each provider on every
 * injection.
 */
public final class PowerpacksUsedP4FragmentInjector implements l.a {
    public final n.a.a<PowerpacksEventHandler> repositoryProvider;
    public final n.a.a<AnalyticsTracker> analyticsProvider;

    @Override
    public void a(Object object) {
        // Must be a PowerpacksUsedP4Fragment. The null check only runs after the cast.
        PowerpacksUsedP4Fragment fragment = (PowerpacksUsedP4Fragment)object;
        Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
        fragment.presenter = this.repositoryProvider.get();
        fragment.tracker = this.analyticsProvider.get();
    }

    public PowerpacksUsedP4FragmentInjector(n.a.a<PowerpacksEventHandler> repositoryProvider, n.a.a<AnalyticsTracker> analyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }
}
