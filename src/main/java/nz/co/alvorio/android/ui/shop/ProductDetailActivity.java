/*
 * Shows one Product by placing a ProductDetailP4Fragment, given the product under "arg_product",
 * into the base layout's content container. It also titles the screen with the product and shows a
 * demo label when the injected DemoConfig reports demo mode.
 */
package nz.co.alvorio.android.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import au.com.koganenergy.android.app.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.DemoConfig;
import nz.co.alvorio.android.model.Product;
import nz.co.alvorio.android.ui.BaseActivity;

/**
 * Activity that shows the details of a single {@link Product}.
 */
public class ProductDetailActivity extends BaseActivity {

  /**
   * Set by injectProductDetail in onCreate, so it is null before that call and must not be read
   * earlier.
   */
  public DemoConfig demoConfig;

  /**
   * The product goes under "extra_product", the same key onCreate reads back, so both places must
   * change together.
   */
  public static Intent createIntent(Context ctx, Product product) {
    Intent intent = new Intent(ctx, ProductDetailActivity.class);
    intent.putExtra("extra_product", product);
    return intent;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_base);

    androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    ((AlvorioApplication) getApplicationContext()).apiComponent.injectProductDetail(this);

    // Depends on the injection just above having set demoConfig.
    if (demoConfig.isDemo()) {
      findViewById(R.id.demo_label).setVisibility(View.VISIBLE);
    }

    // On recreation the fragment manager restores the fragment already placed, so the product is
    // read and a fragment added only on first creation.
    if (savedInstanceState == null) {
      Product product = getIntent().getParcelableExtra("extra_product");
      setTitle(product.toString());
      Fragment fragment = new ProductDetailP4Fragment();
      Bundle args = new Bundle();
      args.putParcelable("arg_product", product);
      fragment.setArguments(args);

      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();

      int containerId = au.com.koganenergy.android.app.R.id.content;

      transaction.replace(containerId, fragment, null);
      transaction.commit();
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // finishAfterTransition lets a shared-element transition run in reverse, such as the
        // "product_icon" one ShopActivity starts this screen with.
        finishAfterTransition();
        return true;
    }

    return super.onOptionsItemSelected(item);
  }
}
