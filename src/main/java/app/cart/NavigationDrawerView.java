/*
 * Contract for a navigation drawer controller. It receives drawer events as a
 * DrawerLayout.DrawerListener and cart changes as a CartUpdateListener, and it takes onCreate,
 * onStart and onStop lifecycle calls.
 */
package app.cart;

import android.os.Bundle;
import android.view.Menu;

import androidx.drawerlayout.widget.DrawerLayout;

import app.dashboard.inject.CartUpdateListener;

public interface NavigationDrawerView extends DrawerLayout.DrawerListener, CartUpdateListener {
    void onStart();

    void onStop();

    void onCreate(Bundle savedInstanceState);

    void selectItem(int menuItemId);

    void setupDrawer();

    void closeDrawer();

    boolean isDrawerOpen();

    void setDrawerLocked(boolean locked);

    boolean onCreateOptionsMenu(Menu menu);

    void setToolbarVisible(boolean visible);
}
