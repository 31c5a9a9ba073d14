/*
 * Makes one wheel of a meter-reading picker from a single-column list backed by DialAdapter. The
 * picker listens to its own scrolling. When motion stops it finds the row in the middle of the
 * visible rows and snaps to it, and it records that position so getSelectedDigit can report the
 * digit. setDigit jumps to the copy of a digit that sits beside the adapter's centre offset. The
 * decimal wheel consumes every touch, so it stays on its starting position.
 */
package app.meter.dialpicker;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import au.com.koganenergy.android.app.R;

public class DialPicker extends ListView implements AbsListView.OnScrollListener {

    public static final String TAG = DialPicker.class.getSimpleName();

    /**
     * Shared by every picker: it is read from the dimension resource on the first getDialHeight
     * call and reused after that.
     */
    public static Integer cachedDialHeight;

    public boolean isDecimal;

    public DialAdapter adapter;
    /**
     * Stays -1 until a position is set, and the adapter maps -1 to digit 0.
     */
    public int selectedPosition = -1;
    public int itemHeight;
    public int itemWidth;
    /**
     * The selected row is placed this many pixels below the top edge, which is one third of the
     * dial height.
     */
    public int snapOffset;
    /**
     * Set when an idle snap begins, so that the scroll caused by the snap does not trigger another
     * snap. Cleared when a fling or touch scroll starts.
     */
    public boolean snapping;

    public DialPicker(Context context, boolean isDecimal) {
        super(context);
        this.isDecimal = isDecimal;
        adapter = new DialAdapter(getContext(), isDecimal);
        setAdapter(adapter);
        setDivider(null);
        setDividerHeight(0);

        // Measuring a spare tile with unspecified specs gives its natural size. onMeasure uses
        // that size as the default width.
        final DialDigitView tempView = new DialDigitView(getContext(), isDecimal);
        tempView.measure(0, 0);
        itemHeight = tempView.getMeasuredHeight();
        itemWidth = tempView.getMeasuredWidth();
        snapOffset = getDialHeight(getContext()) / 3;
        invalidate();

        if (isDecimal) {
            final int offsetToDecimal = 0;
            // The centre offset maps to digit 0, so the decimal wheel rests there.
            setSelectedPosition(adapter.centerOffset + offsetToDecimal);
            setScrollContainer(false);
        } else {
            setScrollContainer(true);
        }

        this.setOnScrollListener(this);
    }

    public static int getDialHeight(Context context) {
        if (cachedDialHeight == null) {
            cachedDialHeight = context.getResources().getDimensionPixelSize(R.dimen.meterDialHeight);
        }
        return cachedDialHeight;
    }

    private void setSelectedPosition(int newPosition) {
        String.format("Setting selected position=%d using offset=%d", newPosition, snapOffset);
        this.selectedPosition = newPosition;
        setSelectionFromTop(newPosition, snapOffset);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true marks every touch on the decimal wheel as handled without passing it to
        // the list, so the user can never scroll it.
        return isDecimal ? true : super.dispatchTouchEvent(ev);
    }

    public boolean getIsDecimal() {
        return isDecimal;
    }

    public int getSelectedDigit() {
        final int currentDigit = adapter.getDigitAt(selectedPosition);
        String.format("Getting selected digit=%d for position=%d", currentDigit, selectedPosition);
        return currentDigit;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The defaults are the tile width and the shared dial height. EXACTLY replaces them,
        // AT_MOST caps them, and UNSPECIFIED keeps them. For example, a default width of 120 under
        // AT_MOST 100 becomes 100.
        int newWidth = itemWidth;
        int newHeight = getDialHeight(getContext());

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            newWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            newWidth = Math.min(newWidth, widthSize);
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            newHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            newHeight = Math.min(newHeight, heightSize);
        }

        setMeasuredDimension(newWidth, newHeight);
        String.format("onMeasure(itemWidth=%d, itemHeight=%d, setting width=%d for %s,  height=%d for %s)", itemWidth, itemHeight,
                newWidth, MeasureSpec.toString(widthMode),newHeight, MeasureSpec.toString(heightMode));
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        String.format("onScroll(%d, %d, %d, %s)", firstVisibleItem, visibleItemCount, totalItemCount, view);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        String.format("onScrollStateChanged(%d, %s)", scrollState, view);

        switch(scrollState) {
            case SCROLL_STATE_IDLE:
                if (!snapping) {
                    snapping = true;

                    int firstVisible = getFirstVisiblePosition();
                    int lastVisible = getLastVisiblePosition();

                    // If the top item is mostly hidden above the top edge, skip it
                    final View view0 = getChildAt(0);
                    // Example: if the rows are 80 px tall and the top row's top is -50, then 50 px
                    // are hidden. That is more than 40, so counting starts at the next row.
                    if (view0.getTop() < 0) {
                        int topHangingPixels = Math.abs(view0.getTop());
                        if (topHangingPixels > view0.getHeight()/2) {
                            firstVisible++;
                        }
                    }

                    int range = lastVisible - firstVisible;

                    // Example: firstVisible 10 and lastVisible 14 give a range of 4 and a target
                    // of 12, the middle row.
                    final int targetPosition = firstVisible + range/2;
                    String.format("SNAPPING firstPos=%d(%d), lastPos=%d(%d), visibleItems=%d, centralPosition=%d, centralNumber=%d",
                            firstVisible, adapter.getBoxedItem(firstVisible), lastVisible, adapter.getBoxedItem(lastVisible),
                            range, targetPosition, adapter.getBoxedItem(targetPosition));

                    setSelectedPosition(targetPosition);
                }
                break;

            case SCROLL_STATE_FLING:
            case SCROLL_STATE_TOUCH_SCROLL:
                snapping = false;
                break;
        }
    }

    public void setDigit(int digit) {
        // Any value outside 0–9 wraps: -1 lands one row above the centre, which shows 9.
        final int initPosition = adapter.centerOffset + digit;
        setSelectedPosition(initPosition);
    }
}
