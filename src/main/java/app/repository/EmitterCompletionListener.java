/*
 * Play Core completion listener that ends the Rx emitter once the update-info task finishes,
 * whatever the outcome; it never reads the task's result.
 */
package app.repository;

import rx.Emitter;

public final class EmitterCompletionListener<ResultT> implements com.google.android.play.core.tasks.OnCompleteListener<com.google.android.play.core.appupdate.AppUpdateInfo> {

    public final Emitter emitter;

    public EmitterCompletionListener(Emitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onComplete(com.google.android.play.core.tasks.Task<com.google.android.play.core.appupdate.AppUpdateInfo> it) {
        emitter.onCompleted();
    }
}
