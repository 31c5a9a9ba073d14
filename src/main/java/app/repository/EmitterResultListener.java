/*
 * Bridges a Play Core task success into an Rx emitter: the result is cast to AppUpdateInfo and
 * passed on as a next value, with no completion signal sent here.
 */
package app.repository;

import com.google.android.play.core.tasks.OnSuccessListener;

import rx.Emitter;

public final class EmitterResultListener<ResultT> implements OnSuccessListener {
    public final Emitter emitter;

    public EmitterResultListener(Emitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onSuccess(Object o) {
        com.google.android.play.core.appupdate.AppUpdateInfo result = (com.google.android.play.core.appupdate.AppUpdateInfo) o;
        this.emitter.onNext(result);
    }
}
