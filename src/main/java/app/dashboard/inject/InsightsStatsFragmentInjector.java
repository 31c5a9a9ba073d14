/*
 * Sets the single presenter field of an InsightsStatsFragment by calling the stored provider's
 * get() on each injectMembers call.
 */
package app.dashboard.inject;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import app.presenter2.BillingSummaryPresenter;
import nz.co.alvorio.android.ui.dashboard.InsightsStatsFragment;

public final class InsightsStatsFragmentInjector implements MembersInjector {
    public final Provider<BillingSummaryPresenter> statsSourceProvider;


    public InsightsStatsFragmentInjector(Provider<BillingSummaryPresenter> statsSourceProvider) {
        this.statsSourceProvider = statsSourceProvider;
    }


    @Override
    public void injectMembers(Object instance) {
        // A null instance is caught only by requireNonNull after this cast; an instance of another
        // class throws ClassCastException here.
        InsightsStatsFragment value = (InsightsStatsFragment) instance;
        Objects.requireNonNull(value, "Cannot inject members into a null reference");
        value.mPresenter = statsSourceProvider.get();
    }
}
