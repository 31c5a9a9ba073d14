package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.repository.SwitchingMediaPresenter;
import app.schedulers.SchedulerProvider;

import nz.co.alvorio.android.model.SwitchingMedia;
import nz.co.alvorio.android.model.TestableAnnotation;

import v.n_2;

/**
 * Holds the switching repository and schedulers, both passed through o.h.b.g.e before assignment.
 * subscription starts null, unlike loaders that create a v.w.a, so check it for null before
 * cancelling.
 */
@TestableAnnotation
public class SwitchingMediaLoader {

    public final SwitchingMediaPresenter switchingRepository;
    public final SchedulerProvider schedulerProvider;
    public n_2 subscription;

    public SwitchingMediaLoader(SwitchingMediaPresenter switchingRepository, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(switchingRepository, "switchingRepository");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.switchingRepository = switchingRepository;
        this.schedulerProvider = schedulerProvider;
        new AtomicReference<>();
    }

    public interface SwitchingMediaCallback {
        void onSwitchingMediaLoaded(List<SwitchingMedia> switchingMedia);
        void onError(Throwable tr);
    }

}
