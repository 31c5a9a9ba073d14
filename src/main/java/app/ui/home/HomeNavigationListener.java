/*
 * Bridges bottom navigation selections to the home activity and holds no state beyond that
 * activity reference.
 */
package app.ui.home;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import nz.co.alvorio.android.ui.home.HomeActivity;

/**
 * Records the selected bottom tab on the home activity and shows its section.
 */
public final class HomeNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final HomeActivity activity;

    public HomeNavigationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The id is stored before selectSection runs, so anything reading selectedTabId during
        // that call already sees the new tab.
        activity.selectedTabId = item.getItemId();
        activity.selectSection(item.getItemId(), false);
        // Returning true tells the navigation view to display the item as selected.
        return true;
    }
}
