/*
 * Forwards each half-hour usage list to the callback and records stream errors with the loader's
 * crash reporter; completion does nothing.
 */
package app.presenter;

import java.util.List;

import nz.co.alvorio.android.model.HalfHourUsage;

import rx.Observer;

public class HalfHourUsageObserver implements Observer {

    public final HalfHourUsageLoader loader;
    public final HalfHourUsageLoader.HalfHourUsageCallback callback;

    public HalfHourUsageObserver(HalfHourUsageLoader loader, HalfHourUsageLoader.HalfHourUsageCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
        // no-op
    }

    @Override
    public void onError(Throwable e) {
        loader.crashReporter.recordException(e);
    }

    @Override
    public void onNext(Object t) {
        // Unchecked cast: an item that is not a List fails here with ClassCastException.
        List<HalfHourUsage> halfHourUsages = (List<HalfHourUsage>) t;
        callback.onHalfHourUsageLoaded(halfHourUsages);
    }

}
