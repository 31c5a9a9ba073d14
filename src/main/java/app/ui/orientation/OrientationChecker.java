package app.ui.orientation;

/**
 * Lets callers test screen orientation without reading an Activity's configuration themselves.
 */
public interface OrientationChecker {
    boolean isLandscape();

    boolean isPortrait();
}
