/*
 * An image button that holds a grouping style, reports each layout's bounds to a position
 * dispatcher, dims its image while disabled and tells a grouping parent about visibility changes.
 */
package nz.co.alvorio.android.ui.widget.overrides;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import app.ui.product.item.GroupingProvider;
import app.ui.product.item.GroupedItemHost;
import app.ui.grouped.GroupedItemStyle;
import app.ui.accountselector.OnPositionChangedListener;
import app.ui.accountselector.ViewEventDispatcher;
import app.ui.util.ViewVisibility;

/**
 * Image button widget
 */
public class ImageButton extends AppCompatImageButton implements GroupingProvider {
    /**
     * Alpha for a disabled image on the 0 to 255 scale: 127.5 times 0.7 is 89.25, truncated to 89,
     * about 35 percent opacity.
     */
    public final static int DISABLED_ALPHA;

    static {
        int visible = ViewVisibility.VISIBLE;
        DISABLED_ALPHA = (int) (127.5f * 0.7f);
    }

    public final GroupedItemStyle grouping;
    public final ViewEventDispatcher layoutHelper = new ViewEventDispatcher(this);

    public ImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.grouping = new GroupedItemStyle(getContext(), attrs);
    }

    /**
     * @return The currently applied layout states.
     */
    @Override
    public GroupedItemStyle getGrouping() {
        return this.grouping;
    }

    @Override
    @SuppressLint("WrongCall")
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The bounds go to the listener last set through setLayoutChangedListener.
        layoutHelper.notifyPosition(left, top, right, bottom);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Only the current drawable is changed; an image set later keeps its own alpha until
        // setEnabled is called again.
        Drawable d = getDrawable();

        if (d != null) {
            d.setAlpha(enabled ? 255 : DISABLED_ALPHA);
        }
    }

    public void setLayoutChangedListener(OnPositionChangedListener listener) {
        layoutHelper.listener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        // Read before the change so a grouping parent receives both the old and new values.
        int oldVisibility = getVisibility();

        super.setVisibility(visibility);

        if (getParent() instanceof GroupedItemHost) {
            GroupedItemHost groups = (GroupedItemHost) getParent();
            groups.bindGroupedItem(this, oldVisibility, visibility);
        }
    }
}
