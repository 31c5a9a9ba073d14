package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.repository.SwitchingMediaPresenter;
import app.schedulers.SchedulerProvider;

import nz.co.alvorio.android.model.SwitchingMedia;
import nz.co.alvorio.android.model.TestableAnnotation;

import rx.Subscription;

/**
 * Holds the switching repository and schedulers, both passed through kotlin.jvm.internal.Intrinsics.e before assignment.
 * subscription starts null, unlike loaders that create a rx.subscriptions.CompositeSubscription, so check it for null before
 * cancelling.
 */
@TestableAnnotation
public class SwitchingMediaLoader {

    public final SwitchingMediaPresenter switchingRepository;
    public final SchedulerProvider schedulerProvider;
    public Subscription subscription;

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
