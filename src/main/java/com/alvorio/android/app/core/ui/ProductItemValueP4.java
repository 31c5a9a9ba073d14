package com.alvorio.android.app.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.state.NumberFormats;
import nz.co.alvorio.android.ui.shop.ShopProduct;

/**
 * The value part of a shop ProductItem (R.id.product_value_container): the product's cost and,
 * when the product has one, the value a pack gets you.
 */
public class ProductItemValueP4 extends LinearLayout {
    public final TextView costView;
    public final TextView valueView;

    public ProductItemValueP4(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        costView = new TextView(context);
        valueView = new TextView(context);
        addView(costView);
        addView(valueView);
    }

    public void setProduct(ShopProduct shopProduct) {
        costView.setText(NumberFormats.dollarFormat.format(shopProduct.getCost()));
        Float valuePerPack = shopProduct.getValuePerPack();
        if (valuePerPack != null) {
            valueView.setText(NumberFormats.dollarFormat.format(valuePerPack));
            valueView.setVisibility(VISIBLE);
        } else {
            valueView.setVisibility(GONE);
        }
    }
}
