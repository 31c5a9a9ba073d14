/*
 * Shows the stats panel that BalanceFragment places below the circles: cost and usage texts and a
 * pager of offered products. onAttach injects the presenter, product tracker, image loader and
 * analytics, and onCreate builds the product adapter with this fragment as its item listener.
 * onViewCreated looks up the views, then onActivityCreated attaches the adapter to the pager. Each
 * product callback except the icon tap logs an analytics property, then notifies the cart
 * listener, animates the product into the cart, opens a dialog or detail view, or removes the
 * product from the cart.
 */
package nz.co.alvorio.android.ui.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import app.analytics.AnalyticsTracker;
import app.di.ServiceHolder3;
import app.presenter2.BalanceStatsPresenter;
import app.dashboard.inject.BalanceStatsAddToCartListener;
import app.dashboard.inject.BalanceStatsCartListener;
import app.dashboard.inject.CartUpdateListener;
import app.dashboard.inject.DashboardMarker;
import app.ui.usage.ProductAdapter;
import app.ui.home.HomeDataProvider;
import app.ui.home.ShopProductListener;
import app.ui.util.ProductAnimations;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.ui.BaseFragment;
import nz.co.alvorio.android.ui.dialog.ProductDollarsDialogFragment;
import nz.co.alvorio.android.ui.shop.ShopProduct;
import nz.co.alvorio.android.ui.widget.MultiViewPager;
import nz.co.alvorio.android.ui.widget.ProductItem;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

public class BalanceStatsP4Fragment extends BaseFragment implements DashboardMarker, ProductItem.ProductItemListener {

    @Inject public BalanceStatsPresenter presenter;
    @Inject public ShopProductListener productTracker;
    @Inject public Picasso picasso;
    /**
     * Not injected, so it stays null unless assigned; onPrimaryAction checks for that.
     */
    public CartUpdateListener balanceActions;
    @Inject public AnalyticsTracker analytics;

    // views
    public TextView statsHeading;
    public TextView statsCost;
    public TextView statsTotalCost;
    public TextView statsUsage;
    public TextView statsTotalUsage;
    public View usagePerDay;
    public View statsContainer;

    public View productsContainer;
    public ProductAdapter productAdapter;
    public MultiViewPager productPager;
    public View noProductsLabel;
    public View topBorderLine;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_balance_stats_vanilla;
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        ((HomeDataProvider) context).getDataList()
            .balanceStats(new ServiceHolder3(this))
            .inject(this);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, so one adapter serves the fragment instance across view recreations;
        // onActivityCreated later attaches it to the new pager.
        productAdapter = new ProductAdapter(this);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        viewCreated = true;
        statsContainer = view.findViewById(R.id.balance_stats_container);
        statsHeading = view.findViewById(R.id.balance_stats_heading);
        statsCost = view.findViewById(R.id.balance_stats_cost);
        statsTotalCost = view.findViewById(R.id.balance_stats_total_cost);
        statsUsage = view.findViewById(R.id.balance_stats_usage);
        statsTotalUsage = view.findViewById(R.id.balance_stats_total_usage);
        usagePerDay = view.findViewById(R.id.balance_stats_usage_per_day);
        productsContainer = view.findViewById(R.id.balance_products_container);
        productPager = view.findViewById(R.id.product_pager);
        noProductsLabel = view.findViewById(R.id.no_products_label);
        topBorderLine = view.findViewById(R.id.top_border_line);
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the pager has been looked up before the adapter is set.
        productPager.setAdapter(productAdapter);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // ProductItem.ProductItemListener
    //////////////////////////////////////////////////////////////////////////////////////////////

    @Override public void onPrimaryAction(ShopProduct product) {
        analytics.setUserProperty("Buy from offers","Buy button in offers tapped");
        // The listener is read from the presenter's view, which must be a BalanceStatsP4Fragment
        // for the cast to hold.
        CartUpdateListener balanceActions = ((BalanceStatsP4Fragment) presenter.view).balanceActions;
        if (balanceActions != null) {
            balanceActions.onCartUpdated();
        }
    }

    @Override public void onNegativeAction(ProductItem productItem, ShopProduct product) {
        analytics.setUserProperty("Add to cart from offers", "Add to cart button in offers tapped");
        // The animation is given a listener that holds this fragment, for when the product reaches
        // the cart.
        ProductAnimations.animateProductToCart(picasso, product, productItem, getActivity(), new BalanceStatsAddToCartListener(this));
    }

    @Override public void onPositiveAction(ProductItem productItem, ShopProduct product) {
        // Shows the product's dollars dialog with false as the second argument.
        ProductDollarsDialogFragment.newInstance(product, false).showDialog(getActivity());
    }

    @Override public void onSecondaryAction(ShopProduct product) {
        analytics.setUserProperty("Cancel from offers", "Cancel button in offers tapped");
        // Removes the product directly from the cart held by the presenter's account data.
        presenter.accountData.getCart().removeProduct(product);
    }

    @Override public void onCoverPeriodAction(ProductItem productItem, ShopProduct product) {
        analytics.setUserProperty("Cover period from offers", "Cover period button in offers tapped");
        ProductAnimations.animateProductToCart(picasso, product, productItem, getActivity(), new BalanceStatsCartListener(this));
    }

    @Override public void onIconClicked(View view, ShopProduct product) {
        productTracker.openProductDetail(view, product);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // Implemented Methods
    //////////////////////////////////////////////////////////////////////////////////////////////

    @Override public void onStart() {
        super.onStart();
        BalanceStatsPresenter presenter = this.presenter;
        // Paired with the unregister in onStop, so the presenter only gets bus events while the
        // fragment is started.
        presenter.eventBus.register(presenter);
    }

    @Override public void onStop() {
        super.onStop();
        BalanceStatsPresenter presenter = this.presenter;
        presenter.eventBus.unregister(presenter);
    }
}
