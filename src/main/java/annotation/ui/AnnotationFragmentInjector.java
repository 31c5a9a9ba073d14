package annotation.ui;

import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.presenter2.AnnotationPresenter;

import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationFragment;
import nz.co.alvorio.android.ui.text.FontManager;

/**
 * Fills the fragment's fields. The ApplicationState goes into billingData and the AnalyticsTracker
 * from preferences goes into analytics.
 */
public final class AnnotationFragmentInjector implements l.a {
    public final n.a.a<k.h.a.b> eventBus;
    public final n.a.a<ApplicationState> repository;
    public final n.a.a<AnalyticsTracker> preferences;
    public final n.a.a<AnnotationPresenter> presenter;
    public final n.a.a<FontManager> fontManager;

    public AnnotationFragmentInjector(n.a.a<k.h.a.b> eventBus, n.a.a<ApplicationState> repository, n.a.a<AnalyticsTracker> preferences, n.a.a<AnnotationPresenter> presenter, n.a.a<FontManager> fontManager) {
        this.eventBus = eventBus;
        this.repository = repository;
        this.preferences = preferences;
        this.presenter = presenter;
        this.fontManager = fontManager;
    }

    @Override
    public void a(Object obj) {
        AnnotationFragment annotationFragment = (AnnotationFragment) obj;
        // A null fragment throws NullPointerException before any field is set.
        Objects.requireNonNull(annotationFragment, "Cannot inject members into a null reference");
        annotationFragment.eventBus = this.eventBus.get();
        annotationFragment.billingData = this.repository.get();
        annotationFragment.analytics = this.preferences.get();
        annotationFragment.presenter = this.presenter.get();
        this.fontManager.get();
    }
}
