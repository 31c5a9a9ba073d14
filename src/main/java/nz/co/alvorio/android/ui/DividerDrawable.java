/*
 * Drawable that draws one straight line along a chosen edge of its bounds, with a given color and
 * stroke width. setAlpha replaces the alpha of the paint color and keeps its RGB. The color filter
 * is ignored, and the drawable always reports itself as translucent.
 */
package nz.co.alvorio.android.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DividerDrawable extends Drawable {

    public enum Orientation {
        TOP, LEFT, BOTTOM, RIGHT
    }

    public final Orientation orientation;
    public final Paint paint;

    public DividerDrawable(Orientation orientation, int color, int width) {
        this.orientation = orientation;
        this.paint = new Paint();
        this.paint.setColor(color);
        // The stroke is centred on the edge, so half its width lies outside the bounds and may be
        // clipped.
        this.paint.setStrokeWidth(width);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        switch (orientation) {
            case TOP:
                canvas.drawLine(bounds.left, bounds.top, bounds.right, bounds.top, paint);
                break;
            case LEFT:
                canvas.drawLine(bounds.left, bounds.top, bounds.left, bounds.bottom, paint);
                break;
            case BOTTOM:
                canvas.drawLine(bounds.left, bounds.bottom, bounds.right, bounds.bottom, paint);
                break;
            case RIGHT:
                canvas.drawLine(bounds.right, bounds.top, bounds.right, bounds.bottom, paint);
                break;
        }
    }

    @Override
    public void setAlpha(int alpha) {
        int color = paint.getColor();
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // The alpha is replaced, not multiplied: color 0xFF336699 with alpha 128 becomes
        // 0x80336699.
        alpha =  Color.argb(alpha, red, green, blue);
        paint.setColor(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        // Reported as translucent regardless of the paint's actual alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
