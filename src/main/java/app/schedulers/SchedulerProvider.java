/*
 * Contract that lets callers choose RxJava schedulers for IO, computation or the main thread.
 */
package app.schedulers;

import rx.Scheduler;

public interface SchedulerProvider {

    Scheduler io();

    Scheduler computation();

     Scheduler main();
}
