// Stand-in for com.foound.widget.AmazingListView: a ListView that keeps a pinned section header drawn over its top.
package com.foound.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

public class AmazingListView extends ListView {
    private View mHeaderView;
    private boolean mHeaderViewVisible;
    private int mHeaderViewWidth;
    private int mHeaderViewHeight;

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
     * Shows the pinned header for the section of the first visible position. On the last row of a
     * section the header is pushed up by the next section's first row.
     */
    public void configureHeaderView(int position) {
        if (mHeaderView == null) return;
        ListAdapter adapter = getAdapter();
        if (!(adapter instanceof SectionIndexer) || position < 0 || adapter.getCount() == 0) {
            mHeaderViewVisible = false;
            return;
        }
        SectionIndexer indexer = (SectionIndexer) adapter;
        int section = indexer.getSectionForPosition(position);
        int nextSectionPosition = indexer.getPositionForSection(section + 1);
        int y = 0;
        if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
            View firstView = getChildAt(0);
            if (firstView != null) {
                int bottom = firstView.getBottom();
                y = bottom < mHeaderViewHeight ? bottom - mHeaderViewHeight : 0;
            }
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
