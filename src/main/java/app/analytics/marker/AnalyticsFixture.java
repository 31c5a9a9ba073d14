/*
 * Empty class whose only content is the TestableAnnotation marker.
 */
package app.analytics.marker;

import nz.co.alvorio.android.model.TestableAnnotation;

@TestableAnnotation
public class AnalyticsFixture {
}
