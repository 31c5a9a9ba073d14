/*
 * Hosts the shop. loadProducts shows a loading dialog and starts an account load through the
 * injected reviews interactor, with a callback that holds this activity, while showProducts puts a
 * ShopFragment with the products and demo flag, or a no-products placeholder, into the content
 * container. Drawer, menu, start, stop and cart events go to the injected navigation drawer
 * delegate. Product icon clicks open ProductDetailActivity with request code 1, and a successful
 * result refreshes the cart drawer and the shop list. Fields are injected at the start of
 * onCreate, and onStop cancels the interactor's pending work.
 */
package nz.co.alvorio.android.ui.shop;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import au.com.koganenergy.android.app.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import nz.co.alvorio.android.interactor.GetCustomerAndAccountReviewsAndProductsInteractorExecute1;
import nz.co.alvorio.android.model.Product;
import nz.co.alvorio.android.ui.BaseActivityWithMenu;
import nz.co.alvorio.android.ui.home.HomeActivity;
import nz.co.alvorio.android.ui.loading.LoadingDialog;

import rx.Subscription;

import app.di.ClientHolder2;
import app.presenter.AccountReviewsInteractor;
import app.dashboard.inject.CartUpdateListener;
import app.core.state.ApplicationState;
import app.cart.NavigationDrawerView;
import app.crashreporting.CrashReporter;

/**
 * Activity that shows the shop.
 */
public class ShopActivity extends BaseActivityWithMenu
    implements ShopFragment.ProductListener,
    AccountReviewsInteractor.ReviewsCallback, CartUpdateListener, DrawerLayout.DrawerListener {
  public static final String TAG = ShopActivity.class.getSimpleName();

  /**
   * This field and the next three are set by the injection in onCreate.
   */
  public AccountReviewsInteractor reviewsInteractor;
  public NavigationDrawerView lifecycleDelegate;
  public ApplicationState session;
  public CrashReporter tracker;
  /**
   * Null while the placeholder is shown, so code that touches the shop list must check it first.
   */
  public ShopFragment shopFragment;

  public static Intent createIntent(Context ctx) {
    return new Intent(ctx, ShopActivity.class);
  }

  @Override public void onCartUpdated() {
    lifecycleDelegate.onCartUpdated();
  }

  @Override public void refreshData() {
    super.refreshData();
    loadProducts();
  }

  /**
   * An empty list swaps in ShopNoProductsFragment; otherwise the products are copied into an
   * ArrayList, which putParcelableArrayList requires.
   */
  public final void showProducts(List<Product> products) {
    boolean shopEnabled = !products.isEmpty();

    // show the shop, or a placeholder when there are no products
    if (!shopEnabled) {
      shopFragment = null;
      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.replace(au.com.koganenergy.android.app.R.id.content, new ShopNoProductsFragment(), "no_shop_fragment");
      transaction.commit();
    } else {
      boolean demoMode = session.demoMode;

      Bundle args = new Bundle();
      args.putBoolean("extra_demo", demoMode);
      args.putParcelableArrayList("extra_products", new ArrayList<>(products));
      ShopFragment fragment = new ShopFragment();
      fragment.setArguments(args);
      shopFragment = fragment;
      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.replace(au.com.koganenergy.android.app.R.id.content, shopFragment, "shop_fragment");
      transaction.commit();
    }
  }

  /**
   * Passing false as the dialog's second argument, the load is started through the interactor's
   * selected-account interactor, which onStop unsubscribes.
   */
  public final void loadProducts() {
    LoadingDialog.showLoadingDialog(this, false);
    AccountReviewsInteractor productsInteractor = reviewsInteractor;
    productsInteractor.selectedAccountInteractor.loadAccount(
        new GetCustomerAndAccountReviewsAndProductsInteractorExecute1(productsInteractor, this));
  }

  @Override public void onProductIconClick(View view, ShopProduct shopProduct) {
    Intent intent = ProductDetailActivity.createIntent(this, shopProduct.product);
    View imageView = view.findViewById(R.id.product_icon);
    Bundle options = ActivityOptions.makeSceneTransitionAnimation(this, imageView, "product_icon").toBundle();
    // Request code 1 is the one onActivityResult matches; the view passed in must contain
    // R.id.product_icon to act as the shared element.
    startActivityForResult(intent, 1, options);
  }

  @Override public void onShopExit() {
    startActivity(HomeActivity
        .createIntent(this)
        .putExtra("extra_show_last_preview_index", true)
        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing HomeActivity, and finish
    // also ends this one.
    finish();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1 && resultCode == RESULT_OK) {
      lifecycleDelegate.onCartUpdated();
      lifecycleDelegate.setDrawerLocked(false);

      // Update the shop
      if (shopFragment != null) {
        shopFragment.adapter.notifyDataSetChanged();
      }
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so the injected fields are in place before the base
    // class and the delegate calls below use them.
    getAlvorioApplication().apiComponent.createShopActivity(new ClientHolder2(this)).inject(this);
    super.onCreate(savedInstanceState);

    lifecycleDelegate.onCreate(savedInstanceState);

    setTitle(R.string.shop);

    androidx.appcompat.app.ActionBarDrawerToggle toggle = drawerToggle;
    toggle.setDrawerIndicatorEnabled(false);
    // The value 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED, keeping the left drawer shut and unable
    // to be swiped open here.
    drawerLayout.setDrawerLockMode(1, findViewById(R.id.left_drawer));

    androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    loadProducts();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    return lifecycleDelegate.onCreateOptionsMenu(menu);
  }

  @Override public void onDrawerClosed(View drawerView) {
    super.onDrawerClosed(drawerView);

    lifecycleDelegate.onDrawerClosed(drawerView);

    // Invalidating makes the menu rebuild, so onPrepareOptionsMenu runs again after the drawer
    // state changes.
    invalidateOptionsMenu();
  }

  @Override public void onDrawerOpened(View drawerView) {
    super.onDrawerOpened(drawerView);

    lifecycleDelegate.onDrawerOpened(drawerView);

    invalidateOptionsMenu();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_cart:
        // Cart taps count as handled only while the drawer is open; otherwise false lets the item
        // be handled elsewhere.
        return lifecycleDelegate.isDrawerOpen();
      case android.R.id.home:
        finish();
        return true;
      case R.id.action_end_demo:
        startActivity(HomeActivity
            .createIntent(this)
            .putExtra("extra_launch_intro", true)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // Like onShopExit, but HomeActivity is told to launch its intro instead.
        finish();
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override public boolean onPrepareOptionsMenu(Menu menu) {
    MenuItem refresh = menu.findItem(R.id.action_refresh);
    if (refresh != null) {
      refresh.setVisible(false);
    }
    // Refresh is hidden here; the rest of the menu is still displayed.
    return super.onPrepareOptionsMenu(menu);
  }

  @Override public void onStart() {
    super.onStart();
    lifecycleDelegate.onStart();
  }

  @Override public void onStop() {
    super.onStop();
    // Besides the delegate, both the account load and the interactor's own subscription are
    // cancelled, so no results come back while stopped; the isUnsubscribed check avoids
    // unsubscribing twice.
    lifecycleDelegate.onStop();

    AccountReviewsInteractor productsInteractor = reviewsInteractor;
    productsInteractor.selectedAccountInteractor.unsubscribe();
    Subscription subscription = productsInteractor.subscription;
    if (!subscription.isUnsubscribed()) {
      productsInteractor.subscription.unsubscribe();
    }
  }
}
