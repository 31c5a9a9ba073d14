package app.ui.home;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import nz.co.alvorio.android.ui.home.HomeActivity;

/**
 * Only keeps a reference to the home activity; no method is declared in this class.
 */
public final class HomeNavigationListener implements BottomNavigationView.b {
    public final HomeActivity activity;

    public HomeNavigationListener(HomeActivity activity) {
        this.activity = activity;
    }
}
