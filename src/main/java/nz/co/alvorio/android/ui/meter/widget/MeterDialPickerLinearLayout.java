package nz.co.alvorio.android.ui.meter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Gives every child an equal share of the available width, whatever the orientation.
 */
public class MeterDialPickerLinearLayout extends LinearLayout {

    public static final String TAG = MeterDialPickerLinearLayout.class.getSimpleName();

    public MeterDialPickerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        // With no children the default measuring applies; this also keeps the division below from
        // dividing by zero.
        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Figure out how big to make the child views.
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // For example 302px across 4 children gives 75px each; integer division drops the 2px
        // remainder. The parent's mode is passed on unchanged.
        int childWidthMeasureSpec =
                MeasureSpec.makeMeasureSpec(widthSpecSize / childCount, widthSpecMode);
        int childHeightMeasureSpec =
                MeasureSpec.makeMeasureSpec(heightSpecSize, heightSpecMode);
        View child;
        // Running totals used to calculate the dimension of this LinearLayout
        int totalWidth = 0;
        int totalHeight = 0;

        // Measure each child...
        for (int i=0 ; i < childCount ; i++) {
            child = getChildAt(i);
            // Measure child.
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            // Update the width and height.
            if (getOrientation() == LinearLayout.HORIZONTAL) {
                totalWidth += child.getMeasuredWidth();
                totalHeight = Math.max(totalHeight, child.getMeasuredHeight());
            } else {
                totalWidth = Math.max(totalWidth, child.getMeasuredWidth());
                totalHeight += child.getMeasuredHeight();
            }
        }

        // Resolve sizes against the specs. If layout_width or layout_height are
        // set as wrap_content, the width and height will equal that of totalWidth
        // and totalHeight, capped at the available size. If match_parent they will
        // equal the full size available.
        int parentWidth = widthSpecSize;
        int parentHeight = heightSpecSize;
        if (widthSpecMode != MeasureSpec.EXACTLY) {
            if (widthSpecMode == MeasureSpec.AT_MOST) {
                parentWidth = Math.min(totalWidth, widthSpecSize);
            } else {
                // UNSPECIFIED sets no limit, so the children's total is used as is.
                parentWidth = totalWidth;
            }
        }
        if (heightSpecMode != MeasureSpec.EXACTLY) {
            if (heightSpecMode == MeasureSpec.AT_MOST) {
                parentHeight = Math.min(totalHeight, heightSpecSize);
            } else {
                parentHeight = totalHeight;
            }
        }
        setMeasuredDimension(parentWidth, parentHeight);
        String.format("childCount=%d, setting width=%d for %s,  height=%d for %s",
                getChildCount(),
                getMeasuredWidth(), MeasureSpec.toString(widthSpecMode),
                getMeasuredHeight(), MeasureSpec.toString(heightSpecMode));
    }
}
