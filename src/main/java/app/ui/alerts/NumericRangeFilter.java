package app.ui.alerts;

import android.text.InputFilter;
import android.text.Spanned;

import app.analytics.AppUtilsKt;

public final class NumericRangeFilter implements InputFilter {
    private final int low;
    private final int high;

    public NumericRangeFilter(int low, int high) {
        this.low = low;
        this.high = high;
    }

    /**
     * Keeps the edit only when the existing text followed by the new input parses
     * to a number that passes the low..high range check; otherwise the input is dropped.
     */
    @Override
    public CharSequence filter(CharSequence source, int ignored1, int ignored2, Spanned dest, int ignored3, int ignored4) {
        try {
            // The source is appended after the whole of dest, ignoring the cursor and replaced
            // span. For example, dest "50" plus source "0" checks 500.
            if (AppUtilsKt.isBetween(Integer.parseInt("" + dest + source), low, high)) {
                return null;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Returning "" rejects the input. Text that overflows int or is not a number also ends
        // here.
        return "";
    }

}
