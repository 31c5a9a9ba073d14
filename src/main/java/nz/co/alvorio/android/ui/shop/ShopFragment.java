/*
 * Lists the products from its arguments in sections grouped by product type, and drives a preview
 * bar that reacts to the cart. Item callbacks add, remove or size products in the cart reached
 * through the injected presenter, while icon clicks go to the host through ProductListener. Cart
 * changes arrive as CartProductSelection events on the Otto bus, which the fragment joins only
 * between onStart and onStop, and each event refreshes the list and then slides the bar in, nudges
 * it or hides it. Views are bound in onViewCreated before onActivityCreated builds the adapter,
 * and injection in onAttach supplies the bus, presenter and analytics.
 */
package nz.co.alvorio.android.ui.shop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.fragment.app.Fragment;

import au.com.koganenergy.android.app.R;

import com.foound.widget.AmazingListView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.squareup.otto.Subscribe;

import nz.co.alvorio.android.core.AnimationDuration;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.core.ShoppingCart;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.model.Product;
import nz.co.alvorio.android.ui.BaseFragmentWithCallbacks;
import nz.co.alvorio.android.ui.DemoDialogFragment;
import nz.co.alvorio.android.ui.dialog.ProductDollarsDialogFragment;
import nz.co.alvorio.android.ui.widget.ProductItem;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

import app.core.rx.CartProductSelection;
import app.di.UsageHolder;
import app.presenter2.ErrorPresenter;
import app.shop.ui.payment.PreviewClickListener;
import app.shop.ui.payment.ProductSectionAdapter;
import app.shop.ui.payment.PulsingAnimationListener;
import app.shop.ui.payment.PulsingAnimationListenerCopy;
import app.shop.ui.payment.HideOnAnimationEndListener;
import app.ui.util.AppUtils;
import app.ui.util.DimensionCache;
import app.ui.contract.KeyTag;
import app.analytics.AnalyticsTracker;

/**
 * {@link Fragment} to show the shop.
 */
public class ShopFragment extends BaseFragmentWithCallbacks<ShopFragment.ProductListener>
    implements KeyTag, ProductItem.ProductItemListener {
  public static final String TAG = ShopFragment.class.getSimpleName();

  /**
   * Built in onActivityCreated; ShopActivity also calls notifyDataSetChanged on it after a product
   * detail result.
   */
  public ProductSectionAdapter adapter;
  public boolean demoMode;
  /**
   * Set true when the slide-in sequence ends and false as soon as a hide begins.
   */
  public boolean previewShown = false;
  public com.squareup.otto.Bus eventBus;
  public AmazingListView listView;
  public View previewBar;
  public View previewGlowImage;
  public TextView previewText;
  public ErrorPresenter presenter;
  public AnalyticsTracker analytics;

  /**
   * Injection happens on attach, so eventBus, presenter and analytics are set before onStart uses
   * them.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    ((AlvorioApplication) context.getApplicationContext()).apiComponent
        .createShopFragment(new UsageHolder(this)).inject(this);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this, onCreateOptionsMenu and onOptionsItemSelected would not be called for this
    // fragment.
    setHasOptionsMenu(true);
  }

  /**
   * The bar starts one bar height above its place and slides down over downDuration, then waits
   * startDelay and bounces right over rightDuration to display width minus the inset. For example,
   * with a width of 1080 and an inset of 200, it ends at translationX 880. onStart passes 0, 0, 0
   * to jump straight to that end state.
   */
  public final void animatePreviewBar(long downDuration, long rightDuration, long startDelay) {

    Context context = getActivity();
    int previewHeight = DimensionCache.getCachedDimension(context, R.dimen.shopPreviewbarHeight);

    // set up initial states
    previewBar.setTranslationX(0);
    // Resetting the list and the glow alpha each time lets the method rerun from any earlier bar
    // position.
    listView.setTranslationY(0);
    previewBar.setTranslationY(-previewHeight);
    previewGlowImage.setAlpha(0f);
    previewBar.setVisibility(View.VISIBLE);

    // calculate the end position for the preview bar
    Point displaySize = AppUtils.getDisplaySize(context);
    int translationX = displaySize.x - DimensionCache.getCachedDimension(context, R.dimen.shopPreviewbarInset);

    // set up animations
    ObjectAnimator slideDownAnim = ObjectAnimator.ofFloat(previewBar, View.TRANSLATION_Y, 0);
    slideDownAnim.setInterpolator(new LinearInterpolator());
    slideDownAnim.setDuration(downDuration);

    ObjectAnimator bounceRightAnim = ObjectAnimator.ofFloat(previewBar, View.TRANSLATION_X, translationX);
    bounceRightAnim.setInterpolator(new BounceInterpolator());
    bounceRightAnim.setDuration(rightDuration);
    bounceRightAnim.setStartDelay(startDelay);

    AnimatorSet animatorSet = new AnimatorSet();
    // Played in sequence, so the bounce's startDelay counts from the end of the slide-down.
    animatorSet.playSequentially(slideDownAnim, bounceRightAnim);
    animatorSet.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        previewShown = true;

        ObjectAnimator fadeInOdd = ObjectAnimator.ofFloat(previewGlowImage, View.ALPHA, 0, 1);
        // The glow fades in over twice the base duration and fades out over one.
        fadeInOdd.setDuration(AnimationDuration.ANIMATION_DURATION.getDuration() * 2);

        ObjectAnimator fadeOutOdd = ObjectAnimator.ofFloat(previewGlowImage, View.ALPHA, 1, 0);
        fadeOutOdd.setDuration(AnimationDuration.ANIMATION_DURATION.getDuration());

        // each fade hands over to the other one when it ends
        fadeInOdd.addListener(new PulsingAnimationListener(ShopFragment.this, fadeOutOdd));
        fadeOutOdd.addListener(new PulsingAnimationListenerCopy(ShopFragment.this, fadeInOdd));
      }
    });
    animatorSet.start();
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    demoMode = getArguments().getBoolean("extra_demo", false);

    adapter = new ProductSectionAdapter(getActivity(), this);
    List<Product> products = getArguments().getParcelableArrayList("extra_products");

    // group the products into sections by product type
    Map<Object, List<Product>> grouped = new TreeMap<>();
    for (Product product : products) {
      List<Product> section = grouped.get(product.getProductType());
      if (section == null) {
        section = new ArrayList<>();
        grouped.put(product.getProductType(), section);
      }
      section.add(product);
    }
    // Clearing first keeps sections from being duplicated if onActivityCreated runs again.
    adapter.sections.clear();
    for (Map.Entry<Object, List<Product>> entry : grouped.entrySet()) {
      adapter.sections.add(new Pair(entry.getKey(), entry.getValue()));
    }
    adapter.notifyDataSetChanged();
    listView.setAdapter(adapter);

    LayoutInflater inflater = LayoutInflater.from(getActivity());
    View header = inflater.inflate(R.layout.widget_shop_list_header, listView, false);
    listView.setPinnedHeaderView(header);

    // The bar stays invisible until animatePreviewBar shows it, and onEvent treats any non-VISIBLE
    // state as hidden.
    previewBar.setVisibility(View.INVISIBLE);
    previewBar.setOnClickListener(new PreviewClickListener(this));
  }

  /**
   * Only demo mode adds a menu, which holds the info item handled in onOptionsItemSelected.
   */
  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    if (demoMode) {
      inflater.inflate(R.menu.demo, menu);

      // the info icon is loaded against the activity's theme
      MenuItem info = menu.findItem(R.id.action_info);
      if (info != null) {
        Resources.Theme theme = getActivity().getTheme();
        // The vector icon is built against the activity's theme so that any theme attributes it
        // uses resolve.
        Drawable infoDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_action_info, theme);
        info.setIcon(infoDrawable);
      }
    }
  }

  /**
   * Picks one reaction by cart state. A first item while the bar is hidden slides it in. A product
   * dropping to zero while the cart still has items and the bar is shown nudges it. An empty cart
   * slides it up and hides it.
   * The branches are tested in that order.
   */
  @Subscribe public void onEvent(CartProductSelection cartProductSelection) {
    final AnimationDuration animationDuration = AnimationDuration.ANIMATION_DURATION;
    // Refreshing first makes the list show the new quantities whichever branch below runs.
    adapter.notifyDataSetChanged();

    final int cartCount = cartProductSelection.cart.itemCount(); // new cart count
    int previewVisibility = previewBar.getVisibility();
    // The check uses the bar's visibility rather than previewShown, so an event during the
    // slide-in does not start it again.
    if (cartCount > 0 && previewVisibility != View.VISIBLE) {

      // The product has just been added so show the preview bar
      animatePreviewBar(animationDuration.getDuration(), 1700, 1500);

    } else if (cartProductSelection.quantity == 0 && cartCount > 0 && previewVisibility == View.VISIBLE) {

      // The quantity of this product has dropped to zero so nudge the preview bar left and back
      final Point displaySize = AppUtils.getDisplaySize(getActivity());
      int screenWidth = displaySize.x;
      // For example, a width of 1080, an inset of 200 and padding of 32 move the bar to 848 and
      // then back to 880.
      int rightPos = screenWidth - DimensionCache.getCachedDimension(getActivity(), R.dimen.shopPreviewbarInset);
      int jumpDistance = DimensionCache.getCachedDimension(getActivity(), R.dimen.layoutPaddingExtra);

      ObjectAnimator animJumpLeft = ObjectAnimator.ofFloat(previewBar, View.TRANSLATION_X, rightPos - jumpDistance);
      animJumpLeft.setDuration(animationDuration.getDuration());

      ObjectAnimator animJumpRight = ObjectAnimator.ofFloat(previewBar, View.TRANSLATION_X, rightPos);
      animJumpRight.setDuration(animationDuration.getDuration());

      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.playSequentially(animJumpLeft, animJumpRight);
      animatorSet.start();

    } else if (cartCount == 0 && previewVisibility == View.VISIBLE) {

      // There are no products in the cart anymore so hide the preview bar
      listView.setTranslationY(0);
      previewShown = false;

      // The negative bar height moves the bar fully above its layout position.
      float endTransition = -DimensionCache.getCachedDimension(getActivity(), R.dimen.shopPreviewbarHeight);

      // first we slide the preview bar back up
      ObjectAnimator animUp = ObjectAnimator.ofFloat(previewBar, View.TRANSLATION_Y, endTransition);
      animUp.setInterpolator(new LinearInterpolator());
      animUp.setDuration(animationDuration.getDuration());

      // when that's done we hide the bar from view
      animUp.addListener(new HideOnAnimationEndListener(this));
      animUp.start();
    }
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_shop;
  }

  /**
   * Sizes the product so that it covers the cart's total days for the selected account's current
   * billing period, then adds it to the cart.
   */
  @Override public void onNegativeAction(ProductItem productItem, ShopProduct product) {
    analytics.setUserProperty("Cover period from shop", "Cover period button in shop tapped");
    ShoppingCart cart = presenter.analyticsEvents.getCart();
    BillingPeriod currentPeriod = presenter.analyticsEvents.getBillingPeriods().currentPeriod();
    Account selectedAccount = presenter.analyticsEvents.getSelectedAccount();
    int cartPeriodTotalDays = cart.getPeriodTotalDays(selectedAccount, currentPeriod);
    product.setSelectedUnits(ShoppingCart.getUnitsToCover(cartPeriodTotalDays, selectedAccount, product));

    presenter.analyticsEvents.getCart().addProduct(product);
  }

  @Override public void onPositiveAction(ProductItem productItem, ShopProduct product) {

    analytics.setUserProperty("Add to cart from shop", "Add to cart button in shop tapped");
    presenter.analyticsEvents.getCart().addProduct(product);
  }

  @Override public void onCoverPeriodAction(ProductItem productItem, ShopProduct product) {
    ProductDollarsDialogFragment.newInstance(product, false).showDialog(getActivity());
  }

  @Override public void onPrimaryAction(ShopProduct product) {
    analytics.setUserProperty("Buy from shop", "Buy button in shop tapped");
    // The cast fails unless the host is ShopActivity.
    ShopActivity activity = (ShopActivity) getActivity();
    activity.lifecycleDelegate.onCartUpdated();
  }

  @Override public void onSecondaryAction(ShopProduct product) {
    analytics.setUserProperty("Cancel from shop", "Cancel button in shop tapped");
    presenter.analyticsEvents.getCart().removeProduct(product);
  }

  @Override
  public void onIconClicked(View view, ShopProduct product) {
    // The host is called only when the item and its wrapped product are both present.
    if (product != null && product.product != null) {
      host.onProductIconClick(view, product);
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_info:
        // The tutorial dialog is shown over the activity of the fragment the presenter holds as
        // its view.
        Fragment view = (ShopFragment) presenter.view;
        DemoDialogFragment.newInstance(R.array.tutorial_shop_images_p4, R.array.tutorial_shop_text_p4,
            "Shop Tutorial").showDialog(view.getActivity());
        return true;
    }

    // Any other item returns false, so the activity's own handler gets it.
    return false;
  }

  @Override public void onStart() {
    super.onStart();
    // Registering here and unregistering in onStop means cart events reach this fragment only
    // while it is started.
    eventBus.register(this);
    analytics.trackScreen("Shop");

    ErrorPresenter presenter = this.presenter;

    // set the preview bar brand message
    ShopFragment view = (ShopFragment) presenter.view;
    view.previewText.setFormattedText(R.string.shop_preview_branded, view.getString(R.string.brand_name));

    // start the preview bar animation
    ShoppingCart cart = presenter.analyticsEvents.getCart();
    // A cart that is already non-empty shows the bar at once in its end position, since all three
    // durations are zero.
    if (!cart.isEmpty()) {
      ((ShopFragment) presenter.view).animatePreviewBar(0, 0, 0);
    }
  }

  @Override public void onStop() {
    super.onStop();
    eventBus.unregister(this);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // These views are bound here, before onActivityCreated and onStart use them.
    listView = (AmazingListView) view.findViewById(R.id.shopFragment_listView);
    previewBar = view.findViewById(R.id.shopFragment_previewBar);
    previewGlowImage = view.findViewById(R.id.shopFragment_previewGlowImage);
    previewText = (TextView) view.findViewById(R.id.shopFragment_previewText);
  }

  /**
   * Callbacks the host activity receives from {@link ShopFragment}.
   */
  public interface ProductListener {
    /**
     * ShopActivity implements these methods and is the host that onIconClicked calls.
     */
    void onProductIconClick(View view, ShopProduct product);

    void onShopExit();
  }
}
