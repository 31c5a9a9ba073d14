package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.model.TestableAnnotation;

import app.repository.AppUpdateCache;


import v.n_2;

@TestableAnnotation
public class UsageDataPresenter {

    public final AppUpdateCache repository;

    public n_2 subscription;

    public interface UsageDataCallback {
        void onUsageLoaded(final k.e.a.e.a.a.a usage);
        void onUsageError(final Throwable error);
    }

    public UsageDataPresenter(final AppUpdateCache repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.subscription = new v.w.a();
    }
    
}
