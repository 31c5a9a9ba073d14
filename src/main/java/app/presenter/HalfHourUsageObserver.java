package app.presenter;

import java.util.List;

import nz.co.alvorio.android.model.HalfHourUsage;

import v.c;

/**
 * Passes loaded half-hour usages to the callback. Errors are only recorded with the crash reporter
 * and the callback hears nothing, so it must not wait for a result.
 */
public class HalfHourUsageObserver implements c {

    public final HalfHourUsageLoader loader;
    public final HalfHourUsageLoader.HalfHourUsageCallback callback;

    public HalfHourUsageObserver(HalfHourUsageLoader loader, HalfHourUsageLoader.HalfHourUsageCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void a() {
        // no-op
    }

    @Override
    public void d(Throwable e) {
        loader.crashReporter.recordException(e);
    }

    @Override
    public void b(Object t) {
        List<HalfHourUsage> halfHourUsages = (List<HalfHourUsage>) t;
        callback.onHalfHourUsageLoaded(halfHourUsages);
    }

}
