/*
 * Stateless factory with one shared instance; because it has no fields, every caller can use that
 * instance, and each get() returns a new CrashlyticsReporter.
 */
package app.di;

import dagger.internal.Factory;
import app.crash.reporting.CrashlyticsReporter;

public final class GraphInteractorFactory implements Factory<CrashlyticsReporter> {

    public static final GraphInteractorFactory instance = new GraphInteractorFactory();

    @Override
    public CrashlyticsReporter get() {
        return new CrashlyticsReporter();
    }
}
