/*
 * Ignores reselection of the current bottom tab. Since the listener has no state, one shared
 * instance serves every caller.
 */
package app.ui.home;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class NoOpNavigationListener implements BottomNavigationView.OnNavigationItemReselectedListener {
    public static final NoOpNavigationListener INSTANCE = new NoOpNavigationListener();

    @Override
    public void onNavigationItemReselected(MenuItem item) {
    }
}
