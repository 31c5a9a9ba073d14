/*
 * Draws one line of text with a Paint configured from a theme text appearance, and sizes itself to
 * that text. The themed constructor reads size, colour, minimum width and typeface, stores the
 * text and sets the bounds to the intrinsic size. draw then places the text inside those bounds
 * according to the paint's alignment, with the baseline taken from the bottom edge.
 */
package app.ui.product.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.ui.text.FontManager;

/**
 * Simple drawable which handles common text drawing requirements.
 */

public class TextDrawable extends Drawable {
    @SuppressWarnings("unused")
    public static final String TAG = TextDrawable.class.getSimpleName();

    public Paint paint;
    public String text = null;

    public int minWidth;

    public TextDrawable() {
        paint = new Paint();
        paint.setAntiAlias(true);
        minWidth = 0;
    }

    public TextDrawable(Context context,  int themeAttr, String text, FontManager fontManager) {
        paint = new Paint();
        paint.setAntiAlias(true);
        minWidth = 0;
        // Any failure while reading the appearance keeps the anti-aliased default paint, and the
        // text and bounds are still set below.
        try {
            // The order of this array fixes the indices used below: 0 size, 1 style, 2 colour, 3
            // minimum width, 4 font family.
            TypedArray appearance = context.obtainStyledAttributes(themeAttr, new int[]{android.R.attr.textSize, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.minWidth, R.attr.fontFamily});

            // 16 px is the fallback text size when the appearance has none.
            paint.setTextSize(appearance.getDimension(0, 16));
            paint.setColor(appearance.getColor(2, context.getColor(au.com.koganenergy.android.app.R.color._757575)));
            minWidth = appearance.getDimensionPixelSize(3, 0);
            String fontFamily = appearance.getString(4);

            if (fontFamily == null) {
                // The text style is read only when no font family is given; a family is resolved
                // through the font manager instead.
                paint.setTypeface(Typeface.defaultFromStyle(appearance.getInt(1, Typeface.NORMAL)));
            } else {
                Typeface typeface = fontManager.findTypeface(fontFamily, au.com.koganenergy.android.app.R.style.TextAppearance);
                paint.setTypeface(typeface);
            }

            appearance.recycle();
        } catch (Exception e) {
            // Keep the default paint settings.
        }

        this.text = text;
        // Bounds are set after the text is stored because the intrinsic width measures that text.
        // Later changes to the text or paint do not resize the bounds.
        setBounds(0, 0, getIntrinsicWidth(), getIntrinsicHeight());
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (text != null) {
            Rect bounds = getBounds();
            float x = 0;
            switch (paint.getTextAlign()) {
                case LEFT:
                    x = bounds.left;
                    break;
                case CENTER:
                    x = bounds.exactCenterX();
                    break;
                case RIGHT:
                    x = bounds.right;
                    break;
            }
            // The baseline sits one descent above the bottom so descenders end at the edge; for
            // example, bottom 40 with descent 8 gives baseline 32.
            int y = (int) (getBounds().bottom - paint.descent());
            canvas.drawText(text, x, y, paint);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) paint.getFontSpacing();
    }

    @Override
    public int getIntrinsicWidth() {
        // For example, text measuring 30 px with minWidth 48 reports 48, and null text reports
        // minWidth.
        return Math.max(text == null ? 0 : (int) paint.measureText(text), minWidth);
    }

    @Override
    public void setAlpha(int i) {
        paint.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
