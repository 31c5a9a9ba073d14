/*
 * Pairs an object storage with an Rx scheduler; the storage can be replaced after construction,
 * the scheduler cannot.
 */
package app.repository;

import org.jetbrains.annotations.NotNull;

import app.ui.util.ObjectStorage;

public class CacheHolder {
    public ObjectStorage cache;
    public final rx.Scheduler scheduler;

    public CacheHolder(@NotNull ObjectStorage cache, @NotNull rx.Scheduler scheduler) {
        this.cache = cache;
        this.scheduler = scheduler;
    }
}
