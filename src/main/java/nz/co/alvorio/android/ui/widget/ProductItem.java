/*
 * Shows one shop product as a card with its image, title, value, purchase status, discount badge
 * and action buttons, whose labels and visibility follow the product's state and the cart. The
 * constructor injects collaborators, onFinishInflate finds the child views and wires the click
 * listeners, and bindProduct then fills the views for a product. bindProduct reaches the views
 * through presenter.view cast to ProductItem, so that view must be a ProductItem or every cast
 * throws. setGetItInTheFuture is the GetItInFutureView callback that writes the
 * future-availability text.
 */
package nz.co.alvorio.android.ui.widget;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import au.com.koganenergy.android.app.R;

import com.alvorio.android.app.core.ui.ProductItemValueP4;

import androidx.fragment.app.FragmentActivity;

import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Objects;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.core.ShoppingCart;
import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.model.PeriodList;
import nz.co.alvorio.android.model.Product;
import nz.co.alvorio.android.ui.shop.ShopProduct;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

import app.client.android.common.AttrStyleables;
import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.core.state.NumberFormats;
import app.core.constants.DateUtils2;
import app.crashreporting.CrashReporter;
import app.di.AddressHolder;
import app.presenter2.ApplicationStateHolder;
import app.ui.contract.GetItInFutureView;
import app.image.ImageRequestBuilder;
import app.image.ImageRequestManager;
import app.ui.product.item.ProductImageLoadListener;
import app.ui.product.item.ProductItemAmountClickListener;
import app.ui.product.item.ProductItemBuyClickListener;
import app.ui.product.item.ProductItemDetailsClickListener;
import app.ui.product.item.ProductItemMoreClickListener;

public class ProductItem extends RelativeLayout implements GetItInFutureView {

    public static final String TAG = ProductItem.class.getSimpleName();
    public CrashReporter crashReporter;
    public ApplicationStateHolder presenter;
    public AnalyticsTracker analyticsTracker;
    public ApplicationState applicationState;
    public ShoppingCart cart;
    public ProductItemListener productListener;
    /**
     * View fields stay null until onFinishInflate runs, so bindProduct, setGetItInTheFuture and
     * setPositiveButtonEnabled must only be called after inflation.
     */
    public ViewGroup container;
    public ImageView productIcon;
    public TextView titleView;
    public ProductItemValueP4 valueContainer;
    public TextView alreadyPurchasedView;
    public Button positiveButton;
    public Button negativeButton;
    public Button coverPeriodButton;
    public ProgressBar progressBar;
    public TextView percentDiscountView;
    public ShopProduct shopProduct;
    /**
     * Read by bindProduct from the presenter's view, so a change takes effect on the next bind,
     * not at once.
     */
    public boolean backgroundWithBorder = false;

    /**
     * Injects dependencies through the application's apiComponent, so the application context must
     * be a AlvorioApplication or the cast throws. The border flag comes from the styled
     * attributes at index 0 and defaults to false.
     */
    public ProductItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        boolean debug = AlvorioApplication.DEBUG;
        AlvorioApplication application = (AlvorioApplication) context.getApplicationContext();
        application.apiComponent.createProductItem(
            new AddressHolder(this)).inject(this);
        // A view built in code can have null attrs, and then the border flag keeps its false
        // default.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.ProductItem);
            backgroundWithBorder = a.getBoolean(
                0,
                false); //default value
            // The TypedArray goes back to the framework here and must not be read after this call.
            a.recycle();
        }
    }

    /**
     * Each id must exist in the inflated layout or the lookups return null and the next call on
     * them throws. The three buttons and the discount view are looked up inside container, so they
     * must be its descendants.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        container = (ViewGroup) findViewById(R.id.product_container);
        productIcon = (ImageView) findViewById(R.id.product_icon);
        titleView = (TextView) findViewById(R.id.product_title);
        valueContainer = (ProductItemValueP4) findViewById(R.id.product_value_container);
        alreadyPurchasedView = (TextView) findViewById(R.id.product_alreadyPurchased);
        positiveButton = (Button) container.findViewById(R.id.product_btnPositive);
        negativeButton = (Button) container.findViewById(R.id.product_btnNegative);
        // Both extra buttons start hidden, and bindProduct decides whether to show them.
        negativeButton.setVisibility(GONE);
        coverPeriodButton = (Button) container.findViewById(R.id.product_cover_period);
        coverPeriodButton.setVisibility(GONE);
        progressBar = (ProgressBar) findViewById(R.id.product_icon_progress);
        // MULTIPLY with a white color tints the spinner's indeterminate drawable.
        progressBar.getIndeterminateDrawable().setColorFilter(getContext().getColor(R.color._ffffff),
            PorterDuff.Mode.MULTIPLY);
        // Each listener gets this item, so it can reach the bound shopProduct and the child views.
        productIcon.setOnClickListener(new ProductItemMoreClickListener(this));
        positiveButton.setOnClickListener(new ProductItemAmountClickListener(this));
        coverPeriodButton.setOnClickListener(new ProductItemDetailsClickListener(this));
        negativeButton.setOnClickListener(new ProductItemBuyClickListener(this));
        percentDiscountView = (TextView) container.findViewById(R.id.product_percent_discount);
    }


    public void setProductItemListener(ProductItemListener productListener) {
        this.productListener = productListener;
    }
    public void setShowBackgroundWithBorder(boolean backgroundWithBorder) {
        this.backgroundWithBorder = backgroundWithBorder;
    }

    /**
     * Binds in three passes: background and image, then purchase status and discount badge, then
     * the button labels. The button pass runs last, so where both passes touch a button, its
     * settings win.
     */
    public void bindProduct(Product product, boolean isSelected) {
        String.format("setProduct(%s)", product.getName());
        ShopProduct shopProduct = new ShopProduct(product);
        this.shopProduct = shopProduct;
        ApplicationStateHolder holder = this.presenter;
        ProductItem view = (ProductItem) holder.view;
        // Resource 0 clears the background when the border flag is false.
        view.container.setBackgroundResource(
            view.backgroundWithBorder ? R.drawable.product_background_with_border : 0);
        // The secondary image is used only for a GIF product that is also selected. The same
        // product shown unselected loads the primary image URL.
        String imageUrl = shopProduct.product.hasGifImage() && isSelected
            ? shopProduct.product.getSecondaryImageUrl()
            : shopProduct.product.getImageUrl();
        ProductItem item = (ProductItem) holder.view;
        // The spinner is shown before the load starts, and the load listener is given the item so
        // it can act on the result.
        item.progressBar.setVisibility(VISIBLE);

        // Resolve the request manager for the fragment or activity hosting this view.
        BillingPeriod period = null;
        RequestManager requestManager = Glide.with(item);
        // The cast throws unless the Glide request manager is an ImageRequestManager.
        RequestBuilder request = ((ImageRequestManager) requestManager).asDrawable();
        request.load(imageUrl);
        ImageRequestBuilder builder = (ImageRequestBuilder) request;
        builder.listener(new ProductImageLoadListener(item));
        builder.into(item.productIcon);

        String title = shopProduct.getName();
        ((ProductItem) holder.view).titleView.setText(title);
        ((ProductItem) holder.view).valueContainer.setProduct(shopProduct);
        // The status is chosen in order: already got, sold out, or available. A product that is
        // both got and sold out takes the first branch.
        if (shopProduct.product.isGotIt()) {
            ((ProductItem) holder.view).positiveButton.setVisibility(GONE);
            ((ProductItem) holder.view).negativeButton.setVisibility(GONE);
            ((ProductItem) holder.view).alreadyPurchasedView.setVisibility(VISIBLE);
            // A null next-available date means no re-purchase date, so the plain already-have text
            // is shown.
            if (shopProduct.product.getNextAvailableDate() == null) {
                ProductItem purchasedView = (ProductItem) holder.view;
                purchasedView.alreadyPurchasedView.setText(
                    purchasedView.getResources().getString(R.string.you_already_have_this_powerpack));
            } else {
                // Counts days from now to the next available date. A result of 0 shows the
                // later-today text, and 3 is passed to setGetItInTheFuture for the plural text.
                int days = DateUtils2.daysBetween(new GregorianCalendar(Locale.ENGLISH).getTime(),
                    shopProduct.product.getNextAvailableDate());
                if (days == 0) {
                    ProductItem purchasedView = (ProductItem) holder.view;
                    purchasedView.alreadyPurchasedView.setText(
                        purchasedView.getResources().getString(R.string.product_available_later_today));
                } else {
                    holder.view.setGetItInTheFuture(days);
                }
            }
        } else if (shopProduct.product.isSoldOut()) {
            ((ProductItem) holder.view).positiveButton.setVisibility(GONE);
            ((ProductItem) holder.view).negativeButton.setVisibility(GONE);
        } else {
            ((ProductItem) holder.view).positiveButton.setVisibility(VISIBLE);
            ((ProductItem) holder.view).negativeButton.setVisibility(VISIBLE);
            ((ProductItem) holder.view).alreadyPurchasedView.setVisibility(GONE);
        }
        // The discount is formatted with the shared percent format and put into the percent_off
        // string, which is parsed as HTML.
        if (shopProduct.product.isDisplayPercentageDiscount()) {
            float discount = shopProduct.getPercentageDiscount();
            ProductItem discountView = (ProductItem) holder.view;
            discountView.percentDiscountView.setText(Html.fromHtml(discountView.getResources()
                .getString(R.string.percent_off, NumberFormats.percentFormat.format(discount))));
            discountView.percentDiscountView.setVisibility(VISIBLE);
        } else {
            ((ProductItem) holder.view).percentDiscountView.setVisibility(INVISIBLE);
        }

        ApplicationStateHolder stateHolder = this.presenter;
        ShopProduct current = this.shopProduct;
        ShoppingCart cart = stateHolder.applicationState.getCart();
        if (current == null) {
            ProductItem buttonsView = (ProductItem) stateHolder.view;
            buttonsView.positiveButton.setVisibility(INVISIBLE);
            buttonsView.negativeButton.setVisibility(GONE);
            buttonsView.coverPeriodButton.setVisibility(GONE);
        } else if (cart.contains(current)) {
            ProductItem buttonsView = (ProductItem) stateHolder.view;
            buttonsView.positiveButton.setText(R.string.buy);
            buttonsView.negativeButton.setVisibility(VISIBLE);
            buttonsView.coverPeriodButton.setVisibility(GONE);
        } else if (current.canSelectUnits()) {
            PeriodList list = stateHolder.applicationState.getAccountReviewPeriods();
            if (list != null) {
                period = list.currentPeriod();
            }
            double amountToCover;
            // With no review periods or no current period, the amount to cover is 0.0, so the
            // choose-amount branch is taken.
            if (period != null) {
                amountToCover = cart.amountToCoverPeriod(stateHolder.applicationState.getSelectedAccount(), period);
            } else {
                amountToCover = 0.0;
            }
            Float remainingValue = current.product.getRemainingValue();
            // A null remaining value puts no cap on the amount. For example, 25.0 to cover with 30
            // remaining shows the cover button, while 20 remaining falls through to choose amount.
            if (period != null && period.isAutoPurchasePending() && amountToCover > 0.0
                && (remainingValue == null || amountToCover <= remainingValue.floatValue())) {
                ProductItem buttonsView = (ProductItem) stateHolder.view;
                buttonsView.positiveButton.setVisibility(GONE);
                buttonsView.negativeButton.setVisibility(GONE);
                buttonsView.coverPeriodButton.setVisibility(VISIBLE);
            } else {
                ProductItem buttonsView = (ProductItem) stateHolder.view;
                buttonsView.positiveButton.setText(R.string.choose_amount);
                buttonsView.negativeButton.setVisibility(GONE);
                buttonsView.coverPeriodButton.setVisibility(GONE);
            }
        } else {
            // A product without unit selection goes straight to the cart with a single add-to-cart
            // button.
            ProductItem buttonsView = (ProductItem) stateHolder.view;
            buttonsView.positiveButton.setText(R.string.add_to_cart);
            buttonsView.negativeButton.setVisibility(GONE);
            buttonsView.coverPeriodButton.setVisibility(GONE);
        }
    }

    /**
     * Returns (in window coordinates) the location of the product icon.
     */
    public Point getImageCoords() {
        View icon = productIcon;
        int[] location = new int[2];
        icon.getLocationInWindow(location);
        // location[0] is the icon's left edge and location[1] its top edge.
        return new Point(location[0], location[1]);
    }


    /**
     * days both picks the plural form and fills the format argument, so 1 selects the singular
     * form. Only the text is set, and the caller controls visibility.
     */
    @Override
    public void setGetItInTheFuture(int days) {
        alreadyPurchasedView.setText(
            Html.fromHtml(
                getResources().getQuantityString(R.plurals.product_available_days,
                    days,
                    days)));

    }

    /**
     * Changes only the enabled state, and the button's visibility stays as bindProduct left it.
     */
    public void setPositiveButtonEnabled(boolean enabled) {
        positiveButton.setEnabled(enabled);
    }

    /**
     * Implemented by the host to react to the card's actions, and registered through
     * setProductItemListener.
     */
    public interface ProductItemListener {
        void onPrimaryAction(ShopProduct product);

        void onSecondaryAction(ShopProduct product);

        void onCoverPeriodAction(ProductItem productItem, ShopProduct product);

        void onIconClicked(View view, ShopProduct product);

        void onPositiveAction(ProductItem productItem, ShopProduct product);

        void onNegativeAction(ProductItem productItem, ShopProduct product);

    }
}
