/*
 * Labels axis values as rounded whole numbers, so 2.6 shows as "3", but leaves exactly zero blank;
 * 0.4 still shows "0".
 */
package app.jalnetia;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class ZeroHidingAxisFormatter implements IAxisValueFormatter
{
    @Override
    public String getFormattedValue(float value, AxisBase axis)
    {
        String s = String.format("%.0f", value);
        return value == 0 ? "" : s;
    }
}
