/*
 * Dagger members injector for AnnotationActivity. It stores one Provider per dependency and, when
 * injectMembers runs, passes each Provider to a BaseActivityInjector helper that sets the matching
 * member on the activity. The providers are passed on as they are and never resolved here, so how
 * each instance is created is left to the providers and the helpers.
 */
package annotation.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.crashreporting.CrashReporter;
import app.ui.alerts.BaseActivityInjector;

import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationActivity;
import nz.co.alvorio.android.ui.text.FontManager;

public final class AnnotationActivityInjector implements MembersInjector {
    public final Provider<ApplicationState> repository;
    public final Provider<DataProvider> dataProvider;
    public final Provider<AnalyticsTracker> preferences;
    public final Provider<FontManager> fontManager;
    public final Provider<CrashReporter> analytics;
    public final Provider<TimeoutDetector> timeoutDetector;

    public AnnotationActivityInjector(Provider<ApplicationState> repository, Provider<DataProvider> dataProvider, Provider<AnalyticsTracker> preferences, Provider<FontManager> fontManager, Provider<CrashReporter> analytics, Provider<TimeoutDetector> timeoutDetector) {
        this.repository = repository;
        this.dataProvider = dataProvider;
        this.preferences = preferences;
        this.fontManager = fontManager;
        this.analytics = analytics;
        this.timeoutDetector = timeoutDetector;
    }

    @Override
    public void injectMembers(Object obj) {
        // Any other type fails this cast with ClassCastException; a null argument passes the cast
        // and is then rejected by requireNonNull with a NullPointerException.
        AnnotationActivity annotationActivity = (AnnotationActivity) obj;
        Objects.requireNonNull(annotationActivity, "Cannot inject members into a null reference");
        // Each helper receives the Provider object rather than a resolved value, and the six calls
        // run in this fixed order on the same activity.
        BaseActivityInjector.injectState(annotationActivity, this.repository);
        BaseActivityInjector.injectDataProvider(annotationActivity, this.dataProvider);
        BaseActivityInjector.injectAnalytics(annotationActivity, this.preferences);
        BaseActivityInjector.injectFontManager(annotationActivity, this.fontManager);
        BaseActivityInjector.injectSession(annotationActivity, this.analytics);
        BaseActivityInjector.injectTimeoutDetector(annotationActivity, this.timeoutDetector);
    }
}
