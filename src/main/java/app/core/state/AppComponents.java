/*
 * Holds four shared collaborators as one bundle: the application state, the property label
 * formatter, the analytics tracker and the crash reporter. Each field is final and set once by the
 * constructor, so the bundle can be handed around and never changes.
 */
package app.core.state;

import app.analytics.AnalyticsTracker;
import app.crashreporting.CrashReporter;
import app.display.PropertyLabelFormatter;
import nz.co.alvorio.android.model.TestableAnnotation;

@TestableAnnotation
public class AppComponents {
    public final ApplicationState applicationState;
    public final PropertyLabelFormatter propertyNameFormatter;
    public final AnalyticsTracker analytics;
    public final CrashReporter crashReporting;

    public AppComponents(ApplicationState applicationState, PropertyLabelFormatter propertyNameFormatter, AnalyticsTracker analytics, CrashReporter crashReporting) {
        this.applicationState = applicationState;
        this.propertyNameFormatter = propertyNameFormatter;
        this.analytics = analytics;
        this.crashReporting = crashReporting;
    }
}
