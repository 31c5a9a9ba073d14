// Stand-in for com.foound.widget.AmazingListView: a ListView that keeps a pinned section header drawn over its top.
package com.foound.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

import widget.list.SectionAdapter;

/**
 * Keeps a header view drawn over the top of the list. onMeasure sizes the header and onLayout
 * places it. configureHeaderView then finds the section of the first visible row through the
 * adapter's SectionIndexer. On a section's last row, it slides the header up and fades it as that
 * row leaves. dispatchDraw paints the header after the rows.
 */
public class AmazingListView extends ListView {
    private View mHeaderView;
    private boolean mHeaderViewVisible;
    private int mHeaderViewWidth;
    private int mHeaderViewHeight;
    private ListAdapter mAdapter;

    public AmazingListView(Context context) {
        super(context);
    }

    public AmazingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AmazingListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPinnedHeaderView(View view) {
        mHeaderView = view;
        if (mHeaderView != null) {
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    /** Keeps the sectioned adapter (not the header/footer wrapper) and lets it follow the scroll. */
    @Override
    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter;
        if (adapter instanceof AbsListView.OnScrollListener) {
            setOnScrollListener((AbsListView.OnScrollListener) adapter);
        }
        super.setAdapter(adapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderViewWidth = mHeaderView.getMeasuredWidth();
            mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView != null) {
            mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    /**
     * Shows the pinned header for the section of the first visible position, bound by the adapter.
     * On the last row of a section the header is pushed up by the next section's first row.
     */
    public void configureHeaderView(int position) {
        if (mHeaderView == null) return;
        ListAdapter adapter = mAdapter;
        if (!(adapter instanceof SectionIndexer) || position < 0 || position >= adapter.getCount()) {
            mHeaderViewVisible = false;
            return;
        }
        SectionIndexer indexer = (SectionIndexer) adapter;
        int section = indexer.getSectionForPosition(position);
        int nextSectionPosition = indexer.getPositionForSection(section + 1);
        int y = 0;
        int alpha = 255;
        if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
            View firstView = getChildAt(0);
            if (firstView != null) {
                int bottom = firstView.getBottom();
                y = bottom < mHeaderViewHeight ? bottom - mHeaderViewHeight : 0;
                if (mHeaderViewHeight > 0) {
                    alpha = 255 * (mHeaderViewHeight + y) / mHeaderViewHeight;
                }
            }
        }
        if (adapter instanceof SectionAdapter) {
            ((SectionAdapter) adapter).bindPinnedSection(mHeaderView, position, alpha);
        }
        if (mHeaderView.getTop() != y) {
            mHeaderView.layout(0, y, mHeaderViewWidth, mHeaderViewHeight + y);
        }
        mHeaderViewVisible = true;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderViewVisible) {
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }
}
