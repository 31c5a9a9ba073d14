/*
 * Supplies the coroutine Default dispatcher, a shared background thread pool, as the dispatcher
 * for coroutine work.
 */
package app.schedulers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ImmediateSchedulerSource implements SchedulerSource {
    @Override
    public CoroutineDispatcher getScheduler() {
        return Dispatchers.getDefault();
    }

}
