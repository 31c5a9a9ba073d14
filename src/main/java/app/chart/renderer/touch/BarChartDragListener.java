/*
 * Handles dragging and fling deceleration for a bar chart, and snaps the horizontal translation to
 * whole steps of the content width divided by visibleBarCount. On each animation frame,
 * computeScroll decays the fling velocity by the chart's friction coefficient and moves a virtual
 * touch point by that velocity times the elapsed time. It feeds that point to performDrag as a
 * synthetic move event, so a fling takes the same path as a finger drag. performDrag always
 * rebuilds the matrix from savedMatrix, using the total offset from touchStartPoint. The fling
 * ends once the velocity falls below the threshold, or once the data x value at pixel (0, 0) stays
 * the same between frames.
 */
package app.chart.renderer.touch;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Utils;

/**
 * Custom touch listener for the draggable chart
 */
@SuppressWarnings("rawtypes")
public class BarChartDragListener extends BaseChartTouchListener {
    public static final String TAG = BarChartDragListener.class.getSimpleName();

    /**
     * Snap step width in pixels. It is null until the first performDrag, which fills it in. For
     * example, a content width of 300 px with visibleBarCount 3 gives 100 px.
     */
    public Float snapStep = null;

    public Double lastXValue;

    /**
     * Read only when snapStep is first computed, so it must be set before the first drag. With 0,
     * the step becomes infinite and every horizontal translation snaps to 0.
     */
    public int visibleBarCount = 1;

    public BarChartDragListener(BarLineChartBase<? extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>> chart,
                                Matrix touchMatrix,
                                float dragTriggerDist) {
        super(chart, touchMatrix, dragTriggerDist);
    }

    /**
     * The fling keeps running while either velocity component is at least this large.
     */
    private static final double ENOUGH_VELOCITY_THRESHOLD = 0.01;

    @Override
    public void computeScroll() {
        // Zero velocity on both axes means no fling is in progress.
        if (decelerationVelocity.x == 0.0f && decelerationVelocity.y == 0.0f) {
            return; // no scrolling
        }
        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        // Multiplying by the friction coefficient every frame makes the speed decay geometrically.
        // With a coefficient of 0.9, a velocity of 1000 becomes 900, then 810.
        decelerationVelocity.x *= ((BarLineChartBase) mChart).getDragDecelerationFrictionCoef();
        decelerationVelocity.y *= ((BarLineChartBase) mChart).getDragDecelerationFrictionCoef();
        // Elapsed seconds since the last frame, times the velocity, gives this frame's distance.
        final float timeInterval = (float)(currentTime - decelerationLastTime) / 1000f;
        final float distanceX = decelerationVelocity.x * timeInterval;
        final float distanceY = decelerationVelocity.y * timeInterval;
        decelerationCurrentPoint.x += distanceX;
        decelerationCurrentPoint.y += distanceY;
        // The synthetic move event at the advanced point lets performDrag treat the fling like a
        // drag. It is recycled at the end of this method.
        final MotionEvent event = MotionEvent.obtain(currentTime, currentTime,
                MotionEvent.ACTION_MOVE, decelerationCurrentPoint.x, decelerationCurrentPoint.y, 0);
        performDrag(event);
        // Applies the new matrix to the viewport without invalidating; each branch below requests
        // its own redraw.
        matrix = ((BarLineChartBase) mChart).getViewPortHandler().refresh(matrix, mChart, false);
        decelerationLastTime = currentTime;
        decelerationLastTime = currentTime;

        // The data value under the top-left pixel serves as a progress marker for detecting a
        // stalled fling.
        final MPPointD values = ((BarLineChartBase) mChart).getTransformer(
                        YAxis.AxisDependency.LEFT)
                .getValuesByTouchPoint(0f, 0f);
        final float[] points = new float[2];
        points[0] = new Float(values.x);
        points[1] = new Float(values.y);

        ((BarLineChartBase) mChart).getTransformer(YAxis.AxisDependency.LEFT).getPixelToValueMatrix().mapPoints(
                points);
        matrix.mapPoints(points);
        String.format("X locatin (graph coord): %.1f, (offscreen pixel coords) " +
                        "%.2f", values.x,
                points[0]);

        final double xValue = values.x;

        // The fling stops when both velocity components are below the threshold, or when the x
        // value matches the previous frame's value exactly.
        if (!(Math.abs(decelerationVelocity.x) >= ENOUGH_VELOCITY_THRESHOLD ||
                Math.abs(decelerationVelocity.y) >= ENOUGH_VELOCITY_THRESHOLD) ||
                (lastXValue != null &&
                lastXValue == xValue)) {
            // the movement has settled: recalculate the offsets, redraw and end the gesture
            ((BarLineChartBase) mChart).calculateOffsets();
            ((BarLineChartBase) mChart).postInvalidate();

            // The gesture listener is optional, and it receives the last gesture type along with
            // the synthetic event.
            if (((BarLineChartBase) mChart).getOnChartGestureListener() != null) {
                ((BarLineChartBase) mChart).getOnChartGestureListener().onChartGestureEnd(event,
                        mLastGesture);
            }

            stopDeceleration();
        } else {
            // still moving: keep animating and remember the current x value
            Utils.postInvalidateOnAnimation(mChart);
            lastXValue = values.x;
        }
        // Returns the obtained event to the pool, in both branches.
        event.recycle();
    }

    @Override
    public void performDrag(MotionEvent event) {
        mLastGesture = ChartTouchListener.ChartGesture.DRAG;
        // Starting from savedMatrix makes each move apply the total offset from the touch start,
        // rather than adding to the previous move.
        matrix.set(savedMatrix);
        final OnChartGestureListener listener = ((BarLineChartBase) mChart).getOnChartGestureListener();
        float totalTranslationX;
        float totalTranslationY;
        // On inverted axes, a horizontal bar chart flips the x offset and other charts flip the y
        // offset.
        if (inverted()) {
            if (mChart instanceof HorizontalBarChart) {
                totalTranslationX = -(event.getX() - touchStartPoint.x);
                totalTranslationY = event.getY() - touchStartPoint.y;
            } else {
                totalTranslationX = event.getX() - touchStartPoint.x;
                totalTranslationY = -(event.getY() - touchStartPoint.y);
            }
        } else {
            totalTranslationX = event.getX() - touchStartPoint.x;
            totalTranslationY = event.getY() - touchStartPoint.y;
        }

        // Computed only once, so later changes to the content width or to visibleBarCount are not
        // picked up.
        if (snapStep == null) {
            snapStep = ((BarLineChartBase<?>)mChart).getViewPortHandler().contentWidth()
                    / visibleBarCount;
        }
        // snap the horizontal translation to whole steps
        totalTranslationX -= totalTranslationX % snapStep;

        // The snap truncates toward zero, because Java's remainder keeps the sign. With a step of
        // 100, 250 px becomes 200 and -250 becomes -200, while the vertical offset is not snapped.
        matrix.postTranslate(totalTranslationX, totalTranslationY);

        if (listener != null) {
            // The listener receives the snapped x offset, not the raw finger offset.
            listener.onChartTranslate(event, totalTranslationX, totalTranslationY);
        }
    }
}
