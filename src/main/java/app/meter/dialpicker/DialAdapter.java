/*
 * Feeds a list an almost endless repeating run of digit tiles, so that a vertical list works as a
 * dial. Position p shows digit p mod 10. A view that was greyed while the parent was disabled is
 * rebuilt once the parent is enabled again.
 */
package app.meter.dialpicker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import au.com.koganenergy.android.app.R;

public class DialAdapter extends BaseAdapter {

    public static final int DIGITS[] = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };

    public final Context context;
    public final boolean isDecimal;
    public final int centerOffset;

    /**
     * Weak keys let views that are no longer in use drop out of the set without being removed by
     * hand.
     */
    private final Set<View> greyedViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    public DialAdapter(Context theContext, boolean isTheDecimal) {
        context = theContext;
        isDecimal = isTheDecimal;
        // Integer.MAX_VALUE/2 is 1073741823, whose digit is 3, so centerOffset is 1073741820. That
        // position near the middle shows digit 0 and leaves about a billion rows to scroll either
        // way.
        centerOffset = Integer.MAX_VALUE/2 - getDigitAt(Integer.MAX_VALUE/2);  // Ensure it starts on zero
    }

    public Integer getBoxedItem(int position) {
        return getDigitAt(position);
    }

    public int getDigitAt(int position) {
        final int result;
        // -1 is DialPicker's "nothing selected" value, and the % below would give a negative index
        // for it.
        if (position == -1) {
            result = 0;
        } else {
            result = DIGITS[position % DIGITS.length];
        }
        return result;
    }

    @Override
    public Object getItem(int i) {
        return getDigitAt(i);
    }

    @Override
    public long getItemId(int i) {
        return (Integer)getDigitAt(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DialDigitView result = (DialDigitView) view;
        // A greyed tile keeps its grey colour, so it is replaced by a new tile, which has the
        // normal colour, once the parent is enabled.
        if (result == null || (viewGroup.isEnabled() && greyedViews.remove(result))) {
            result = new DialDigitView(context, isDecimal);
        }
        result.setDigit(getDigitAt(i));
        if( !viewGroup.isEnabled() ) {
            result.setTextColor(result.getResources().getColor(R.color._9e9e9e));
            greyedViews.add(result);
        }
        return result;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }
}
