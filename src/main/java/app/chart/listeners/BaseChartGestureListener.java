/*
 * Gives every chart gesture callback an empty body, so a subclass overrides only the gestures it
 * handles and any other gesture is ignored.
 */
package app.chart.listeners;

import android.view.MotionEvent;

import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

/**
 * Being abstract, it cannot be attached to a chart directly; a concrete subclass must be created
 * to receive gestures.
 */
public abstract class BaseChartGestureListener<T extends OnChartGestureListener> implements OnChartGestureListener {
  @Override public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
  }

  @Override public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
  }

  @Override public void onChartLongPressed(MotionEvent me) {
  }

  @Override public void onChartDoubleTapped(MotionEvent me) {
  }

  @Override public void onChartSingleTapped(MotionEvent me) {
  }

  /**
   * Gets both the starting and the ending touch event of the fling, plus its velocity on each
   * axis.
   */
  @Override
  public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
  }

  @Override public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
  }

  @Override public void onChartTranslate(MotionEvent me, float dX, float dY) {
  }
}
