/*
 * Holds the application state and the scheduler provider, each checked non-null, plus a
 * subscription that starts as an empty composite. UsageBillingAssigner reads billing periods from
 * this state.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.model.TestableAnnotation;

import app.core.state.ApplicationState;
import app.schedulers.SchedulerProvider;


import rx.Subscription;

@TestableAnnotation
public class UsageStateHolder {
    public final ApplicationState state;
    public final SchedulerProvider schedulerProvider;
    public Subscription subscription;

    public UsageStateHolder(ApplicationState state, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.state = state;
        this.schedulerProvider = schedulerProvider;
        this.subscription = new rx.subscriptions.CompositeSubscription();
    }

    /**
     * Declares no methods.
     */
    public interface UsageStateCallback {

    }
}
