/*
 * Customises the bar chart's x axis. The axis values become every whole number across the visible
 * range, and the axis line pass also draws dividers, a highlight column and a pointer. The
 * highlight column is one bar wide, with the bar width taken as the content width divided by
 * barCount. It is centred on the content area, so it stays in the middle while the bars scroll
 * underneath it. A small downward triangle at the bottom edge of the chart marks the same centre.
 */
package app.jalnetia;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import au.com.koganenergy.android.app.R;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Objects;

public class IndicatorXAxisRenderer extends XAxisRenderer {
    public final Context context;
    public final BarChart chart;
    public final int barCount;
    public AxisDataSource dataSource;

    /**
     * The interface declares no methods, but computeAxisValues still requires the instance to be
     * castable to JalneTiaNoOpCallback.
     */
    public interface AxisDataSource {

    }

    public IndicatorXAxisRenderer(Context context,
                                  BarChart chart,
                                  ViewPortHandler viewPortHandler,
                                  XAxis xAxis,
                                  Transformer trans,
                                  int barCount,
                                  AxisDataSource dataSource) {
        super(viewPortHandler, xAxis, trans);
        this.context = context;
        this.chart = chart;
        this.barCount = barCount;
        this.dataSource = dataSource;
    }

    @Override
    public void computeAxisValues(float min, float max) {
        // Requires dataSource to be a non-null JalneTiaAxisDataSource: null throws
        // NullPointerException, any other type throws ClassCastException.
        Objects.requireNonNull((JalneTiaNoOpCallback) dataSource);
        // one entry for every whole x value from min up to max + 1
        final int start = (int) min;
        // Casting truncates toward zero. For example, min 2.3 and max 6.8 give start 2, end 7 and
        // n 5, and the array then holds the six values 2 through 7, because the loop includes end.
        final int end = (int) (max + 1);
        final int n = end - start;
        float[] entries = null;
        // When n is zero or negative, as with min 3 and max 1, the result is an empty entry array.
        if (n > 0) {
            entries = new float[n + 1];
            int i = 0;
            for (int k = start; k <= end; k++) {
                entries[i] = k;
                i++;
            }
        }
        if (entries == null) {
            entries = new float[0];
        }
        // The same array serves as both the centred and the plain entries. computeSize then
        // measures the labels for these entries.
        mAxis.mCenteredEntries = entries;
        mAxis.mEntries = entries;
        mAxis.mEntryCount = entries.length;
        computeSize();
    }

    @Override
    public void renderAxisLine(Canvas c) {
        super.renderAxisLine(c);
        Paint paint = new Paint();

        // Bar width example: a content width of 300 px with barCount 5 gives a 60 px column.
        float barWidth = (mViewPortHandler.contentRight() - mViewPortHandler.contentLeft()) / barCount;
        float chartWidth = mViewPortHandler.contentRight() - mViewPortHandler.contentLeft();
        float centreX = chartWidth / 2 + mViewPortHandler.contentLeft();
        // Pixel y of the value 0 on the left axis, which is where the column starts and the first
        // divider is drawn.
        float zeroLine = (float)chart.getTransformer(YAxis.AxisDependency.LEFT)
                .getPixelForValues(0, 0).y;
        // Leaves a 10 px band at the bottom, made of a 1 px divider above a 9 px background strip.
        float lineTop = mViewPortHandler.getChartHeight() - 10;

        paint.setColor(context.getColor(R.color.divider));
        c.drawRect(0, zeroLine, mViewPortHandler.getChartWidth(), zeroLine + 1, paint);
        c.drawRect(0, lineTop, mViewPortHandler.getChartWidth(),
                mViewPortHandler.getChartHeight() - 9, paint);
        // The background strip covers anything drawn in the last 9 px. It is painted before the
        // triangle so the pointer stays visible on top.
        paint.setColor(context.getColor(R.color.regular_background));
        c.drawRect(0, mViewPortHandler.getChartHeight() - 9, mViewPortHandler.getChartWidth(), mViewPortHandler.getChartHeight(), paint);

        paint.setColor(context.getColor(R.color.indicator));
        // The column is drawn after the zero-line divider, so it covers that divider across its
        // own width.
        c.drawRect(centreX - barWidth / 2,
                zeroLine,
                centreX + barWidth / 2,
                lineTop,
                paint);

        // A triangle with a 20 px base on lineTop, pointing down to the bottom of the chart and
        // filled with the indicator colour.
        Path triangle = new Path();
        triangle.moveTo(centreX - 10, lineTop);
        triangle.lineTo(centreX, mViewPortHandler.getChartHeight());
        triangle.lineTo(centreX + 10, lineTop);
        triangle.lineTo(centreX - 10, lineTop);
        triangle.close();
        c.drawPath(triangle, paint);
    }
}
