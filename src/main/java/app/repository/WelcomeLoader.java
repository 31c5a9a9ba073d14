/*
 * Holds the scheduler provider and the asset JSON loader that the welcome load action reads
 * vanilla_welcome.json through; both are fixed at construction.
 */
package app.repository;

import org.jetbrains.annotations.NotNull;

import app.schedulers.SchedulerProvider;
import app.ui.util.AssetJsonLoader;

public final class WelcomeLoader {
    public final AssetJsonLoader loadFromAssetsHelper;
    public final SchedulerProvider schedulerProvider;

    public WelcomeLoader(@NotNull SchedulerProvider schedulerProvider, @NotNull AssetJsonLoader loadFromAssetsHelper) {
        this.schedulerProvider = schedulerProvider;
        this.loadFromAssetsHelper = loadFromAssetsHelper;
    }
}
