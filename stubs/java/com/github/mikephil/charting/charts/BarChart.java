// Stand-in for MPAndroidChart's BarChart (draws vertical, optionally stacked bars).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;

/**
 * Bars are filled through the left-axis transformer for every set, with no value labels or
 * highlights, whereas MPAndroidChart uses each set's own axis transformer and also draws value
 * labels.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean mFitBars = false;
    protected final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBarRect = new RectF();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void calcMinMax() {
        float barWidth = mData.getBarWidth();
        if (mFitBars) {
            mXAxis.calculate(mData.getXMin() - barWidth / 2f, mData.getXMax() + barWidth / 2f);
        } else {
            mXAxis.calculate(mData.getXMin(), mData.getXMax());
        }
        // Both y axes get the range of all data sets here, whereas MPAndroidChart gives each axis
        // only the range of the sets bound to it.
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    /** Widens the x range by half a bar at each end so the outer bars are fully shown. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    @Override
    protected void drawData(Canvas canvas) {
        Transformer trans = getTransformer(YAxis.AxisDependency.LEFT);
        float halfWidth = mData.getBarWidth() / 2f;
        mBarPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] vals = e.getYVals();
                if (vals == null) {
                    mBarPaint.setColor(set.getColor(i));
                    drawBar(canvas, trans, e.getX(), halfWidth, Math.min(0f, e.getY()), Math.max(0f, e.getY()));
                    continue;
                }
                // stacked: positive values pile up from zero, negative ones down from zero
                float posY = 0f;
                float negY = 0f;
                for (int k = 0; k < vals.length; k++) {
                    float v = vals[k];
                    float from;
                    float to;
                    if (v >= 0f) {
                        from = posY;
                        to = posY + v;
                        posY = to;
                    } else {
                        from = negY + v;
                        to = negY;
                        negY = from;
                    }
                    if (from == to) continue;
                    mBarPaint.setColor(set.getColor(k));
                    drawBar(canvas, trans, e.getX(), halfWidth, from, to);
                }
            }
        }
    }

    protected void drawBar(Canvas canvas, Transformer trans, float x, float halfWidth, float yFrom, float yTo) {
        mBarRect.set(x - halfWidth, yTo, x + halfWidth, yFrom);
        trans.rectValueToPixel(mBarRect);
        canvas.drawRect(mBarRect, mBarPaint);
    }
}
