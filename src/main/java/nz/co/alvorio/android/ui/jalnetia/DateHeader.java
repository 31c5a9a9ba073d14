package nz.co.alvorio.android.ui.jalnetia;

import android.widget.TextView;

import java.util.Date;

import app.core.constants.DateUtils2;

/**
 * The smart tariff screen's header line, showing the day of the period in view.
 */
public final class DateHeader {
    public final TextView textView;

    public DateHeader(TextView textView) {
        this.textView = textView;
    }

    public void showDate(Date date) {
        textView.setText(DateUtils2.formatWeekdayDate(date));
    }
}
