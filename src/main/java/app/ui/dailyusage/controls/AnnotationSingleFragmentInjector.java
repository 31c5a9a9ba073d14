/*
 * Dagger members injector for AnnotationSingleFragment. It keeps five providers and, each time
 * injectMembers runs, takes one value from each and writes it into a fragment field:
 * ApplicationState to iconCache, AnnotationSinglePresenter to presenter, AnalyticsTracker to
 * settings, DailyUsageDateListener to resultHolder and FontManager to fontManager.
 */
package app.ui.dailyusage.controls;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.alvorio.android.ui.dailyusage.AnnotationSingleFragment;
import nz.co.alvorio.android.ui.text.FontManager;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.presenter2.AnnotationSinglePresenter;

public final class AnnotationSingleFragmentInjector implements MembersInjector {
    public final Provider<ApplicationState> analyticsProvider;
    public final Provider<AnnotationSinglePresenter> annotationPresenterProvider;
    public final Provider<DailyUsageDateListener> annotationRepositoryProvider;
    public final Provider<FontManager> fontManagerProvider;
    public final Provider<AnalyticsTracker> preferenceStoreProvider;

    /**
     * The arguments are positional, in an order that differs from the field declarations. All five
     * types differ, so a swapped pair fails to compile rather than injecting the wrong object.
     */
    public AnnotationSingleFragmentInjector(Provider<ApplicationState> provider, Provider<AnnotationSinglePresenter> provider2, Provider<AnalyticsTracker> provider3, Provider<DailyUsageDateListener> provider4, Provider<FontManager> provider5) {
        this.analyticsProvider = provider;
        this.annotationPresenterProvider = provider2;
        this.preferenceStoreProvider = provider3;
        this.annotationRepositoryProvider = provider4;
        this.fontManagerProvider = provider5;
    }

    /**
     * A non-AnnotationSingleFragment argument fails the cast with ClassCastException. Null passes
     * the cast and is rejected by the NullPointerException at the end. Each provider is queried
     * once per call, so two fragments share an instance only if that provider is scoped.
     */
    @Override
    public void injectMembers(Object obj) {
        AnnotationSingleFragment annotationSingleFragment = (AnnotationSingleFragment) obj;
        if (annotationSingleFragment != null) {
            annotationSingleFragment.iconCache = this.analyticsProvider.get();
            annotationSingleFragment.presenter = this.annotationPresenterProvider.get();
            annotationSingleFragment.settings = this.preferenceStoreProvider.get();
            annotationSingleFragment.resultHolder = this.annotationRepositoryProvider.get();
            annotationSingleFragment.fontManager = this.fontManagerProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
