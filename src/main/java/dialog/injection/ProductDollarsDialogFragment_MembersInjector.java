/*
 * Fills the presenter and two analytics fields of a ProductDollarsDialogFragment from three
 * providers, one provider per field. The owner builds the injector with the providers and then
 * calls injectMembers once the fragment exists. No values are fetched at construction; each
 * injectMembers call asks the providers again.
 */
package dialog.injection;

import dagger.MembersInjector;
import javax.inject.Provider;
import nz.co.alvorio.android.ui.dialog.ProductDollarsDialogFragment;

import app.analytics.AnalyticsTracker;
import app.presenter2.ProductCartHolder;

public final class ProductDollarsDialogFragment_MembersInjector implements MembersInjector {

    public final Provider<ProductCartHolder> sessionProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;
    /**
     * This has the same type as analyticsProvider but feeds a different field, errorAnalytics, so
     * the two can be bound to different trackers.
     */
    public final Provider<AnalyticsTracker> secondaryAnalyticsProvider;

    public ProductDollarsDialogFragment_MembersInjector(final Provider<ProductCartHolder> sessionProvider, final Provider<AnalyticsTracker> analyticsProvider, final Provider<AnalyticsTracker> secondaryAnalyticsProvider) {
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
        this.secondaryAnalyticsProvider = secondaryAnalyticsProvider;
    }

    @Override
    public final void injectMembers(final Object object) {
        // A null argument passes this cast without error and is rejected just below; an argument
        // of any other type throws ClassCastException here instead.
        final ProductDollarsDialogFragment fragment = (ProductDollarsDialogFragment)object;
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            fragment.presenter =
                    (this.sessionProvider.get());
            fragment.cartAnalytics =
                    (this.analyticsProvider.get());
            fragment.errorAnalytics =
                    (this.secondaryAnalyticsProvider.get());
        }
    }
}
