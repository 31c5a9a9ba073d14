/*
 * Draws a one-colour filled ring sized to the drawable's bounds. setBounds rebuilds the ring path
 * whenever the size changes, and draw paints that path moved to the bounds' top-left corner. The
 * intrinsic size comes from a dimension resource kept in a static field, and compact mode gives a
 * thicker ring set further inside the bounds.
 */
package app.ui.widget.usagecircle.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import au.com.koganenergy.android.app.R;

public class CirclePageDrawable extends Drawable {

    /**
     * Set by the first instance and reused by every later one, whatever Context they are given.
     */
    public static Integer pageWidth;

    public final boolean compact;
    public final Paint paint;
    public Path path;

    public int lastWidth = -1;
    public int lastHeight = -1;

    public CirclePageDrawable(Context context, boolean compact, int color) {
        this.compact = compact;

        // Page width is cached across instances
        if (pageWidth == null) {
            pageWidth = context.getResources().getDimensionPixelSize(R.dimen.circlePageWidthWidget);
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        // The path is built around the origin; shift it into the current bounds.
        int saveCount = canvas.save();
        canvas.translate(getBounds().left, getBounds().top);
        // path is null until setBounds has run, so bounds must be set before the first draw.
        canvas.drawPath(path, paint);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return pageWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return pageWidth;
    }

    @Override
    public int getMinimumWidth() {
        return pageWidth / 2;
    }

    @Override
    public int getMinimumHeight() {
        return pageWidth / 2;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);

        int width = right-left;
        int height = bottom-top;

        // lastWidth and lastHeight start at -1, so the first call with a non-negative size builds
        // the path.
        if (lastWidth != width || lastHeight != height) { // Avoid recreating the path if not needed.

            lastWidth = width;
            lastHeight = height;

            // Example for 108 by 100: 100 - 8 = 92, radius 46; compact gives inner 34.04 and outer
            // 41.4, otherwise outer 46 and inner 43.7.
            float minDimension = Math.min(width, height) - 8f;
            PointF circleCentre = new PointF(width / 2f, height / 2f);

            float radiusOuterExactFill;
            float radiusInnerExactFill;

            if (compact) {
                float radiusOuter = minDimension / 2;
                radiusInnerExactFill = radiusOuter * 0.74f;
                radiusOuterExactFill = radiusOuter * 0.9f;
            } else {
                radiusOuterExactFill = minDimension / 2;
                radiusInnerExactFill = radiusOuterExactFill * 0.95f;
            }

            path = new Path();
            // The circles run in opposite directions, so under the default winding fill the inner
            // one leaves a hole and only the ring is painted.
            path.addCircle(circleCentre.x, circleCentre.y, radiusInnerExactFill, Path.Direction.CW);
            path.addCircle(circleCentre.x, circleCentre.y, radiusOuterExactFill, Path.Direction.CCW);
        }
    }
}
