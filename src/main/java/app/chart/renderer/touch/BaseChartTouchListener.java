/*
 * Drives dragging of a bar-line chart by hand. Each touch sequence saves a copy of the touch
 * matrix on ACTION_DOWN, and movement counts as a drag only after it passes a dp threshold. From
 * then on the matrix is rebuilt from that copy plus the total finger offset. On release, a fast
 * enough drag stores its velocity, position and time as deceleration state and schedules a redraw.
 * Every event ends by passing the matrix through the viewport handler, which limits it and writes
 * the limited result back.
 */
package app.chart.renderer.touch;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.utils.Utils;

/**
 * Drag and fling handling for a bar-line chart: the touch matrix follows the finger, and a fling
 * keeps it moving with decaying velocity through computeScroll.
 */
@SuppressWarnings("rawtypes")
public class BaseChartTouchListener extends ChartTouchListener<BarLineChartBase<? extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>> {

    /**
     * The chart's touch matrix, passed in by the caller; it is reassigned after every event to the
     * matrix the viewport handler returns.
     */
    public Matrix matrix;

    /**
     * Copy of the touch matrix taken at ACTION_DOWN; every drag step starts again from it, so
     * offsets never build up across MOVE events.
     */
    public Matrix savedMatrix = new Matrix();

    public PointF touchStartPoint = new PointF();

    public PointF decelerationCurrentPoint = new PointF();

    public PointF decelerationVelocity = new PointF();

    public long decelerationLastTime;

    /**
     * In pixels: the constructor converts the dp argument, so 8 dp on a screen of density 2.0
     * becomes 16 px.
     */
    public float dragTriggerDist;

    /**
     * Obtained on the first event of a gesture, then recycled and set to null on ACTION_UP or
     * ACTION_CANCEL.
     */
    public VelocityTracker velocityTracker;

    /**
     * False until the finger moves past dragTriggerDist on either axis; reset on every down, up
     * and cancel.
     */
    public boolean dragging;

    public BaseChartTouchListener(BarLineChartBase<? extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>> chart,
                                  Matrix touchMatrix,
                                  float dragTriggerDistance) {
        super(chart);
        this.matrix = touchMatrix;
        this.dragTriggerDist = Utils.convertDpToPixel(dragTriggerDistance);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startAction(event);
                // Zeroing the velocity here means a new touch stops any fling still in progress.
                stopDeceleration();
                savedMatrix.set(matrix);
                touchStartPoint.set(event.getX(), event.getY());
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Once dragging, the parent is told not to intercept, so a scrolling container
                    // that holds the chart cannot take over the gesture mid-drag.
                    if (mChart.getParent() != null) {
                        mChart.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    performDrag(event);
                } else if (Math.abs(event.getX() - touchStartPoint.x) > dragTriggerDist
                        || Math.abs(event.getY() - touchStartPoint.y) > dragTriggerDist) {
                    // The move that crosses the threshold only starts the drag; translation begins
                    // on the next MOVE, measured from the down point. With a 16 px threshold and
                    // moves at 20 px then 25 px, the first drawn shift is therefore 25 px.
                    dragging = true;
                    mLastGesture = ChartTouchListener.ChartGesture.DRAG;
                }
                break;
            case MotionEvent.ACTION_UP:
                int maxFlingVelocity = ViewConfiguration.get(mChart.getContext()).getScaledMaximumFlingVelocity();
                int minFlingVelocity = ViewConfiguration.get(mChart.getContext()).getScaledMinimumFlingVelocity();
                // Velocity is in pixels per second (units of 1000 ms), capped at the platform's
                // maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocityX = velocityTracker.getXVelocity();
                float velocityY = velocityTracker.getYVelocity();
                // A fling starts only after a real drag, and only if either axis exceeds the
                // minimum fling speed; a tap or a slow release leaves the deceleration velocity at
                // zero.
                if (dragging && (Math.abs(velocityX) > minFlingVelocity || Math.abs(velocityY) > minFlingVelocity)) {
                    stopDeceleration();
                    decelerationLastTime = AnimationUtils.currentAnimationTimeMillis();
                    decelerationCurrentPoint.set(event.getX(), event.getY());
                    decelerationVelocity.set(velocityX, velocityY);
                    Utils.postInvalidateOnAnimation(mChart);
                }
                dragging = false;
                // The tracker is recycled and cleared so the next ACTION_DOWN obtains a fresh one.
                velocityTracker.recycle();
                velocityTracker = null;
                if (mChart.getParent() != null) {
                    mChart.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // endAction reports the gesture end to the chart's gesture listener, which is
                // where a listener such as BarChartGestureListener reads the settled position.
                endAction(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                if (mChart.getParent() != null) {
                    mChart.getParent().requestDisallowInterceptTouchEvent(false);
                }
                endAction(event);
                break;
            default:
                break;
        }

        // Runs after every event, including down and cancel. refresh copies the matrix into the
        // viewport, limits translation and scale to the chart's bounds and returns the matrix with
        // the limited values, so the next drag starts from a position the chart can show.
        matrix = ((BarLineChartBase) mChart).getViewPortHandler().refresh(matrix, mChart, true);
        // Every event is consumed, including those that never become a drag.
        return true;
    }

    /**
     * Moves the matrix by the distance from the touch start point.
     */
    public void performDrag(MotionEvent event) {
        mLastGesture = ChartTouchListener.ChartGesture.DRAG;
        // Resetting to the copy before translating makes the shift absolute: a finger 30 px right
        // of its down point always gives a 30 px shift, however many MOVE events came between.
        matrix.set(savedMatrix);
        OnChartGestureListener listener = ((BarLineChartBase) mChart).getOnChartGestureListener();
        float dX = event.getX() - touchStartPoint.x;
        float dY = event.getY() - touchStartPoint.y;
        // With an inverted left axis the y direction is reversed, so dY is negated to keep the
        // content under the finger.
        if (inverted()) {
            dY = -dY;
        }
        matrix.postTranslate(dX, dY);
        if (listener != null) {
            // The listener receives the total offset from the down point, not the change since the
            // last move.
            listener.onChartTranslate(event, dX, dY);
        }
    }

    /**
     * Whether the chart's left axis runs inverted, which flips vertical drags.
     */
    public boolean inverted() {
        return ((BarLineChartBase<?>) mChart).getAxis(YAxis.AxisDependency.LEFT).isInverted();
    }

    public void stopDeceleration() {
        // Only the velocity is cleared; the stored point and time stay as they were until the next
        // fling sets them.
        decelerationVelocity.set(0f, 0f);
    }
}
