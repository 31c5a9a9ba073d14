/*
 * Builds a row of DialPicker wheels for entering a meter reading digit by digit. setMeter sizes
 * the row from the register's numDials and then fills it from the register's formatted estimate.
 * Each build adds one extra DialPicker, flagged true, after the digit dials. The other methods
 * treat the last child as that trailing dial and skip it, so they work over childCount minus one
 * digit dials, with the leftmost dial as the most significant.
 */
package nz.co.alvorio.android.ui.meter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.model.MeterRegister;

import app.meter.dialpicker.DialPicker;

public class MeterDialTumbler extends RelativeLayout {

    public static final String TAG = MeterDialTumbler.class.getSimpleName();

    /**
     * Holds the digit dials followed by the single trailing dial; the other methods index into it
     * directly.
     */
    public final LinearLayout digitsLayout;

    public MeterDialTumbler(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.widget_meter_dial_tumbler, this);

        digitsLayout = (LinearLayout) findViewById(R.id.meterDialTumbler_layout);
    }

    private void setDialCount(int dialCount) {
        // Clearing first means a second setMeter replaces the row instead of adding to it. For
        // example, a dialCount of 5 always leaves 6 children.
        digitsLayout.removeAllViews();
        int dialHeight = DialPicker.getDialHeight(getContext());
        for (int x = 0; x < dialCount; x++) {
            digitsLayout.addView(new DialPicker(getContext(), false), new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dialHeight));
        }
        // Add the trailing dial at the end
        digitsLayout.addView(new DialPicker(getContext(), true), new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dialHeight));
    }

    public String getReading() {
        StringBuilder stringBuilder = new StringBuilder();
        // With 6 children this reads 5 digits. With no children numDials is -1, the loop never
        // runs and null comes back.
        int numDials = digitsLayout.getChildCount() - 1;
        for (int x = 0; x < numDials; x++) {
            DialPicker dialPicker = (DialPicker) digitsLayout.getChildAt(x);
            String.format("Getting digit at index=%d", x);
            stringBuilder.append(dialPicker.getSelectedDigit());
        }

        // Returns null, not an empty string, when there are no digit dials.
        return stringBuilder.length() == 0 ? null : stringBuilder.toString();
    }

    public void setAllDigitsEnabled(boolean enabled) {
        // The minus one leaves the trailing dial out of enabling and disabling.
        int numChildren = digitsLayout.getChildCount() - 1;
        for (int index = 0; index < numChildren; index++) {
            DialPicker dialPicker = (DialPicker) digitsLayout.getChildAt(index);
            dialPicker.setEnabled(enabled);
        }
    }

    public void setDigitsEnabled(int numDigits) {
        int numChildren = digitsLayout.getChildCount() - 1;
        for (int index = 0; index < numChildren; index++) {
            // Dials are counted from the right. With 5 dials and numDigits 2, index 0 maps to
            // child 4 and index 1 to child 3, which are enabled, while children 2, 1 and 0 are
            // disabled. A numDigits of 0 disables them all, and any value of 5 or more enables
            // them all.
            DialPicker dialPicker = (DialPicker) digitsLayout.getChildAt(numChildren - 1 - index);
            // Enable dials in descending order from the RHS (Least Significant Digit)
            dialPicker.setEnabled(index < numDigits);
        }
    }

    /**
     * Set the meter to interact with. Used to set up the right number of digits, and to auto
     * populate them from estimate data
     * @param meterRegister meter register to get the data from
     */
    public void setMeter(MeterRegister meterRegister) {
        // The dial count must be set first, because setReading sizes its loop from the child
        // count.
        setDialCount(meterRegister.numDials);
        setReading(meterRegister.getFormattedEstimatedValue());
    }

    public void setReading(String reading) {
        // reading needs at least one decimal character per digit dial. Fewer characters make
        // substring throw StringIndexOutOfBoundsException, a non-digit makes parseInt throw
        // NumberFormatException, and any extra characters are ignored. For example, "01234" on 5
        // dials sets 0, 1, 2, 3, 4 from left to right.
        int dialCount = digitsLayout.getChildCount() - 1;
        for (int index = 0; index < dialCount; index++) {
            DialPicker dialPicker = (DialPicker) digitsLayout.getChildAt(index);
            String digit = reading.substring(index, index + 1);
            String.format("Applying digit %s for position %d", digit, index);
            dialPicker.setDigit(Integer.parseInt(digit));
        }
    }
}
