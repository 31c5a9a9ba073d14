/*
 * Scales a TextView's text size so its text fills the available width, kept between a minimum and
 * a maximum size. The attribute-set constructor reads the limits and an enable flag from the
 * view's styled attributes. The three autoSizeFor methods handle a new measure spec, a width
 * change and new text, and each does nothing unless enabled. All three lead into resizeText, which
 * remembers the last width and text so that a repeated call at the same width is skipped unless it
 * is forced.
 */
package app.ui.product.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.koganenergy.android.app.R;

import app.ui.util.ViewVisibility;

import app.AttrStyleables;

public class AutoSizeTextHelper {

    public final TextView textView;

    public boolean autoSizeEnabled = false;
    public int lastWidth = -1;
    public int minTextSize;
    public int maxTextSize;
    public String lastText = "";

    public AutoSizeTextHelper(TextView textView) {
        this.textView = textView;
    }

    public AutoSizeTextHelper(TextView textView, AttributeSet attrs) {
        this.textView = textView;

        if (attrs != null) {
            final Context context = textView.getContext();
            final TypedArray autoSizeTextView = context.obtainStyledAttributes(attrs, AttrStyleables.AutoSizeTextView);
            // With no attribute set, the minimum falls back to the tinyTextFontSize dimension. The
            // maximum defaults to Integer.MAX_VALUE, which means no ceiling until a layout height
            // supplies one.
            minTextSize = autoSizeTextView.getDimensionPixelSize(
                    R.styleable.AutoSizeTextView_minTextSize,
                    context.getResources().getDimensionPixelSize(R.dimen.tinyTextFontSize)
            );
            maxTextSize = autoSizeTextView.getDimensionPixelSize(
                    R.styleable.AutoSizeTextView_maxTextSize,
                    Integer.MAX_VALUE
            );
            autoSizeEnabled = autoSizeTextView.getBoolean(
                    R.styleable.AutoSizeTextView_autoSizeEnabled,
                    false
            );

            autoSizeTextView.recycle();
        }
    }

    /**
     * @return <code>true</code> if the text size was changed
     */
    public final boolean resizeText(String text, int availableWidth, boolean force) {
        // A width of zero or less, as before layout, never resizes; an unchanged width is skipped
        // unless force is set.
        if (availableWidth <= 0 || (!force && availableWidth == lastWidth)) {
            return false;
        }

        // lastWidth holds the raw width before padding is removed, so the guard above compares the
        // same kind of value each time.
        lastWidth = availableWidth;
        lastText  = text;

        availableWidth -= textView.getPaddingLeft() + textView.getPaddingRight();

        int maxTextSize = this.maxTextSize;

        final ViewGroup.LayoutParams params = textView.getLayoutParams();
        // A fixed, positive layout height smaller than the maximum becomes the ceiling for this
        // call.
        if (params != null && params.height > 0 && params.height < maxTextSize) {
            maxTextSize = params.height;
        }

        int textSize = ViewVisibility.VISIBLE;
        float fontSize = textView.getTextSize();
        // Size scales linearly with the measured width. For example, 500 px minus 20 px of padding
        // on each side leaves 460 px; text measuring 230 px at 40 px gives 80, then 70 after the
        // margin, then the clamp. Empty text measures 0, the division gives infinity and the cast
        // gives Integer.MAX_VALUE, so the size ends at the maximum.
        textSize = (int) Math.floor(availableWidth / textView.getPaint().measureText(text) * fontSize);
        // Keep a small margin below the exact fit.
        textSize -= 10;
        textSize = Math.min(textSize, maxTextSize);
        textSize = Math.max(textSize, minTextSize);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        return true;
    }

    public boolean autoSizeForMeasureSpec(int measureSpec) {
        if (autoSizeEnabled) {
            final int textViewWidth = View.MeasureSpec.getSize(measureSpec);
            return resizeText(textView.getText().toString(), textViewWidth, false);
        }
        return false;
    }

    public boolean autoSizeForWidthChange(int w, int oldw) {
        if (autoSizeEnabled && w != oldw) {
            return resizeText(textView.getText().toString(), w, false);
        }
        return false;
    }

    public boolean autoSizeForText(CharSequence text) {
        // This call is forced because the width has not changed; before layout getWidth is 0 and
        // the call returns false.
        if (autoSizeEnabled && !text.equals(lastText))
            return resizeText(text.toString(), textView.getWidth(), true);
        return false;
    }
}
