/*
 * List adapter that shows each drawable resource id in icons as a padded square image and tints
 * the image at selectedPosition with the brand colour. getView reuses a recycled view when one is
 * supplied, so every call must reset the padding, the drawable and the colour filter.
 */
package annotation.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import au.com.koganenergy.android.app.R;

import java.util.List;

import nz.co.alvorio.android.ui.widget.overrides.ImageView;

public class CategoryIconAdapter extends BaseAdapter {
    public Context context;
    public List<Integer> icons;
    /**
     * -1 matches no position, so no icon is tinted; a new value only takes effect when getView
     * runs again for the affected rows.
     */
    public int selectedPosition = -1;

    public CategoryIconAdapter(Context context, List<Integer> icons) {
        this.context = context;
        this.icons = icons;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.icons.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return this.icons.get(i);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View view, ViewGroup parent) {
        ImageView imageView;
        if (view == null) {
            imageView = new ImageView(this.context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(-2, -2));
        } else {
            imageView = (ImageView) view;
        }
        // Unit 1 is dip, so this converts 6dp to pixels for the screen's density; at density 2.0
        // it gives 12px.
        int padding = (int) TypedValue.applyDimension(1, 6.0f, this.context.getResources().getDisplayMetrics());
        imageView.setPadding(padding, padding, padding, padding);
        Drawable iconDrawable = this.context.getResources().getDrawable(this.icons.get(position));
        // The bounds are a square as wide as the parent minus the padding on both sides; a 300px
        // parent with 12px padding gives 276x276.
        iconDrawable.setBounds(0, 0, parent.getWidth() - (padding * 2), parent.getWidth() - (padding * 2));
        iconDrawable.setAlpha(255);
        imageView.setAdjustViewBounds(true);
        imageView.setImageDrawable(iconDrawable);

        // Both branches are needed because a recycled view may still carry the tint from another
        // position.
        if (selectedPosition == position) {
            imageView.setColorFilter(this.context.getColor(R.color.brand));
        } else {
            imageView.clearColorFilter();
        }
        return imageView;
    }
}
