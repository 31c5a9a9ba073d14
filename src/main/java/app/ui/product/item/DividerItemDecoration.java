/*
 * Draws a horizontal line below each child currently laid out in a RecyclerView, on top of the
 * items. The line runs from the left padding, or from the left edge when includeLeftPadding is
 * false, to the right padding, and its height is the drawable's intrinsic height.
 */
package app.ui.product.item;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import au.com.koganenergy.android.app.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public Drawable divider;
    public final boolean includeLeftPadding;

    public DividerItemDecoration(Context context, boolean includeLeftPadding) {
        divider = context.getDrawable(R.drawable.line_divider);
        this.includeLeftPadding = includeLeftPadding;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int dividerLeftMargin = includeLeftPadding ? parent.getPaddingLeft() : 0;
        int dividerRightMargin = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0; i < parent.getChildCount(); i++) {
            View entry = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) entry.getLayoutParams();

            // The line starts just under the child's bottom margin. No item offset is reserved for
            // it, so it covers the top of whatever lies below.
            int dividerTopMargin = entry.getBottom() + params.bottomMargin;
            int dividerBottomMargin = dividerTopMargin + divider.getIntrinsicHeight();

            divider.setBounds(dividerLeftMargin, dividerTopMargin, dividerRightMargin, dividerBottomMargin);
            divider.draw(c);
        }
    }

}
