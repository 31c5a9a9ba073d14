package app.di;

import app.crash.reporting.CrashlyticsReporter;

public final class GraphInteractorFactory implements l.b.b<CrashlyticsReporter> {

    /**
     * Shared instance with no state; each get() still creates a new CrashlyticsReporter.
     */
    public static final GraphInteractorFactory instance = new GraphInteractorFactory();

    @Override
    public CrashlyticsReporter get() {
        return new CrashlyticsReporter();
    }
}
