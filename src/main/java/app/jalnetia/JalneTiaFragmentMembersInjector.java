package app.jalnetia;

import java.util.Objects;

import app.presenter2.JalneTiaDependencies;
import app.ui.home.BillingPeriodSelection;

import nz.co.alvorio.android.ui.jalnetia.JalneTiaFragment;

/**
 * Sets the fragment's presenter from repositoryProvider and its stateHolder from
 * analyticsProvider, getting a fresh value on each injection.
 */
public final class JalneTiaFragmentMembersInjector implements l.a
{
    public final n.a.a<JalneTiaDependencies> repositoryProvider;
    public final n.a.a<BillingPeriodSelection> analyticsProvider;

    public JalneTiaFragmentMembersInjector(n.a.a<JalneTiaDependencies> repositoryProvider, n.a.a<BillingPeriodSelection> analyticsProvider)
    {
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void a(Object object)
    {
        // The cast runs first, so an object of the wrong type throws ClassCastException. A null
        // passes the cast and is caught by the check below.
        JalneTiaFragment jalneTiaFragment = (JalneTiaFragment)object;

        Objects.requireNonNull(jalneTiaFragment, "Cannot inject members into a null reference");
        jalneTiaFragment.presenter = repositoryProvider.get();
        jalneTiaFragment.stateHolder = analyticsProvider.get();
    }
}
