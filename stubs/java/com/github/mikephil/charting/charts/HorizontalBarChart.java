// Stand-in for MPAndroidChart's HorizontalBarChart (a bar chart whose bars grow to the right).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.utils.Transformer;

public class HorizontalBarChart extends BarChart {
    private final RectF mHorizontalRect = new RectF();

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The x values run along the vertical axis and the y values along the horizontal one. */
    @Override
    protected void prepareValuePxMatrix() {
        mRightAxisTransformer.prepareMatrixValuePx(mAxisRight.mAxisMinimum, mAxisRight.mAxisRange, mXAxis.mAxisRange, mXAxis.mAxisMinimum);
        mLeftAxisTransformer.prepareMatrixValuePx(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisRange, mXAxis.mAxisRange, mXAxis.mAxisMinimum);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            super.onDraw(canvas);
            return;
        }
        // With data present only the clipped bars are drawn, with no axis lines, grid lines or
        // labels, which MPAndroidChart's horizontal bar chart does draw.
        int clipRestoreCount = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        drawData(canvas);
        canvas.restoreToCount(clipRestoreCount);
    }

    @Override
    protected void drawBar(Canvas canvas, Transformer trans, float x, float halfWidth, float yFrom, float yTo) {
        mHorizontalRect.set(yFrom, x + halfWidth, yTo, x - halfWidth);
        trans.rectValueToPixel(mHorizontalRect);
        canvas.drawRect(mHorizontalRect, mBarPaint);
    }
}
