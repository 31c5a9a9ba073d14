/*
 * Dagger members injector for AnnotationDetailFragment. It holds three providers and, on each
 * injectMembers call, takes one value from each and assigns it to a fragment field: the
 * ApplicationState to usageRepository, the DateSelectionListener to dateListener and the
 * AnalyticsTracker to analytics.
 */
package app.ui.dailyusage.controls;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.alvorio.android.ui.dailyusage.AnnotationDetailFragment;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.presenter2.DateSelectionListener;

public final class AnnotationDetailFragmentInjector implements MembersInjector {
    public final Provider<ApplicationState> analyticsProvider;
    public final Provider<DateSelectionListener> dataPresenterProvider;
    public final Provider<AnalyticsTracker> preferenceStoreProvider;

    public AnnotationDetailFragmentInjector(Provider<ApplicationState> provider, Provider<DateSelectionListener> provider2, Provider<AnalyticsTracker> provider3) {
        this.analyticsProvider = provider;
        this.dataPresenterProvider = provider2;
        this.preferenceStoreProvider = provider3;
    }

    /**
     * Any argument that is not an AnnotationDetailFragment fails the cast with ClassCastException.
     * Null passes the cast and is rejected by the explicit NullPointerException below. get() runs
     * once per injection, so whether fragments share instances depends on how each provider is
     * scoped.
     */
    @Override
    public void injectMembers(Object obj) {
        AnnotationDetailFragment annotationDetailFragment = (AnnotationDetailFragment) obj;
        if (annotationDetailFragment != null) {
            annotationDetailFragment.usageRepository = this.analyticsProvider.get();
            annotationDetailFragment.dateListener = this.dataPresenterProvider.get();
            annotationDetailFragment.analytics = this.preferenceStoreProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
