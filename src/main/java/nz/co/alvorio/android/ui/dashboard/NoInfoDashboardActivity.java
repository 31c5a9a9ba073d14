/*
 * Activity for a dashboard with no information to display, combining a navigation drawer and
 * toolbar menu with a data-loading cycle. It declares the data types it needs and shows a loading
 * dialog when a refresh starts. Once data is ready it dismisses the dialog and swaps a
 * NoInfoDashboardFragment into the content container. Lifecycle, drawer and menu events are
 * forwarded to the injected NavigationDrawerView, and toolbar actions can end the demo, refresh
 * data or defer to the drawer.
 */
package nz.co.alvorio.android.ui.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import au.com.koganenergy.android.app.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.services.exception.AlvorioErrorCode;
import nz.co.alvorio.android.ui.BaseActivityWithMenu;
import nz.co.alvorio.android.ui.home.HomeActivity;
import nz.co.alvorio.android.ui.loading.LoadingDialog;

import app.analytics.AnalyticsTracker;
import app.di.ClientHolder;
import app.dashboard.inject.CartUpdateListener;
import app.cart.NavigationDrawerView;

public class NoInfoDashboardActivity extends BaseActivityWithMenu implements CartUpdateListener,
        DrawerLayout.DrawerListener {

    @Override
    public void onCartUpdated() {
        navigationDrawer.onCartUpdated();
    }

    /**
     * Public and returned by reference from getDataTypes, so writing into this array changes what
     * every instance reports.
     */
    public static final DataProvider.DataType[] REQUIRED_DATA_TYPES = {
            DataProvider.DataType.CUSTOMER_DATA,
            DataProvider.DataType.PERIOD_DATA,
            DataProvider.DataType.PRODUCT_DATA,
            DataProvider.DataType.UNDELIVERED_ALERT_DATA
    };

    @Override
    public DataProvider.DataType[] getDataTypes() {
        return REQUIRED_DATA_TYPES;
    }

    @Override
    public void onDataReady(boolean animate) {
        super.onDataReady(animate);
        // The base handling runs first, then toolbar visibility follows the animate flag.
        navigationDrawer.setToolbarVisible(animate);
        LoadingDialog.dismissLoadingDialog(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in R.id.content, so repeated data-ready callbacks
        // leave one fragment instead of stacking them; each call builds a new instance.
        transaction.replace(R.id.content, new NoInfoDashboardFragment(), null);
        transaction.commit();
        // Runs the committed transaction synchronously, so the fragment is attached by the time
        // this method returns.
        getSupportFragmentManager().executePendingTransactions();
    }

    public NavigationDrawerView navigationDrawer;
    public AnalyticsTracker analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection precedes super.onCreate so navigationDrawer and analytics are set before any
        // base-class code runs; navigationDrawer.onCreate comes after the base setup.
        getAlvorioApplication().apiComponent
                .createNoInfoDashboardActivity(new ClientHolder(this))
                .inject(this);
        super.onCreate(savedInstanceState);
        navigationDrawer.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return navigationDrawer.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        navigationDrawer.onDrawerClosed(drawerView);
        // Rebuilds the options menu so it matches the new drawer state.
        invalidateOptionsMenu();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        navigationDrawer.onDrawerOpened(drawerView);
        invalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == au.com.koganenergy.android.app.R.id.action_cart) {
            // The cart item counts as handled only while the drawer is open; otherwise false is
            // returned and the base class never sees it.
            return navigationDrawer.isDrawerOpen();
        }

        if (itemId == au.com.koganenergy.android.app.R.id.action_end_demo) {
            // CLEAR_TOP finishes activities above an existing HomeActivity in the task, and
            // finish() closes this one as well; the boolean extra is set true.
            startActivity(HomeActivity.createIntent(this)
                    .putExtra("extra_launch_intro", true)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
            return true;
        }
        if (itemId == au.com.koganenergy.android.app.R.id.action_refresh) {
            // Records the tap as a user property before refreshData starts the reload.
            analytics.setUserProperty("Refresh button tapped", "Refresh button tapped");
            refreshData();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        navigationDrawer.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        navigationDrawer.onStop();
    }

    @Override
    public void onRefresh() {
        // Shown when a refresh begins; onDataReady or onError dismisses it later.
        LoadingDialog.showLoadingDialog(this, false);
    }

    /**
     * The loading dialog is dismissed on any error. The insufficient-data error is not reported:
     * neither the error handler nor the presenter sees it.
     */
    @Override
    public void onError(AbstractServiceError serviceError) {
        LoadingDialog.dismissLoadingDialog(this);
        if (!serviceError.matchesErrorCode(AlvorioErrorCode.ERROR_INSUFFICIENT_DATA_FOR_CUSTOMER)) {
            errorHandler.recordException(serviceError);
            getPresenter().reportServiceError(serviceError);
        }
    }
}
