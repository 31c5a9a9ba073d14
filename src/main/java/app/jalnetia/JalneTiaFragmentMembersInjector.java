/*
 * Fills the injected fields of a JalneTiaFragment by calling get() on each of its two providers
 * for every injection.
 */
package app.jalnetia;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import app.presenter2.JalneTiaDependencies;
import app.ui.home.BillingPeriodSelection;

import nz.co.alvorio.android.ui.jalnetia.JalneTiaFragment;

public final class JalneTiaFragmentMembersInjector implements MembersInjector
{
    public final Provider<JalneTiaDependencies> repositoryProvider;
    public final Provider<BillingPeriodSelection> analyticsProvider;

    public JalneTiaFragmentMembersInjector(Provider<JalneTiaDependencies> repositoryProvider, Provider<BillingPeriodSelection> analyticsProvider)
    {
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(Object object)
    {
        // The cast comes first, so a null argument passes it and then fails requireNonNull with
        // the message shown, while an object of another type throws ClassCastException.
        JalneTiaFragment jalneTiaFragment = (JalneTiaFragment)object;

        Objects.requireNonNull(jalneTiaFragment, "Cannot inject members into a null reference");
        jalneTiaFragment.presenter = repositoryProvider.get();
        jalneTiaFragment.stateHolder = analyticsProvider.get();
    }
}
