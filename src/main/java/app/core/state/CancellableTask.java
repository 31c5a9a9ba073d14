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
    void observe(o.h.a.l_2<? super k.e.a.e.a.a.a, o.d> callback);
}
