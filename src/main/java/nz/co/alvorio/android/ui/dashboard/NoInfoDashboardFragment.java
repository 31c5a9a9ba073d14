/*
 * Shows the dashboard for an account that lacks enough information, with a swipeable product
 * pager, an alert and a meter-reading button. The fragment's lifecycle drives it in order:
 * onAttach injects services, onCreate builds the adapter, onViewCreated finds the views, and
 * onActivityCreated fills them from ApplicationState. Each time it resumes, it checks the selected
 * account and either moves on to the home screen or sets the message text. It listens on the event
 * bus only between onResume and onPause. Product item callbacks record analytics and change the
 * cart held by NavigationState.
 */
package nz.co.alvorio.android.ui.dashboard;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import au.com.koganenergy.android.app.R;

import com.squareup.picasso.Picasso;
import com.viewpagerindicator.CirclePageIndicator;

import javax.inject.Inject;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.Product;
import nz.co.alvorio.android.ui.BaseFragment;
import nz.co.alvorio.android.ui.alerts.AlertView;
import nz.co.alvorio.android.ui.dialog.ProductDollarsDialogFragment;
import nz.co.alvorio.android.ui.home.HomeActivity;
import nz.co.alvorio.android.ui.shop.ProductDetailActivity;
import nz.co.alvorio.android.ui.shop.ShopProduct;
import nz.co.alvorio.android.ui.widget.MultiViewPager;
import nz.co.alvorio.android.ui.widget.ProductItem;

import app.core.state.ApplicationState;
import app.core.rx.CartProductSelection;
import app.display.PropertyLabelSource;
import app.di.ProviderDataHolder;
import app.presenter2.NavigationState;
import app.dashboard.inject.NoInfoMeterReadingClickListener;
import app.ui.util.ProductAnimations;
import app.ui.contract.ThemeTag;
import app.analytics.AnalyticsTracker;
import app.ui.alerts2.AlertPresenter;
import app.ui.usage.ProductAdapter;
import app.dashboard.inject.NoInfoCartListener;

public class NoInfoDashboardFragment extends BaseFragment
        implements ProductItem.ProductItemListener, ThemeTag {
    public static final String TAG8 = NoInfoDashboardFragment.class.getSimpleName();
    //
    // Services.
    //
    @Inject public Bus eventBus;
    /**
     * Supplies the selected property used for the activity title and the product list given to the
     * pager adapter in onActivityCreated.
     */
    @Inject public ApplicationState dashboardSource;
    @Inject public PropertyLabelSource titleFormatter;
    @Inject public Picasso picasso;
    @Inject public AnalyticsTracker analytics;
    /**
     * Its state holds the cart and the selected account, and its view field is cast to this
     * fragment in onResume.
     */
    @Inject public NavigationState presenter;
    //
    // Fields.
    //
    public AlertView alertView;
    /**
     * The view fields below are null until onViewCreated assigns them from the inflated layout.
     */
    public MultiViewPager productPager;
    public CirclePageIndicator productPagerIndicator;
    public ProductAdapter productAdapter;
    public Button enterReadingButton;
    public TextView titleView;
    public TextView messageView;

    //
    // ThemeTag.
    //
    @Override
    public int getLayoutId() {
        return R.layout.activity_no_info_dashboard;
    }

    //
    // Public methods.
    //
    @Override
    public void onIconClicked(View proceedView, final ShopProduct shopProduct) {
        if (shopProduct != null && shopProduct.product != null) {
            final Product product = shopProduct.product;
            final Intent intent = ProductDetailActivity.createIntent(getActivity(), product);
            final ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(),
                    proceedView.findViewById(R.id.product_icon),
                    "product_icon");
            // Request code 1 is the value onActivityResult checks to know the detail screen
            // changed the cart.
            getActivity().startActivityForResult(intent, 1, options.toBundle());
        }
    }

    @Override
    public void onPositiveAction(final ProductItem productItem, final ShopProduct shopProduct) {
        // Records the tap, then animates the product image into the cart; NoInfoCartListener is
        // given this fragment for when the animation finishes.
        analytics.setUserProperty("Add to cart from offers", "Add to cart button in offers tapped");
        ProductAnimations.animateProductToCart(picasso,
                shopProduct,
                productItem,
                getActivity(),
                new NoInfoCartListener(this));
    }

    @Override
    public void onNegativeAction(final ProductItem productItem, final ShopProduct shopProduct) {
        // nothing to do here
    }

    @Override
    public void onSecondaryAction(final ShopProduct shopProduct) {
        analytics.setUserProperty("Cancel from offers", "Cancel button in offers tapped");
        // Removes the product from the shared cart, so every view of that cart sees the change.
        presenter.state.getCart().removeProduct(shopProduct);
    }

    @Override
    public void onPrimaryAction(final ShopProduct shopProduct) {
        // Records the tap and then tells the hosting activity that the cart changed, so the host
        // must be a NoInfoDashboardActivity or the cast fails.
        analytics.setUserProperty("Buy from offers", "Buy button in offers tapped");
        ((NoInfoDashboardActivity) getActivity()).onCartUpdated();
    }

    @Override
    public void onCoverPeriodAction(final ProductItem productItem, final ShopProduct shopProduct) {
        // The dialog is created with false as its second argument and is shown over the current
        // activity.
        final ProductDollarsDialogFragment fragment = ProductDollarsDialogFragment.newInstance(shopProduct, false);
        fragment.showDialog(getActivity());
    }

    //
    // Implementation.
    //
    @Override
    public void onAttach(final Context context) {
        // Injects the @Inject fields through a subcomponent built with this fragment, so the
        // services exist before onCreate and every later callback uses them.
        super.onAttach(context);

        ((AlvorioApplication) context.getApplicationContext()).apiComponent
                .plus(new ProviderDataHolder(this))
                .inject(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created before any view exists, so onActivityCreated can set its items
        // and the bus handler can refresh it.
        productAdapter = new ProductAdapter(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onViewCreated, so the pager, indicator, alert view and button are already
        // found here.
        getActivity().setTitle(titleFormatter.propertyLabel(dashboardSource.getSelectedProperty()));
        // The product list is read once at this point, and later cart changes only refresh it
        // through onEvent.
        productAdapter.setItems(dashboardSource.getProducts());
        productPager.setAdapter(productAdapter);
        // The indicator must be linked after the pager has its adapter so it can count the pages.
        productPagerIndicator.setViewPager(productPager);

        final AlertPresenter alertPresenter = alertView.getAlertPresenter();
        // Shows the presenter's currently selected alert again; false is passed as the second
        // argument.
        alertPresenter.showAlert(alertPresenter.selectedAlert, false);

        enterReadingButton.setOnClickListener(new NoInfoMeterReadingClickListener(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Finds every widget by id from the inflated layout; a missing id leaves the field null
        // and causes a failure later in onActivityCreated or onResume.
        alertView = (AlertView) view.findViewById(R.id.noInfoDashboard_alertView);
        productPager = (MultiViewPager) view.findViewById(R.id.noInfoDashboard_productPager);
        productPagerIndicator = (CirclePageIndicator) view.findViewById(R.id.noInfoDashboard_productPager_indicator);
        enterReadingButton = (Button) view.findViewById(R.id.enter_reading_button);
        titleView = (TextView) view.findViewById(R.id.titleView);
        messageView = (TextView) view.findViewById(R.id.messageView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 1, the product detail request, makes the
        // activity refresh its cart.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            final NoInfoDashboardActivity activity = (NoInfoDashboardActivity) getActivity();
            activity.onCartUpdated();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final Account account = presenter.state.getSelectedAccount();
        // An account with at least one review does not belong on this screen, so the fragment
        // leaves for the balance section of the home screen.
        if (account != null && account.getAccountReviews() != null && !account.getAccountReviews().isEmpty()) {
            // Accounts with reviews go straight to the home screen.
            final NoInfoDashboardFragment view = (NoInfoDashboardFragment) presenter.view;
            // The new-task and clear-task flags clear the back stack, so Back cannot return here,
            // and the current activity is finished as well.
            view.startActivity(HomeActivity.createIntentForSection(view.getActivity(), R.id.btn_balance)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            view.getActivity().finish();
        } else if (account != null && account.isInE322State()) {
            // An account in the E322 state gets its own title and message and can enter a meter
            // reading.
            final NoInfoDashboardFragment view = (NoInfoDashboardFragment) presenter.view;
            view.titleView.setText(R.string.alert_not_enough_info_title_e322);
            view.messageView.setText(R.string.alert_not_enough_info_message_e322);
            view.enterReadingButton.setVisibility(View.VISIBLE);
        } else {
            // With no account, or any other account, the generic message is shown and the reading
            // button is removed from the layout.
            final NoInfoDashboardFragment view = (NoInfoDashboardFragment) presenter.view;
            view.titleView.setText(R.string.alert_not_enough_info_title);
            view.messageView.setText(R.string.alert_not_enough_info_message);
            view.enterReadingButton.setVisibility(View.GONE);
        }
        // Registering in onResume means cart events arrive only while the screen is in the
        // foreground.
        analytics.trackScreen("Insufficient data");
        eventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register call in onResume; leaving it out would keep this fragment
        // subscribed after it pauses.
        eventBus.unregister(this);
    }

    @Subscribe
    public void onEvent(final CartProductSelection productSelection) {
        // Redraws the product pages so that cart selection changes show on each item; the null
        // check covers events that arrive before onCreate has run.
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }
    }
}
