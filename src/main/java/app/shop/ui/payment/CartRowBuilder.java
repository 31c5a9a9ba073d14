/*
 * Builds the rows of the shopping-cart table by inflating one shared row layout and filling in its
 * description, cost, edit button and remove button. Each of the three create methods ends in
 * inflateRow; they differ in background, emphasis, divider and whether a product is attached. A
 * row can get live edit and remove buttons only when the builder was given a host and a product.
 * The listeners for those buttons reach back through the builder's host field to the cart screen.
 */
package app.shop.ui.payment;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import au.com.koganenergy.android.app.R;

import app.core.state.NumberFormats;
import app.ui.util.DimensionCache;
import app.ui.util.ViewVisibility;
import nz.co.alvorio.android.ui.DividerDrawable;
import nz.co.alvorio.android.ui.shop.ShopProduct;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

public class CartRowBuilder {
    /**
     * Callback target for row actions. The edit and remove listeners cast it to
     * ShoppingCartFragment, so a non-null host must be that fragment.
     */
    public final RowHost host;
    public final Resources resources;
    public final LayoutInflater inflater;
    /**
     * True exactly when a host was supplied. Without one, rows are read-only because no edit or
     * remove listeners are attached.
     */
    public final boolean editable;

    public CartRowBuilder(Context context, RowHost host) {
        this.host = host;

        resources = context.getResources();
        inflater = LayoutInflater.from(context);
        editable = host != null;
    }

    /**
     * Plain row with no product, no edit button and regular text. With withDivider set, a bottom
     * border is drawn as the row's background.
     */
    public View createSimpleRow(Context context, String description, String cost, boolean withDivider) {
        // The -1 emphasis value selects the regular text style. The 4 is passed straight to
        // setVisibility, where it is Android's View.INVISIBLE, so the remove button keeps its
        // space without showing.
        View rowView = inflateRow(false, description, cost, true, null, -1, 4);
        if (withDivider) {
            int borderWidth = DimensionCache.getCachedDimension(context, R.dimen.menuBorderThin);
            DividerDrawable.Orientation orientation = DividerDrawable.Orientation.BOTTOM;
            int color = context.getColor(R.color._eeeeee);
            DividerDrawable divider = new DividerDrawable(orientation, color, borderWidth);
            int visibility = ViewVisibility.VISIBLE;
            // The divider replaces whatever background the layout set. The border width is then
            // added to the bottom padding so the content does not sit on the line.
            rowView.setBackground(divider);
            // Example: a bottom padding of 12 px with a 1 px border gives 13 px, which reserves
            // room for the divider.
            int bottom = rowView.getPaddingBottom() + borderWidth;
            int left = rowView.getPaddingLeft();
            int right = rowView.getPaddingRight();
            int top = rowView.getPaddingTop();
            rowView.getPaddingBottom();
            rowView.setPadding(left, top, right, bottom);
        }
        return rowView;
    }

    /**
     * Totals row. Passing a colour resource instead of -1 switches both text views to the semibold
     * brand style. With no product, no edit or remove listener is attached.
     */
    public View createTotalRow(String description, String cost, int removeButtonVisibility) {
        return inflateRow(false, description, cost, true, null, R.color.brand, removeButtonVisibility);
    }

    /**
     * The cost is dollar-formatted. The product is passed on so an editable builder can attach
     * edit and remove actions to the row.
     */
    public View createProductRow(ShopProduct shopProduct, boolean whiteBackground, int removeButtonVisibility) {
        String str = shopProduct.getName();
        // A packQuantity of 3 formats the name together with 3 through a string resource. A
        // quantity of 1 or less keeps the plain name. Both paths then build the same row.
        if (shopProduct.packQuantity > 1) {
            str = this.resources.getString(R.string.shopper_product_line_item, new Object[]{str, Integer.valueOf(shopProduct.packQuantity)});
            return inflateRow(whiteBackground, str, NumberFormats.dollarFormat.format(shopProduct.getCost()), false, shopProduct, -1, removeButtonVisibility);
        }
        return inflateRow(whiteBackground, str, NumberFormats.dollarFormat.format(shopProduct.getCost()), false, shopProduct, -1, removeButtonVisibility);
    }

    /**
     * Inflates a new row with a null root and attachToRoot false, so the caller must add it to a
     * container. For text styling, only whether emphasisColor equals -1 matters.
     */
    public final View inflateRow(boolean whiteBackground, String description, String cost, boolean hideEditButton, final ShopProduct product, int emphasisColor, int removeButtonVisibility) {
        View rowView = inflater.inflate(R.layout.cart_row, null, false);
        if (whiteBackground) {
            rowView.setBackgroundResource(R.drawable.table_row_white_background);
        }
        ImageView removeButton = (ImageView) rowView.findViewById(R.id.removeButton);
        // The caller's visibility is applied first. For an editable row with a product, it is
        // replaced by VISIBLE further down.
        removeButton.setVisibility(removeButtonVisibility);

        TextView textView;
        // A null description leaves the layout's own description text untouched.
        if (description != null) {
            textView = (TextView) rowView.findViewById(R.id.textViewDescription);
            textView.setText(description);
            if (emphasisColor != -1) {
                textView.setTextAppearance(textView.getContext(), R.style.SemiboldFontHighEmphasis);
                textView.setTextColorResource(R.color.brand);
            } else {
                textView.setTextAppearance(textView.getContext(), R.style.RegularFontHighEmphasis);
                textView.setTextColorResource(R.color.high_emphasis_text_on_light_background);
            }
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension, already resolved to pixels,
            // is used as it is.
            textView.setTextSize(0, textView.getResources().getDimension(R.dimen.callout));
        }
        // The edit button appears only when all four conditions hold: editing is not suppressed,
        // the builder has a host, a product is given, and that product allows selecting units.
        // Otherwise the button keeps the layout's default visibility.
        if (!(hideEditButton) && this.editable && (product != null) && (product.canSelectUnits())) {
            ImageView editButton = (ImageView) rowView.findViewById(R.id.editButton);
            editButton.setVisibility(View.VISIBLE);
            editButton.setOnClickListener(new ProductEditListener(this, product));
        }

        textView = (TextView) rowView.findViewById(R.id.textViewCost);
        textView.setText(cost);
        if (emphasisColor != -1) {
            textView.setTextAppearance(textView.getContext(), R.style.SemiboldFontHighEmphasis);
            textView.setTextColorResource(R.color.brand);
        } else {
            textView.setTextAppearance(textView.getContext(), R.style.RegularFontHighEmphasis);
            textView.setTextColorResource(R.color.high_emphasis_text_on_light_background);
        }
        textView.setTextSize(0, textView.getResources().getDimension(R.dimen.callout));

        // Remove is offered on any product row of an editable builder, whether or not the product
        // allows selecting units.
        if (this.editable && product != null) {
            removeButton.setVisibility(View.VISIBLE);
            removeButton.setOnClickListener(new ProductRemoveListener(this, removeButton, product));
        }

        return rowView;
    }

    /**
     * Host marker with no methods. Listeners cast it to the concrete cart fragment to act on it.
     */
    public static abstract interface RowHost {
    }

}
