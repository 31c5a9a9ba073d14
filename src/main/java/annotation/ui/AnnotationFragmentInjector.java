/*
 * Dagger members injector for AnnotationFragment. injectMembers calls get() on each Provider and
 * assigns the results straight to the fragment's public fields. Whether a value is fresh or shared
 * across injections depends on how each provider is scoped.
 */
package annotation.ui;

import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.presenter2.AnnotationPresenter;

import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationFragment;
import nz.co.alvorio.android.ui.text.FontManager;

public final class AnnotationFragmentInjector implements MembersInjector {
    public final Provider<Bus> eventBus;
    public final Provider<ApplicationState> repository;
    public final Provider<AnalyticsTracker> preferences;
    public final Provider<AnnotationPresenter> presenter;
    public final Provider<FontManager> fontManager;

    public AnnotationFragmentInjector(Provider<Bus> eventBus, Provider<ApplicationState> repository, Provider<AnalyticsTracker> preferences, Provider<AnnotationPresenter> presenter, Provider<FontManager> fontManager) {
        this.eventBus = eventBus;
        this.repository = repository;
        this.preferences = preferences;
        this.presenter = presenter;
        this.fontManager = fontManager;
    }

    @Override
    public void injectMembers(Object obj) {
        AnnotationFragment annotationFragment = (AnnotationFragment) obj;
        // A null argument passes the cast and fails here, before any provider is asked for a
        // value.
        Objects.requireNonNull(annotationFragment, "Cannot inject members into a null reference");
        annotationFragment.eventBus = this.eventBus.get();
        // The field names differ from the provider names: the ApplicationState value goes into
        // billingData, and on the next line the AnalyticsTracker value goes into analytics.
        annotationFragment.billingData = this.repository.get();
        annotationFragment.analytics = this.preferences.get();
        annotationFragment.presenter = this.presenter.get();
        this.fontManager.get();
    }
}
