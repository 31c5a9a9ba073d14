/*
 * Draws one bar as two rectangles: a full-size background in backgroundBarColour and, over it, a
 * bar in barColour that rises from the bottom to yValue divided by scale of the view height. Set
 * yValue and scale before drawing; a NaN yValue draws nothing visible.
 */
package chart.bar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import kotlin.math.MathKt;

/**
 * Draws a single bar according to its y value and scale.
 */
public final class BarView extends View implements YValueTarget {
    /**
     * One Rect is reused for both rectangles in onDraw, so each draw overwrites all four edges
     * before use.
     */
    public final Rect barBounds = new Rect(0, 0, 0, 0);
    public final Paint paint = new Paint();
    public float yValue;
    public float scale;

    public int barColour;

    public int backgroundBarColour;
    public int horizontalMargin;

    public BarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        paint.setStyle(Paint.Style.FILL);
    }

    public float getScale() {
        return scale;
    }

    public float getYValue() {
        return yValue;
    }

    public final int getBarColour() {
        return barColour;
    }

    public final void setBarColour(int barColour) {
        this.barColour = barColour;
    }

    public final int getBackgroundBarColour() {
        return backgroundBarColour;
    }

    public final void setBackgroundBarColour(int backgroundBarColour) {
        this.backgroundBarColour = backgroundBarColour;
    }

    public final void setHorizontalMargin(int margin) {
        this.horizontalMargin = margin;
    }

    public final int getHorizontalMargin() {
        return horizontalMargin;
    }

    /**
     * Calculates the height of the value bar.
     * @return Height of value bar in absolute pixels.
     */
    private int getBarHeight() {
        // If yValue and scale are both 0 the ratio is NaN and the height is 0; otherwise, with
        // yValue 30, scale 120 and height 200, the bar is 0.25 * 200 = 50 pixels.
        float value = getYValue() / getScale();
        return !Float.isNaN(value) ? MathKt.roundToInt(value * getHeight()) : 0;
    }

    /**
     * Calculates the height for the background bar.
     * @return Height of background bar in absolute pixels.
     */
    private int getBackgroundBarHeight() {
        // Gives the top edge of the value bar; with a 200-pixel view and a 50-pixel bar this is
        // 150.
        return getHeight() - getBarHeight();
    }

    @Override
    public void setYValue(float value) {
        yValue = value;
    }

    public void setScale(float value) {
        scale = value;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A NaN yValue means no data, so the view is left transparent.
        if (Float.isNaN(getYValue())) {
            canvas.drawColor(Color.TRANSPARENT);
            return;
        }
        paint.setColor(backgroundBarColour);
        barBounds.top = 0;
        barBounds.left = 0;
        barBounds.right = getWidth();
        // Background plus bar height always sums to getHeight(), so the background fills the whole
        // view.
        barBounds.bottom = this.getBackgroundBarHeight() + getBarHeight();
        canvas.drawRect(barBounds, paint);
        paint.setColor(barColour);
        // The value bar is narrowed by horizontalMargin on each side, leaving the background
        // visible at its edges.
        barBounds.left = barBounds.left + horizontalMargin;
        barBounds.right = getWidth() - horizontalMargin;
        // A yValue above scale makes the background height negative, so the bar top lies above the
        // view and the bar fills it.
        barBounds.top = this.getBackgroundBarHeight();
        barBounds.bottom = this.getBackgroundBarHeight() + getBarHeight();
        canvas.drawRect(barBounds, paint);
    }

}
