/*
 * Dagger members injector that sets the statistics fragment's presenter field to whatever
 * presenterProvider returns on each injectMembers call. A target of another type fails at the cast
 * with ClassCastException.
 */
package app.jalnetia;

import dagger.MembersInjector;
import javax.inject.Provider;

import nz.co.alvorio.android.ui.jalnetia.JalneTiaStatisticsFragment;

/**
 * Gives the statistics fragment its presenter. The field holds the period observer that
 * JalneTiaStatisticsPresenterFactory builds.
 */
public final class JalneTiaStatisticsMembersInjector implements MembersInjector
{
    public final Provider<JalneTiaPeriodObserver> presenterProvider;

    public JalneTiaStatisticsMembersInjector(Provider<JalneTiaPeriodObserver> presenterProvider)
    {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(Object o)
    {
        JalneTiaStatisticsFragment jalneTiaStatisticsFragment;
        jalneTiaStatisticsFragment = (JalneTiaStatisticsFragment) o;
        // Casting null succeeds, so this check is what rejects a null target, before the provider
        // is asked for anything.
        if (jalneTiaStatisticsFragment == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        else
        {
            jalneTiaStatisticsFragment.presenter = presenterProvider.get();
        }
    }
}
