/*
 * Gives the children of a ViewGroup grouped backgrounds. Each child receives a Single, First,
 * Middle or Last position based on whether its visible neighbours are grouped, and then a
 * GroupedItemDrawable built from that position. The constructor reads an optional shared group
 * style and an orientation from XML. updatePosition recomputes one child and, if needed, its
 * predecessor. refreshAll and updateNearestVisible call it for the whole parent or for the nearest
 * visible child. Children that host their own manager are refreshed recursively.
 */
package nz.co.alvorio.android.ui.widget;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.client.mobile.core.AttrStyleables;
import app.ui.util.ViewVisibility;
import app.ui.grouped.GroupedItemDrawable;
import app.ui.grouped.GroupedItemStyle;
import app.ui.product.item.GroupedItemHost;
import app.ui.product.item.GroupingProvider;

public class GroupedItemLayoutManager {
    public final ViewGroup parent;
    /**
     * 0 means there is no shared group style. In that case only children whose grouping has
     * drawables count as grouped.
     */
    public final int groupStyleResId;
    public GroupOrientation orientation = GroupOrientation.Vertical;

    public GroupedItemLayoutManager(ViewGroup viewGroup, AttributeSet attributeSet) {
        this.parent = viewGroup;
        if (attributeSet != null) {
            TypedArray typedArray = viewGroup.getContext().obtainStyledAttributes(attributeSet, AttrStyleables.GROUPED_ITEM_LAYOUT);
            this.groupStyleResId = typedArray.getResourceId(1, 0);
            // The orientation attribute defaults to 1, which setOrientation maps to Vertical.
            this.setOrientation(typedArray.getInt(0, 1));
            typedArray.recycle();
        } else {
            this.groupStyleResId = 0;
        }
    }

    /**
     * The first flag forces Single. The second and third mean joined to the previous item and
     * joined to the next item. For example, both true gives Middle, previous only gives Last, next
     * only gives First, and neither gives Single.
     */
    public final GroupedItemPosition computePosition(boolean bl, boolean bl2, boolean bl3) {
        if (bl) {
            return GroupedItemPosition.Single;
        }
        if (bl2 && bl3) {
            return GroupedItemPosition.Middle;
        }
        if (bl2) {
            return GroupedItemPosition.Last;
        }
        if (bl3) {
            return GroupedItemPosition.First;
        }
        return GroupedItemPosition.Single;
    }

    public final int getChildCount() {
        return this.parent.getChildCount();
    }

    public final View getChildAt(int n) {
        return this.parent.getChildAt(n);
    }

    public void refreshAll() {
        for (int i2 = 0; i2 < this.getChildCount(); ++i2) {
            this.updatePosition(this.getChildAt(i2), i2);
        }
    }

    /**
     * Returns the grouping's roundTop flag for grouped items. Such an item is treated as
     * standalone: it is forced to Single, and its neighbours do not join to it.
     */
    public final boolean isLastInGroup(View view) {
        return this.isGroupedItem(view) && ((GroupingProvider) view).getGrouping().roundTop;
    }

    public final boolean isGroupedItem(View view) {
        boolean bl = view instanceof GroupingProvider;
        boolean bl2 = false;
        if (bl) {
            bl = this.groupStyleResId != 0 || ((GroupingProvider) view).getGrouping().hasDrawables;
            bl2 = bl;
        }
        return bl2;
    }

    /**
     * Scans forward from n2 for the first visible child. If there is none, it scans backward from
     * n2 - 1. If no child is visible at all, nothing is updated.
     */
    public void updateNearestVisible(int n2) {
        int n;
        int n3;
        for (n3 = n2;n3 < this.getChildCount() && this.getChildAt(n3).getVisibility() != 0;++n3) {
        }
        if (n3 < this.getChildCount()) {
            this.updatePosition(this.getChildAt(n3), n3);
        } else {
            n = n2 - 1;
            while (n >= 0 && this.getChildAt(n).getVisibility() != 0) {
                --n;
            }
            if (n >= 0) {
                this.updatePosition(this.getChildAt(n), n);
            }
        }
    }

    public final void applyBackground(View view, GroupedItemStyle groupedItemStyle) {
        GroupedItemPosition groupedItemPosition = null;
        // A shared group style overwrites the item's style before the drawable is built.
        if (this.groupStyleResId != 0) {
            groupedItemStyle.init(view.getContext(), null, this.groupStyleResId);
        }
        Resources resources = this.parent.getResources();
        GroupOrientation groupOrientation = this.orientation;
        ViewParent viewParent = view.getParent();
        // The extra position passed to the drawable is the parent's own groupPosition, taken only
        // when the parent is a grouping provider with drawables; otherwise it is null.
        if (viewParent instanceof GroupingProvider) {
            GroupingProvider groupingProvider = (GroupingProvider)viewParent;
            if (groupingProvider.getGrouping().hasDrawables) {
                groupedItemPosition = groupingProvider.getGrouping().groupPosition;
            }
        }
        GroupedItemDrawable groupedItemDrawable = new GroupedItemDrawable(resources, groupedItemStyle, groupOrientation, groupedItemPosition);
        int visible = ViewVisibility.VISIBLE;
        view.setBackground(groupedItemDrawable);
    }

    public void updatePosition(View view, int n) {
        int n2 = this.getChildCount();
        // -1 selects the last child. For example, with 5 children n becomes 4.
        if (n == -1) {
            n = n2 - 1;
        }
        boolean bl = this.isGroupedItem(view);
        boolean bl2 = this.isLastInGroup(view);
        // nearest visible child before this one
        int previous;
        for (previous = n - 1; previous >= 0 && this.getChildAt(previous).getVisibility() != 0; --previous) {
        }
        boolean bl3;
        boolean bl4;
        if (previous >= 0) {
            View previousView = this.getChildAt(previous);
            bl3 = this.isGroupedItem(previousView);
            bl4 = this.isLastInGroup(previousView);
            // The previous item's position depends on this view, so it is recomputed from the
            // child before it and from whether this view can join.
            if (bl3 && !bl4) {
                GroupedItemStyle grouping = ((GroupingProvider)previousView).getGrouping();
                int beforePrevious;
                for (beforePrevious = previous - 1; beforePrevious >= 0 && this.getChildAt(beforePrevious).getVisibility() != 0; --beforePrevious) {
                }
                boolean bl5;
                boolean bl6;
                if (beforePrevious >= 0) {
                    View beforePreviousView = this.getChildAt(beforePrevious);
                    bl5 = this.isGroupedItem(beforePreviousView);
                    bl6 = this.isLastInGroup(beforePreviousView);
                } else {
                    bl6 = false;
                    bl5 = false;
                }
                grouping.groupPosition = this.computePosition(false, bl5 && !bl6, bl && !bl2);
                this.applyBackground(previousView, grouping);
            }
        } else {
            bl3 = false;
            bl4 = false;
        }
        // next child, skipping hidden grouped items
        int next;
        // Moving forward, only hidden grouped children are skipped. A non-grouped child stops the
        // scan even when it is hidden.
        for (next = n + 1; next < n2 && this.isGroupedItem(this.getChildAt(next)) && this.getChildAt(next).getVisibility() != 0; ++next) {
        }
        boolean bl7;
        boolean bl8;
        if (next < n2) {
            View nextView = this.getChildAt(next);
            bl7 = this.isGroupedItem(nextView);
            bl8 = this.isLastInGroup(nextView);
        } else {
            bl8 = false;
            bl7 = false;
        }
        if (bl) {
            GroupedItemStyle grouping = ((GroupingProvider)view).getGrouping();
            // Example: if visible grouped items A, B and C are all joinable, B gets Middle. If C
            // is hidden, B gets Last.
            grouping.groupPosition = this.computePosition(bl2, bl3 && !bl4, bl7 && !bl8);
            this.applyBackground(view, grouping);
            if (view instanceof GroupedItemHost) {
                ((GroupedItemHost)view).getGroupedItemLayoutManager().refreshAll();
            }
        }
    }

    public void setOrientation(int n) {
        // 1 maps to Vertical, and every other value maps to Horizontal.
        this.orientation = n == 1 ? GroupOrientation.Vertical : GroupOrientation.Horizontal;
    }

    public enum GroupOrientation {
        Vertical,
        Horizontal
    }
}
