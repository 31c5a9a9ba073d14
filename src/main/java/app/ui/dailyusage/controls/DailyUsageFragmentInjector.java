/*
 * Dagger members injector for DailyUsageFragment. The constructor hands in five providers, and on
 * each injectMembers call one value is taken from each and written to the fragment. The
 * DailyUsageDateListener type also feeds AnnotationSingleFragment's resultHolder, so if its
 * provider is scoped, both fragments receive the same relay object.
 */
package app.ui.dailyusage.controls;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.alvorio.android.ui.dailyusage.DailyUsageFragment;
import nz.co.alvorio.android.ui.text.FontManager;

import app.core.state.ApplicationState;
import app.presenter2.DailyUsagePresenter;
import app.ui.orientation.OrientationChecker;

public final class DailyUsageFragmentInjector implements MembersInjector {
    public final Provider<ApplicationState> analyticsProvider;
    public final Provider<OrientationChecker> dailyUsageAdapterProvider;
    public final Provider<DailyUsagePresenter> dailyUsagePresenterProvider;
    public final Provider<DailyUsageDateListener> annotationRepositoryProvider;
    public final Provider<FontManager> fontManagerProvider;

    /**
     * The constructor order is FontManager, DailyUsagePresenter, DailyUsageDateListener,
     * OrientationChecker, ApplicationState, unlike the field order. The five types differ, so a
     * wrong order does not compile.
     */
    public DailyUsageFragmentInjector(Provider<FontManager> provider, Provider<DailyUsagePresenter> provider2, Provider<DailyUsageDateListener> provider3, Provider<OrientationChecker> provider4, Provider<ApplicationState> provider5) {
        this.fontManagerProvider = provider;
        this.dailyUsagePresenterProvider = provider2;
        this.annotationRepositoryProvider = provider3;
        this.dailyUsageAdapterProvider = provider4;
        this.analyticsProvider = provider5;
    }

    /**
     * A non-DailyUsageFragment argument throws ClassCastException at the cast. Null passes the
     * cast and reaches the explicit NullPointerException.
     */
    @Override
    public void injectMembers(Object obj) {
        DailyUsageFragment dailyUsageFragment = (DailyUsageFragment) obj;
        if (dailyUsageFragment != null) {
            dailyUsageFragment.fontManager = this.fontManagerProvider.get();
            dailyUsageFragment.presenter = this.dailyUsagePresenterProvider.get();
            // presenterHolder gets the DailyUsageDateListener, orientationHelper the
            // OrientationChecker and fragmentHelper the ApplicationState, each matched by the
            // provider's declared type.
            dailyUsageFragment.presenterHolder = this.annotationRepositoryProvider.get();
            dailyUsageFragment.orientationHelper = this.dailyUsageAdapterProvider.get();
            dailyUsageFragment.fragmentHelper = this.analyticsProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
