package app.ui.home;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class NoOpNavigationListener implements BottomNavigationView.a {
    /**
     * The class holds no state, so one shared instance serves every caller.
     */
    public static final NoOpNavigationListener INSTANCE = new NoOpNavigationListener();
}
