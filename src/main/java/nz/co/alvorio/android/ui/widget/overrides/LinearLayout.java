/*
 * Extends the platform linear layout so that a GroupedItemLayoutManager is told each child's
 * position whenever children are added, removed or change visibility. It can also build its
 * children from a BaseAdapter, and it can act as a single or multiple choice list by handling
 * clicks on Checkable children. initLayout builds the manager and grouping style and reads the
 * choice mode; addView then hooks clicks and registers positions. The layout also passes its own
 * visibility changes up to a parent that is a GroupedItemHost, just as bindGroupedItem receives
 * them from its children.
 */
package nz.co.alvorio.android.ui.widget.overrides;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Checkable;

import java.util.Iterator;

import nz.co.alvorio.android.ui.widget.GroupedItemLayoutManager;

import app.client.shared.base.StyleableWidgets;
import app.ui.product.item.GroupedItemHost;
import app.ui.product.item.GroupingProvider;
import app.ui.grouped.GroupedItemStyle;
import app.ui.util.ViewGroupIterator;

public class LinearLayout extends android.widget.LinearLayout implements GroupedItemHost, GroupingProvider, Iterable<View>, View.OnClickListener {
    public static final String TAG = LinearLayout.class.getSimpleName();
    /**
     * Half the current width and height, set on each size change.
     */
    public final Point center = new Point();
    public GroupedItemStyle grouping;
    public GroupedItemLayoutManager layoutManager;
    public BaseAdapter adapter;
    /**
     * Stays none unless the XML attribute sets a mode; clicks on children are only listened to
     * when it is not none.
     */
    public ChoiceMode choiceMode = ChoiceMode.none;

    public LinearLayout(final Context context) {
        super(context);
        // Each constructor calls initLayout so that layoutManager exists before any child is added
        // through addView.
        initLayout(null, 0);
    }

    public LinearLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(attrs, 0);
    }

    public LinearLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs);
        initLayout(attrs, defStyle);
    }

    @Override
    public void bindGroupedItem(final View view, final int oldVisibility, final int newVisibility) {
        // Receives visibility changes from children, and refreshes the position of the view itself
        // and of its nearest visible neighbour. Example: children 0 to 3, child 1 becomes GONE,
        // child 2 is invisible and child 3 is visible; the loop skips 2, stops at 3 and updates
        // child 3 at index 3.
        final int index = indexOfChild(view);
        if (oldVisibility != newVisibility) {
            // Find the next visible item after the changed view
            int next;
            for (next = index + 1; next < layoutManager.getChildCount() && layoutManager.getChildAt(next).getVisibility() != View.VISIBLE; next++) {
            }
            if (next < layoutManager.getChildCount()) {
                if (newVisibility == View.VISIBLE) {
                    // A view that has just become visible is updated before the next visible item
                    // so both see the new arrangement.
                    layoutManager.updatePosition(view, index);
                }
                layoutManager.updatePosition(layoutManager.getChildAt(next), next);
            } else if (newVisibility != View.VISIBLE) {
                // No visible item follows, so the previous visible item becomes the last one
                int previous = index;
                // Walks backward past hidden children; if none before the index is visible,
                // previous ends at -1 and nothing is updated.
                while (--previous >= 0 && layoutManager.getChildAt(previous).getVisibility() != View.VISIBLE) {
                }
                if (previous >= 0) {
                    layoutManager.updatePosition(layoutManager.getChildAt(previous), previous);
                }
            } else {
                // The view became visible and nothing visible follows it, so it is now the last
                // visible item.
                layoutManager.updatePosition(view, index);
            }
        }
    }

    @Override
    public void addView(final View child, final int index, final ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Children added while the mode is none get no click listener, so a later change of
        // choiceMode does not reach them.
        if (choiceMode != null && choiceMode != ChoiceMode.none) {
            child.setOnClickListener(this);
        }
        // Index is -1 when the child was appended through the one-argument addView, as setAdapter
        // does.
        layoutManager.updatePosition(child, index);
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public GroupedItemLayoutManager getGroupedItemLayoutManager() {
        return layoutManager;
    }

    @Override
    public GroupedItemStyle getGrouping() {
        return grouping;
    }

    public final void initLayout(final AttributeSet attrs, final int defStyle) {
        layoutManager = new GroupedItemLayoutManager(this, attrs);
        grouping = new GroupedItemStyle(getContext(), attrs, defStyle);

        /* Load attributes */
        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(
                    attrs, StyleableWidgets.linearLayoutAttrs, 0, defStyle);

            // The attribute integer is used as the enum ordinal: 0 none, 1 singleChoice, 2
            // multipleChoice; any other value throws.
            choiceMode = ChoiceMode.values()[a.getInt(0, 0)];

            a.recycle();
        }
    }

    @Override
    public Iterator<View> iterator() {
        return new ViewGroupIterator(this);
    }

    @Override
    public void onClick(final View view) {
        String.format("onClick(%s) - choiceMode: %s", view.getClass().getSimpleName(), choiceMode == null ? "none" : choiceMode);
        if (choiceMode != null && choiceMode != ChoiceMode.none && view instanceof Checkable) {
            final int pos = indexOfChild(view);
            // Multiple choice toggles the clicked child; single choice checks it and unchecks all
            // others.
            if (choiceMode != ChoiceMode.singleChoice) {
                ((Checkable) view).toggle();
            } else {
                setItemChecked(pos);
            }
        }
    }

    @Override
    public void onSizeChanged(final int w, final int h, @SuppressWarnings("UnusedParameters") final int oldw,
                              @SuppressWarnings("UnusedParameters") final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division rounds down, so w = 301 and h = 100 give (150, 50).
        center.x = w / 2;
        center.y = h / 2;
    }

    @Override
    public void removeView(final View view) {
        // The index must be read before removal, since afterwards indexOfChild returns -1.
        final int position = indexOfChild(view);
        super.removeView(view);
        layoutManager.updateNearestVisible(position);
    }

    @Override
    public void removeViewAt(final int index) {
        super.removeViewAt(index);
        layoutManager.updateNearestVisible(index);
    }

    @Override
    public void removeViewInLayout(final View view) {
        final int position = indexOfChild(view);
        super.removeViewInLayout(view);
        layoutManager.updateNearestVisible(position);
    }

    @Override
    public void removeViews(final int start, final int count) {
        super.removeViews(start, count);
        // Every child left is renumbered, because removing count children at start shifts all
        // later indices down by count.
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            layoutManager.updatePosition(layoutManager.getChildAt(i), i);
        }
    }

    @Override
    public void removeViewsInLayout(final int start, final int count) {
        super.removeViewsInLayout(start, count);
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            layoutManager.updatePosition(layoutManager.getChildAt(i), i);
        }
    }

    public void setAdapter(final BaseAdapter adapter) {
        // Adapter rows replace the current children. The adapter is read once: no observer is
        // registered, so later data changes need another call. A null adapter throws.
        removeAllViews();
        this.adapter = adapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView means each row view is newly built by the adapter.
            addView(adapter.getView(i, null, this));
        }
    }

    public void setItemChecked(final int pos) {
        if (choiceMode == ChoiceMode.singleChoice) {
            // Single choice casts every child to Checkable, so all children must implement it or
            // this throws ClassCastException.
            for (int i = 0; i < getChildCount(); i++) {
                ((Checkable) getChildAt(i)).setChecked(i == pos);
            }
        } else {
            ((Checkable) getChildAt(pos)).setChecked(true);
        }
    }

    @Override
    public void setOrientation(final int orientation) {
        super.setOrientation(orientation);
        // The check covers calls that arrive before initLayout has created the manager.
        if (layoutManager != null) {
            layoutManager.setOrientation(orientation);
        }
    }

    @Override
    public void setVisibility(final int visibility) {
        // Read before the change so the parent gets the real old and new values.
        final int oldVisibility = getVisibility();
        super.setVisibility(visibility);

        if (getParent() instanceof GroupedItemHost) {
            ((GroupedItemHost)getParent()).bindGroupedItem(this, oldVisibility, visibility);
        }
    }

    public enum ChoiceMode {
        /**
         * Normal list that does not indicate choices
         */
        none,

        /**
         * The list allows up to one choice
         */
        singleChoice,

        /**
         * The list allows multiple choices
         */
        multipleChoice
    }
}
