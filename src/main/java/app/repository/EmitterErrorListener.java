/*
 * Play Core failure listener that passes the task's exception to the Rx emitter as onError, which
 * ends the stream with that error.
 */
package app.repository;

import rx.Emitter;

public final class EmitterErrorListener implements com.google.android.play.core.tasks.OnFailureListener {

    public final Emitter emitter;

    public EmitterErrorListener(Emitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onFailure(Exception exception) {
        emitter.onError(exception);
    }
}
