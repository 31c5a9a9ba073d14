package app.core.state;

/**
 * A task that can be cancelled and that reports back through a registered callback.
 */
public interface CancellableTask {

    /**
    * Cancel the task.
    */
    void cancel();

    /**
     * Registers a callback for this task.
     */
    void observe(kotlin.jvm.functions.Function1<? super com.google.android.play.core.appupdate.AppUpdateInfo, kotlin.Unit> callback);
}
