package app.dashboard.inject;

import java.util.Objects;

import app.presenter2.BillingSummaryPresenter;
import nz.co.alvorio.android.ui.dashboard.InsightsStatsFragment;

/**
 * Sets only the presenter field of InsightsStatsFragment, asking the billing summary presenter
 * provider once per call.
 */
public final class InsightsStatsFragmentInjector implements l.a {
    public final n.a.a<BillingSummaryPresenter> statsSourceProvider;


    public InsightsStatsFragmentInjector(n.a.a<BillingSummaryPresenter> statsSourceProvider) {
        this.statsSourceProvider = statsSourceProvider;
    }


    @Override
    public void a(Object instance) {
        InsightsStatsFragment value = (InsightsStatsFragment) instance;
        Objects.requireNonNull(value, "Cannot inject members into a null reference");
        value.presenter = statsSourceProvider.get();
    }
}
