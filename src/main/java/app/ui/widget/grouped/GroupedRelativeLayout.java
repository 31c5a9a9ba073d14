/*
 * Base RelativeLayout that inflates a given layout into itself and makes the whole group behave as
 * one clickable item. Clicks on every descendant are routed to onClick, which calls performClick
 * only while the layout is enabled. A disabled layout intercepts all touches, so its children
 * receive none. It also holds a GroupedItemStyle read from attributes and reports each visibility
 * change to a GroupedItemHost parent.
 */
package app.ui.widget.grouped;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.ui.product.item.GroupingProvider;
import app.ui.product.item.GroupedItemHost;
import app.ui.grouped.GroupedItemStyle;

public abstract class GroupedRelativeLayout extends RelativeLayout implements View.OnClickListener, GroupingProvider
{

    public GroupedItemStyle grouping;

    public final String tag = GroupedRelativeLayout.class.getSimpleName();

    public GroupedRelativeLayout(Context context, AttributeSet attrs, int layoutId)
    {
        super(context, attrs);
        init(layoutId, attrs);
    }

    public GroupedRelativeLayout(Context context, int layoutId)
    {
        super(context);
        init(layoutId, (AttributeSet)null);
    }

    public static final void setClickListenerRecursively(ViewGroup parent, View.OnClickListener listener)
    {
        // Each group takes on its children's pressed states and becomes focusable and clickable,
        // so the whole tree highlights as one item.
        parent.setAddStatesFromChildren(true);
        parent.setFocusable(true);
        parent.setClickable(true);
        for(int i = 0; i < parent.getChildCount(); i++)
        {
            View child = parent.getChildAt(i);
            child.setOnClickListener(listener);
            if(child instanceof ViewGroup)
                setClickListenerRecursively((ViewGroup)child, listener);
        }

    }

    public final void init(int layoutId, AttributeSet attrs)
    {
        grouping = new GroupedItemStyle(getContext(), attrs);
        LayoutInflater.from(getContext()).inflate(layoutId, this);
        // Skipped in the layout editor, so preview rendering installs no listeners.
        if(!isInEditMode())
        {
            GroupedRelativeLayout groupedrelativelayout = this;
            setClickListenerRecursively(groupedrelativelayout, groupedrelativelayout);
        }
    }

    public boolean dispatchKeyEvent(KeyEvent event)
    {
        event.getKeyCode();
        // releasing the D-pad centre key acts as a click
        if(event.getAction() == 1 && event.getKeyCode() == 23)
        {
            // Returning true consumes the key release so it does not reach the children.
            performClick();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public GroupedItemStyle getGrouping()
    {
        return grouping;
    }

    public void onClick(View v)
    {
        v.getClass().getSimpleName();
        if(isEnabled())
            performClick();
    }

    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // Intercepting while disabled keeps touches away from the children's click listeners.
        if(!isEnabled())
            return true;
        else
            return super.onInterceptTouchEvent(ev);
    }

    public void setGrouping(GroupedItemStyle grouping)
    {
        this.grouping = grouping;
    }

    public void setVisibility(int visibility)
    {
        // The old visibility is read before the change so the host receives both the old and the
        // new value.
        int prev = getVisibility();
        super.setVisibility(visibility);
        if(getParent() instanceof GroupedItemHost)
            ((GroupedItemHost)getParent()).bindGroupedItem(this, prev, visibility);
    }
}
