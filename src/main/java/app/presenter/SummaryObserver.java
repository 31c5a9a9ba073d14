/*
 * Forwards each summary to the listener, together with the call context it was requested with, and
 * passes errors through. Completion does nothing.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.interactor.InteractorCallContext;
import nz.co.alvorio.android.model.Summary;

import rx.Observer;

public final class SummaryObserver implements Observer {
    public final SummaryLoader.SummaryListener listener;
    public final InteractorCallContext context;

    public SummaryObserver(SummaryLoader.SummaryListener listener, InteractorCallContext context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onNext(Object t) {
        Summary summary = (Summary) t;
        // A null summary throws here before the listener sees it.
        Intrinsics.checkNotNullParameter(summary, "summary");
        listener.onSummaryLoaded(summary, context);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable tr) {
        Intrinsics.checkNotNullParameter(tr, "e");
        listener.onError(tr);
    }
}
