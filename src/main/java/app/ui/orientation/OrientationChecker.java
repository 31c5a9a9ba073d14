package app.ui.orientation;

/**
 * Lets callers test screen orientation without reading an Activity's configuration themselves.
 */
public interface OrientationChecker {
    boolean isLandscape();

    boolean isPortrait();

    /** True on a tablet-sized screen (smallest width of at least 600dp). */
    boolean isTablet();

    /** True while the activity behind the checker is alive, so views may be rebuilt. */
    boolean hasContext();
}
