/*
 * Rx action that receives an Emitter, starts a Play Core request for app update info and relays
 * the outcome to that emitter. It registers success, failure and completion listeners on the task,
 * each run on the main-thread executor, so the emitter is signalled from the main thread.
 */
package app.repository;

import java.util.Objects;
import java.util.concurrent.Executor;

import com.google.android.play.core.tasks.TaskExecutors;

import rx.Emitter;

public final class UpdateInfoLoader<T> implements rx.functions.Action1 {

    public final AppUpdateCache state;

    public UpdateInfoLoader(AppUpdateCache state) {
        this.state = state;
    }

    @Override
    public final void call(Object it) {
        Emitter emitter = (Emitter) it;
        com.google.android.play.core.tasks.Task task = state.appUpdateManager.getAppUpdateInfo();

        EmitterResultListener resultListener = new EmitterResultListener<>(emitter);

        // Fails before any listener is attached if the manager returned no task.
        Objects.requireNonNull(task);
        Executor executor = TaskExecutors.MAIN_THREAD;

        task.addOnSuccessListener(executor, resultListener);
        task.addOnFailureListener(executor, new EmitterErrorListener(emitter));

        EmitterCompletionListener<com.google.android.play.core.appupdate.AppUpdateInfo> completionListener = new EmitterCompletionListener<>(emitter);
        task.addOnCompleteListener(executor, completionListener);
    }
}
