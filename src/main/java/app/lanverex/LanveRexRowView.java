/*
 * Inflates the choose-amount layout into itself and gets its presenter injected through the
 * application's component. It wires the minus and plus buttons to AmountButtonClickListener with
 * codes 0 and 1. setShopProduct hands a product to the presenter, which sets the quantity text and
 * button states back through this view without updating the cart. Child views are found once and
 * kept in viewCache.
 */
package app.lanverex;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.koganenergy.android.app.R;

import java.util.HashMap;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.shop.ShopProduct;
import unnamed.AmountButtonClickListener;

/**
 * Row with minus/plus buttons and a quantity label. Decisions sit in the injected presenter, which
 * drives this view through LanveRexRowUi.
 */
public final class LanveRexRowView extends LinearLayout implements LanveRexRowUi
{
    /**
     * Set by injection in the constructor; while it is null, the getter and setShopProduct throw
     * the uninitialized-property exception.
     */
    public LanveRexPresenter presenter;
    /**
     * Maps a view id to its child view and is created lazily by findCachedView.
     */
    public HashMap viewCache;

    public LanveRexRowView(Context context)
    {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        // Passing this view as the root attaches the layout's children to it, which is why
        // findViewById on this row finds the buttons and label.
        LinearLayout.inflate(getContext(), R.layout.choose_amount_row, this);
        AlvorioApplication application = AlvorioApplication.getInstance(getContext());
        Intrinsics.checkNotNullExpressionValue(application, "AlvorioApplication.get(context)");
        // This sets presenter. It must run before getLanveRexPresenter or setShopProduct is
        // called.
        application.apiComponent.createLanveRexRow(new LanveRexRowModule(this)).injectView(this);
        setBackground(getContext().getDrawable(R.drawable.choose_amount));
        ((ImageView) findCachedView(R.id.minusButton)).setOnClickListener(new AmountButtonClickListener(0, this));
        ((ImageView) findCachedView(R.id.plusButton)).setOnClickListener(new AmountButtonClickListener(1, this));
    }

    @Override
    public void disableMinusButton() {
        ImageView minusButton = (ImageView) findCachedView(R.id.minusButton);
        Intrinsics.checkNotNullExpressionValue(minusButton, "minusButton");
        // Each state change sets both the enabled flag and the alpha: 0.38 when disabled and 1.0
        // when enabled, so look and clickability match. A layout without the id fails the not-null
        // check.
        minusButton.setEnabled(false);

        minusButton = (ImageView) findCachedView(R.id.minusButton);
        Intrinsics.checkNotNullExpressionValue(minusButton, "minusButton");
        minusButton.setAlpha(0.38f);
    }

    @Override
    public void disablePlusButton() {
        ImageView plusButton = (ImageView) findCachedView(R.id.plusButton);
        Intrinsics.checkNotNullExpressionValue(plusButton, "plusButton");
        plusButton.setEnabled(false);

        plusButton = (ImageView) findCachedView(R.id.plusButton);
        Intrinsics.checkNotNullExpressionValue(plusButton, "plusButton");
        plusButton.setAlpha(0.38f);
    }

    @Override
    public void enableMinusButton()
    {
        ImageView minusButton = (ImageView) findCachedView(R.id.minusButton);
        Intrinsics.checkNotNullExpressionValue(minusButton, "minusButton");
        minusButton.setEnabled(true);
        minusButton = (ImageView) findCachedView(R.id.minusButton);
        Intrinsics.checkNotNullExpressionValue(minusButton, "minusButton");
        minusButton.setAlpha(1.00f);
    }

    @Override
    public void enablePlusButton()
    {
        ImageView plusButton = (ImageView) findCachedView(R.id.plusButton);
        Intrinsics.checkNotNullExpressionValue(plusButton, "plusButton");
        plusButton.setEnabled(true);
        plusButton = (ImageView) findCachedView(R.id.plusButton);
        Intrinsics.checkNotNullExpressionValue(plusButton, "plusButton");
        plusButton.setAlpha(1.00f);
    }

    @Override
    public void setQuantityText(int quantity)
    {
        // This casts to the app's TextView subclass, so textViewQuantity in the layout must be
        // that widget or the cast throws ClassCastException.
        TextView quantityView = (nz.co.alvorio.android.ui.widget.overrides.TextView) findCachedView(R.id.textViewQuantity);
        Intrinsics.checkNotNullExpressionValue(quantityView, "textViewQuantity");
        quantityView.setText(String.valueOf(quantity));
    }

    public final LanveRexPresenter getLanveRexPresenter()
    {
        LanveRexPresenter presenterFeed = presenter;
        if (presenterFeed == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("lanveRexPresenter");
        }
        return presenterFeed;
    }

    public final void setLanveRexPresenter(LanveRexPresenter lanveRexPresenter)
    {
        Intrinsics.checkNotNullParameter(lanveRexPresenter, "<set-?>");
        presenter = lanveRexPresenter;
    }

    /**
     * Stores the product on the presenter, then replays its packQuantity through updateQuantity
     * with updateCart false, so the row redraws without a cart update. A packQuantity above the
     * selectable maximum throws IllegalArgumentException here.
     */
    public final void setShopProduct(ShopProduct shopProduct)
    {
        Intrinsics.checkNotNullParameter(shopProduct, "shopProduct");
        LanveRexPresenter presenterFeed = presenter;
        if (presenterFeed == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("lanveRexPresenter");
        }
        Intrinsics.checkNotNullParameter(shopProduct, "<set-?>");
        presenterFeed.shopProduct = shopProduct;
        presenterFeed = presenter;
        if (presenterFeed == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("lanveRexPresenter");
        }
        presenterFeed.updateQuantity(shopProduct.packQuantity, false);
    }

    /**
     * Each id is looked up with findViewById once and the result is reused. An id that is not
     * found is stored as null, so it is searched again on every call.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null)
            viewCache = new HashMap();
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }
}
