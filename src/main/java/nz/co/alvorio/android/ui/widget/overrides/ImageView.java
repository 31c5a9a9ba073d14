/*
 * An image view that, when the scaleHeight attribute is on, sets its layout height from its width
 * and the drawable's intrinsic aspect ratio. The height is recomputed when a new image is set and
 * when a match-parent layout pass brings a new non-zero width, and the flag is kept across saved
 * state.
 */
package nz.co.alvorio.android.ui.widget.overrides;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import app.client.android.common.AttrStyleables;

public class ImageView extends android.widget.ImageView {

    public boolean scaleHeight = false;
    /**
     * Width seen in the previous layout pass, so the height is only recomputed when the width
     * changes.
     */
    public int lastWidth;

    public ImageView(Context context) {
        super(context);
        readAttributes(null);
    }

    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public final void readAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray styles = getContext().obtainStyledAttributes(attrs, AttrStyleables.ImageView);

        this.scaleHeight = styles.getBoolean(0, false);

        styles.recycle();
    }

    public final void adjustHeight(int width, boolean isSync) {
        if (this.scaleHeight) {
            Drawable drawable = getDrawable();

            if (drawable != null && getWidth() != 0) {
                // Example: a 200 by 100 intrinsic image at width 600 gives a ratio of 0.5 and a
                // layout height of 300.
                double aspectRatio = (double) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();

                getLayoutParams().height = (int) (width * aspectRatio);

                // From onLayout no further layout is requested; from the image setters one is, so
                // the new height is applied.
                if (!isSync) {
                    requestLayout();
                }

                invalidate();
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;

        if (width != 0 && lastWidth != width) {
            if (getLayoutParams() != null && getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
                adjustHeight(width, true);
            }
        }

        lastWidth = width;
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            Parcelable parcelable = bundle.getParcelable("viewState");
            super.onRestoreInstanceState(parcelable);
            scaleHeight = bundle.getBoolean("scaleHeight");
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle save = new Bundle();
        save.putParcelable("viewState", super.onSaveInstanceState());
        save.putBoolean("scaleHeight", scaleHeight);
        return save;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);

        // Before the first layout getWidth is 0, so nothing changes here; for a match-parent width
        // the next layout with a non-zero width applies the height instead.
        adjustHeight(getWidth(), false);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);

        adjustHeight(getWidth(), false);
    }
}
