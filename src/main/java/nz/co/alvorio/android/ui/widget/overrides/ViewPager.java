/*
 * Extends the androidx view pager so that swiping and key paging can be turned off, either by an
 * XML attribute or by setAllowSwipe.
 */
package nz.co.alvorio.android.ui.widget.overrides;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.client.shared.base.StyleableWidgets;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public boolean swipeEnabled = true;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        /* Load attributes */
        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(
                    attrs, StyleableWidgets.viewPagerAttrs);

            // Index 0 of viewPagerAttrs; swiping stays on when it is absent.
            swipeEnabled = a.getBoolean(0, true);

            a.recycle();
        }
    }

    public int getCount() {
        // A pager with no adapter counts 0 pages.
        return getAdapter() != null ? getAdapter().getCount() : 0;
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        // When swiping is off, the short-circuit means the superclass never sees the event and
        // false is returned, so it is not consumed.
        return swipeEnabled && super.executeKeyEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onTouchEvent(ev);
    }

    @SuppressWarnings("unused")
	public void setAllowSwipe(boolean value) {
        this.swipeEnabled = value;
    }
}
