/*
 * Dagger members injector that sets an InsightsLegendView's presenter field to whatever
 * presenterProvider returns, calling get once per injectMembers call.
 */
package app.insights;

import java.util.Objects;

import javax.inject.Provider;

import app.presenter2.ColouredUsageListPresenter;

import dagger.MembersInjector;

public final class InsightsLegendMembersInjector implements MembersInjector
{
    @Override
    public final void injectMembers(final Object value)
    {
        // A value of another type fails this cast with ClassCastException, while null passes the
        // cast and is then rejected by requireNonNull.
        final InsightsLegendView instance = (InsightsLegendView)value;
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");

        instance.presenter = presenterProvider.get();
    }

    public InsightsLegendMembersInjector(final Provider<ColouredUsageListPresenter> presenterProvider)
    {
        this.presenterProvider = presenterProvider;
    }

    public final Provider<ColouredUsageListPresenter> presenterProvider;
}
