/*
 * Dagger members injector that assigns a SummaryFragment's presenter from the supplied
 * SummaryPresenter provider, calling get each time injectMembers runs.
 */
package app.dashboard.summary.adapter;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;
import nz.co.alvorio.android.presenter.SummaryPresenter;
import nz.co.alvorio.android.ui.dashboard.summary.SummaryFragment;

public final class SummaryFragmentMembersInjector implements MembersInjector
{
    public final Provider<SummaryPresenter> presenterProvider;

    public SummaryFragmentMembersInjector(final Provider<SummaryPresenter> presenterProvider)
    {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(final Object object)
    {
        // The cast lets null through, so requireNonNull is what rejects a null fragment; an object
        // of any other type throws ClassCastException here.
        final SummaryFragment summaryFragment = (SummaryFragment) object;
        Objects.requireNonNull(summaryFragment, "Cannot inject members into a null reference");
        summaryFragment.presenter = this.presenterProvider.get();
    }
}
