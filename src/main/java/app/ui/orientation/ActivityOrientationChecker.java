/*
 * Answers orientation and screen-size questions from an activity's resource configuration, reading
 * it again on every call so results follow rotation.
 */
package app.ui.orientation;

import android.app.Activity;

public class ActivityOrientationChecker implements OrientationChecker {
    public final Activity activity;

    public ActivityOrientationChecker(Activity activity) {
        this.activity = activity;
    }

    @Override  // app.ui.orientation.OrientationChecker
    public boolean isLandscape() {
        // Configuration orientation 2 means landscape and 1 means portrait; an undefined
        // orientation makes both methods return false.
        return this.activity.getResources().getConfiguration().orientation == 2;
    }

    @Override  // app.ui.orientation.OrientationChecker
    public boolean isPortrait() {
        return this.activity.getResources().getConfiguration().orientation == 1;
    }

    @Override  // app.ui.orientation.OrientationChecker
    public boolean isTablet() {
        return this.activity.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    @Override  // app.ui.orientation.OrientationChecker
    public boolean hasContext() {
        // Stays true while the activity is finishing and turns false only once it is actually
        // destroyed.
        return !this.activity.isDestroyed();
    }
}
