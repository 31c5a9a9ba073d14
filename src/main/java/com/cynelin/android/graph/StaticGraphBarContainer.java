package com.cynelin.android.graph;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import chart.bar.view.BarView;

/**
 * Row of a StaticGraph's bars: one equally wide BarView per bar of the adapter, all drawn against
 * the same scale.
 */
public class StaticGraphBarContainer extends LinearLayout {
    private StaticGraphViewAdapter adapter;
    private int spacing;
    private float scale;

    public StaticGraphBarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public StaticGraphViewAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(StaticGraphViewAdapter adapter) {
        this.adapter = adapter;
    }

    public int getSpacing() {
        return spacing;
    }

    /** Space between neighbouring bars, split evenly over each bar's two sides. */
    public void setSpacing(int spacing) {
        this.spacing = spacing;
        for (int i = 0; i < getChildCount(); i++) {
            ((BarView) getChildAt(i)).setHorizontalMargin(spacing / 2);
        }
        invalidateBars();
    }

    public float getScale() {
        return scale;
    }

    /** The y value that fills a bar's full height. */
    public void setScale(float scale) {
        this.scale = scale;
        for (int i = 0; i < getChildCount(); i++) {
            ((BarView) getChildAt(i)).setScale(scale);
        }
        invalidateBars();
    }

    /** Makes one bar per bar of the adapter (none without one), colours them and binds their values. */
    public void updateBars(StaticGraphViewAdapter adapter, int barColour, int backgroundColour) {
        int count = adapter != null ? adapter.getBarCount() : 0;
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < count) {
            addView(new BarView(getContext(), null), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        for (int i = 0; i < count; i++) {
            BarView bar = (BarView) getChildAt(i);
            bar.setBarColour(barColour);
            bar.setBackgroundBarColour(backgroundColour);
            bar.setHorizontalMargin(spacing / 2);
            bar.setScale(scale);
            adapter.bindBar(bar, i);
        }
        invalidateBars();
    }

    private void invalidateBars() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }
}
