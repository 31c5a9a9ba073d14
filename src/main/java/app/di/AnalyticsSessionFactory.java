/*
 * Dagger factory that returns a new AnalyticsFixture on every get call; the AnalyticsModule it
 * holds is only null-checked and feeds nothing into the object.
 */
package app.di;

import java.util.Objects;

import app.analytics.marker.AnalyticsFixture;

import dagger.internal.Factory;

public final class AnalyticsSessionFactory implements Factory {
    public final AnalyticsModule module;

    public AnalyticsSessionFactory(AnalyticsModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        AnalyticsModule module = this.module;
        Objects.requireNonNull(module);
        AnalyticsFixture analyticsFixture = new AnalyticsFixture();
        return analyticsFixture;
    }
}
