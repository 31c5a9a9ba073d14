package app.presenter;

import java.util.List;

import app.crashreporting.CrashReporter;

import nz.co.alvorio.android.model.HalfHourUsage;
import nz.co.alvorio.android.repository.HalfHourReadRepository;

import v.n_2;

/**
 * Holds the half-hour repository and the crash reporter that HalfHourUsageObserver uses to record
 * errors.
 */
public class HalfHourUsageLoader {

    public final HalfHourReadRepository repository;
    public final CrashReporter crashReporter;
    public n_2 subscription = new v.w.a();

    public HalfHourUsageLoader(HalfHourReadRepository repository, CrashReporter crashReporter) {
        this.repository = repository;
        this.crashReporter = crashReporter;
    }

    /**
     * Calls i() only while f() returns false. Because subscription starts as a v.w.a, this works
     * before any load.
     */
    public void unsubscribe() {
        if (!subscription.f()) {
            subscription.i();
        }
    }

    public interface HalfHourUsageCallback {
        void onHalfHourUsageLoaded(List<HalfHourUsage> halfHourUsage);
    }

}
