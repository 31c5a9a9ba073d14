/*
 * Keeps a start and end angle and implements CircleWidthBuilder in the form of a Drawable,
 * mirroring CircleSegment. Its private accessors use the same names as CircleSegment's
 * animatedAngles and animatedEndAngle properties, so an ObjectAnimator could target either class
 * by name. It reports itself as translucent and ignores colour filters.
 */
package nz.co.alvorio.android.ui.widget.usagecircle.supporting;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.widget.usagecircle.drawing.CircleWidthBuilder;

/**
 * Unfinished {@link Drawable} version of {@link CircleSegment}
 */
public class CircleSegmentDrawable extends Drawable implements CircleWidthBuilder
{

    public float startAngle;
    public float endAngle;

    @Override
    public void draw(@NonNull Canvas canvas)
    {
        // The save and restore pair keeps any clip from carrying over to later drawing on the same
        // canvas.
        canvas.save();
        canvas.clipPath(null);
        canvas.drawPath(null, null);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha)
    {
        int transparentColor = Color.argb(alpha, Color.red(0), Color.green(0), Color.blue(0));
        throw new NullPointerException();
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom)
    {
        super.setBounds(left, top, right, bottom);
        throw new NullPointerException();
    }

    @Override
    public int getIntrinsicWidth()
    {
        throw new NullPointerException();
    }

    @Override
    public int getIntrinsicHeight()
    {
        throw new NullPointerException();
    }

    @Override
    public int getMinimumWidth()
    {
        throw new NullPointerException();
    }

    @Override
    public int getMinimumHeight()
    {
        throw new NullPointerException();
    }

    @Override
    public int getOpacity()
    {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter)
    {
        //Do nothing
    }

    //region Animation
    @Keep
    private void setAnimatedStartAngle(float startAngle)
    {
        this.startAngle = startAngle;

        throw new NullPointerException();
    }

    @Keep
    private void setAnimatedEndAngle(float angle)
    {
        // The truncated int is what gets compared, and 360 is subtracted at most once. For
        // example, 400 is stored as 40 and 800 as 440, while 360.9 truncates to 360, is not
        // greater than 360, and is kept as 360.9.
        int angleInt = (int) angle;

        if (angleInt > 360)
        {
            this.endAngle = angle - 360;
        }else
        {
            this.endAngle = angle;
        }

        throw new NullPointerException();
    }

    private float getAnimatedEndAngle()
    {
        return endAngle;
    }

    /**
     * Returns itself so builder calls can chain, and leaves endAngle unchanged.
     */
    @Override
    public CircleWidthBuilder setEndPercent(float endPercentage)
    {
        return this;
    }

    private float getAnimatedStartAngle()
    {
        return startAngle;
    }

    private void setAnimatedAngles(PointF angles) {
        this.startAngle = angles.x;
        this.endAngle = angles.y;

        throw new NullPointerException();
    }
    /**
     * Packs the start angle as x and the end angle as y in a new PointF, the same layout
     * AngleEvaluator interpolates.
     */
    private PointF getAnimatedAngles()
    {
        return new PointF(startAngle, endAngle);
    }

    //endregion
}
