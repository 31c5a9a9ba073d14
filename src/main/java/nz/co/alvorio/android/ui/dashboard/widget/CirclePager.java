/*
 * A MultiViewPager that accepts only a UsageCircleAdapter and returns its pages typed as
 * UsageCircle.
 */
package nz.co.alvorio.android.ui.dashboard.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;

import app.ui.usage.UsageCircleAdapter;

import nz.co.alvorio.android.ui.widget.MultiViewPager;
import nz.co.alvorio.android.ui.widget.usagecircle.UsageCircle;

public class CirclePager extends MultiViewPager {
    public CirclePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public UsageCircle getPageObject(int position) {
        // With no adapter wrapper yet this returns null; otherwise it returns the wrapper's cached
        // item for the position, cast to UsageCircle.
        DelegatingAdapter adapterWrapper = this.adapterWrapper;
        return (UsageCircle) (adapterWrapper == null ? null : adapterWrapper
                .getCachedItem(position));
    }

    @Override public void setAdapter(PagerAdapter adapter) {
        // Any other adapter, including null, throws ClassCastException, which keeps the
        // UsageCircle casts in this class valid.
        if (adapter instanceof UsageCircleAdapter) {
            super.setAdapter(adapter);
        } else {
            throw new ClassCastException("Pager must be a CirclePagerAdapter");
        }
    }

    @Override public UsageCircle getCurrentPage() {
        return (UsageCircle) super.getCurrentPage();
    }
}
