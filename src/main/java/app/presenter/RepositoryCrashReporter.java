package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.model.TestableAnnotation;

import app.crashreporting.CrashReporter;
import app.repository.DailyUsageRepository;


import v.n_2;

@TestableAnnotation
public class RepositoryCrashReporter {
    public final DailyUsageRepository repository;
    public final CrashReporter crashReporting;
    /**
     * Non-null from construction, and public and mutable so callers can replace it.
     */
    public n_2 subscription;

    /**
     * Both arguments must be non-null and are passed to g.e under their parameter names before
     * being stored.
     */
    public RepositoryCrashReporter(DailyUsageRepository repository, CrashReporter crashReporting) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(crashReporting, "crashReporting");
        this.repository = repository;
        this.crashReporting = crashReporting;
        this.subscription = new v.w.a();
    }

    /**
     * Empty, so any class can implement it.
     */
    public interface CrashReporterCallback {

    }
}
