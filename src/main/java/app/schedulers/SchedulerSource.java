/*
 * Contract for supplying the coroutine dispatcher that work should run on.
 */
package app.schedulers;

import kotlinx.coroutines.CoroutineDispatcher;

public interface SchedulerSource {

    CoroutineDispatcher getScheduler();
}
