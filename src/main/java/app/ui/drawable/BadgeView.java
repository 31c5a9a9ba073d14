/*
 * Navigation drawer arrow drawable that also paints a badge: a red circle near the top-right of
 * its bounds with optional centred white bold text. The badge is drawn over the arrow unless
 * showBadge is false.
 */
package app.ui.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

public class BadgeView extends DrawerArrowDrawable {
    public Paint backgroundPaint;
    public Paint textPaint;
    public String text;
    public boolean showBadge = true;

    public BadgeView(Context context) {
        super(context);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.RED);
        backgroundPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Text size is 40% of the drawable's intrinsic height; a height of 24 px gives 9.6 px
        // text.
        textPaint.setTextSize(getIntrinsicHeight() * 0.4f);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!showBadge)
            return;

        Rect bounds = getBounds();
        // Badge center as a fraction of the bounds
        float cx = bounds.width() * 0.8f;
        float cy = bounds.height() * 0.2f;
        // The radius is 40% of the width. For 100 by 100 bounds the centre is at (80, 20) with
        // radius 40, so the circle reaches past the top and right edges.
        float r = bounds.width() * 0.4f;

        // Draw red background
        canvas.drawCircle(cx, cy, r, backgroundPaint);

        // Draw text centered
        if (text != null && !text.isEmpty()) {
            Rect textBounds = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            // drawText takes the baseline, so adding half the measured text height moves the text
            // down to sit about centred on cy.
            canvas.drawText(text, cx, cy + (textBounds.height() / 2), textPaint);
        }
    }
}
