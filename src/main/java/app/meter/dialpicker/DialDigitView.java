/*
 * Draws one dial tile as centred text whose background and colour depend on whether it belongs to
 * the decimal column. Decimal tiles always show ".0" and ignore setDigit, while other tiles show
 * the digit they are given.
 */
package app.meter.dialpicker;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.ui.widget.overrides.TextView;

public class DialDigitView extends TextView {

    public final boolean isDecimal;

    public DialDigitView(Context context, boolean isDecimal) {
        super(context, null, R.style.SemiboldFontHighEmphasis);
        setGravity(Gravity.CENTER);

        this.isDecimal = isDecimal;
        if (isDecimal) {
            setBackgroundResource(R.drawable.bkg_meter_picker_decimal);
            setTextColor(getResources().getColor(R.color._515151));
            setText(".0");
        } else {
            setBackgroundResource(R.drawable.bkg_meter_picker_tile);
            setTextColor(getResources().getColor(R.color._ffffff));
        }
        // getDimension already returns pixels, so the size is applied in raw pixel units.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.titleThree));
    }

    public void setDigit(int digit) {
        if (!isDecimal) {
            setText(String.valueOf(digit));
        }
    }
}
