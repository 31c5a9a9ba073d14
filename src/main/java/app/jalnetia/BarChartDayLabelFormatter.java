/*
 * Labels a bar chart's x axis with one-letter weekday initials and leaves the first and last
 * margin positions blank. The weekday comes from the rounded x value shifted by startDayOffset and
 * margin.
 */
package app.jalnetia;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class BarChartDayLabelFormatter implements IAxisValueFormatter
{
    public BarChart chart;
    /**
     * Stays 0 unless it is assigned after construction.
     */
    public int startDayOffset;
    public int margin;

    public BarChartDayLabelFormatter(BarChart chart, int margin)
    {
        this.chart = chart;
        this.margin = margin;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis)
    {
        // Positions outside [margin, entryCount - margin) get no label. With margin 1, offset 0
        // and 9 entries, values 0 and 8 are blank, and value 2 gives day 1, which is "M".
        if ((value < margin) || (value >= ((BarData) chart.getData()).getEntryCount() - margin))
        {
            return "";
        }
        // Weekday initial of the bar, counted from startDayOffset; 0 and 6 both give "S"
        int day = (Math.round(value) + startDayOffset - margin) % 7;
        switch (day)
        {
            case 1:
                return "M";
            case 2:
                return "T";
            case 3:
                return "W";
            case 4:
                return "T";
            case 5:
                return "F";
        }

        return "S";
    }
}
