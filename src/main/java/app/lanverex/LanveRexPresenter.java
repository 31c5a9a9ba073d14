/*
 * Keeps a shop product's pack quantity and the row's minus and plus buttons in step.
 * updateQuantity stores an allowed quantity on the product and can push it to the shopping cart.
 * It then shows the quantity, enables minus from 2 packs up, and enables plus while the quantity
 * is below the remaining pack count. shopProduct must be set before updateQuantity runs.
 */
package app.lanverex;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import nz.co.alvorio.android.ui.shop.ShopProduct;

public final class LanveRexPresenter
{
    public final LanveRexRowUi rowView;
    public final ApplicationState state;
    public final AnalyticsTracker analytics;
    /**
     * Set by LanveRexRowView.setShopProduct; while it is null, updateQuantity throws the
     * uninitialized-property exception.
     */
    public ShopProduct shopProduct;

    public LanveRexPresenter(LanveRexRowUi lanveRexRowView, ApplicationState state, AnalyticsTracker analytics)
    {
        Intrinsics.checkNotNullParameter(lanveRexRowView, "lanveRexRowView");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.rowView = lanveRexRowView;
        this.state = state;
        this.analytics = analytics;
    }

    public final void updateQuantity(int packQuantity, boolean updateCart)
    {
        ShopProduct shopProductFeed = shopProduct;
        if (shopProductFeed == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shopProduct");
        }
        // A quantity above getMaxSelectableQuantity changes nothing and throws
        // IllegalArgumentException; zero or negative quantities pass this check.
        if (packQuantity <= shopProduct.getMaxSelectableQuantity())
        {
            shopProduct.packQuantity = packQuantity;
            if (updateCart)
                state.getShoppingCart().update(shopProduct);
            rowView.setQuantityText(packQuantity);
            // Minus is enabled only from 2 packs up, so it is disabled at 1 or 0.
            if (packQuantity >= 2)
                rowView.enableMinusButton();
            else
                rowView.disableMinusButton();
            ShopProduct shopProductFeed2 = shopProduct;
            if (shopProductFeed2 == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("shopProduct");
            }
            Integer anInt = shopProductFeed2.product.getRemainingPacks();
            // When the product reports no remaining packs, the selectable maximum is the limit
            // instead. For example, with a maximum of 5 and null remaining, plus is enabled at 4
            // and disabled at 5.
            int remaining = anInt == null ? shopProduct.getMaxSelectableQuantity() : anInt;
            if (packQuantity < remaining)
                rowView.enablePlusButton();
            else
                rowView.disablePlusButton();
        }
        else
        {
            throw new IllegalArgumentException("Can't add more than " + shopProduct.product.getMaxQuantity() + " packs");
        }
    }
}
