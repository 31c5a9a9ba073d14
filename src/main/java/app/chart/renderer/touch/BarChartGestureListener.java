/*
 * Turns the end of a chart gesture into a period selection. It maps the pixel centre of the bar
 * chart's content area to chart values through the left-axis transformer and rounds the x value.
 * It then passes the data object of the first bar entry at that x to the PeriodSelectionListener.
 * The lastPerformedGesture argument is not consulted, so the end of any gesture triggers the
 * lookup.
 */
package app.chart.renderer.touch;

import android.view.MotionEvent;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.ViewPortHandler;

import app.chart.listeners.BaseChartGestureListener;

/**
 * When a drag or fling of the bar chart ends, selects the period of the bar under the centre of
 * the viewport.
 */
public class BarChartGestureListener<T> extends BaseChartGestureListener {

    /**
     * Receives the entry's data object, cast to T without a check; entries must carry a T in their
     * data for the cast to hold.
     */
    public final PeriodSelectionListener<T> listener;

    public final ViewPortHandler viewPortHandler;

    public final BarChart chart;

    public BarChartGestureListener(PeriodSelectionListener<T> listener, ViewPortHandler viewPortHandler, BarChart chart) {
        this.listener = listener;
        this.viewPortHandler = viewPortHandler;
        this.chart = chart;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        BarData data = chart.getData();
        // Before any data is set there are no bars to match, so the handler returns at once.
        if (data == null) {
            return;
        }
        MPPointD centre = chart.getTransformer(YAxis.AxisDependency.LEFT)
                .getValuesByTouchPoint(viewPortHandler.getContentRect().centerX(), viewPortHandler.getContentRect().centerY());
        // Bars sit at whole x values, so the centre is rounded: a centre x of 4.6 becomes 5.0 and
        // matches the bar at x = 5. If no entry has that x and a non-null data object, nothing is
        // selected.
        float centreX = Math.round(centre.x);
        for (IBarDataSet dataSet : data.getDataSets()) {
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                Entry entry = dataSet.getEntryForIndex(i);
                if (entry.getX() == centreX && entry.getData() != null) {
                    listener.selectPeriod((T) entry.getData());
                    // Only the first match across all data sets is reported.
                    return;
                }
            }
        }
    }
}
