/*
 * AlertDialog with three NumberPickers for a 12-hour clock: hours shown as 1..12, minutes in steps
 * of minuteInterval, and am/pm. The constructor turns a 24-hour time into picker positions. The
 * Done button turns them back and passes a 24-hour hour and a minute to the TimeSetListener.
 */
package annotation.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import au.com.koganenergy.android.app.R;

public class TimePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {
    public NumberPicker amPmPicker;
    public NumberPicker hourPicker;
    public TimeSetListener listener;
    public NumberPicker minutePicker;
    public int minuteInterval;

    public TimePickerDialog(Context context, int hour, int minute, int minuteInterval, String title, TimeSetListener listener) {
        super(context, R.style.AlertDialog);
        this.listener = listener;
        this.minuteInterval = minuteInterval;
        View contentView = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.annotation_time_picker, null);
        this.hourPicker = (NumberPicker) contentView.findViewById(R.id.hours);
        this.hourPicker.setMinValue(0);
        this.hourPicker.setMaxValue(11);
        this.hourPicker.setDisplayedValues(HOURS);
        // Hours 0..11 and 12..23 both fold to 0..11, then one is subtracted because index 0 shows
        // "1"; for example, 14:00 gives 2 - 1 = 1, shown as "2".
        this.hourPicker.setValue((hour >= 12 ? hour - 12 : hour) - 1);
        this.minutePicker = (NumberPicker) contentView.findViewById(R.id.minutes);
        this.minutePicker.setMinValue(0);
        // The minute picker gets 60 / minuteInterval slots: an interval of 15 gives the four
        // entries 00, 15, 30 and 45. An interval of 0 throws ArithmeticException here.
        int length = 60 / minuteInterval;
        this.minutePicker.setMaxValue(length - 1);
        String[] minutes = new String[length];
        int minute2 = 0;
        for (int i = 0; i < length && minute2 < 60; i++) {
            minutes[i] = String.format("%02d", Integer.valueOf(minute2));
            minute2 += minuteInterval;
        }
        this.minutePicker.setDisplayedValues(minutes);
        // Integer division rounds the minute down to its slot: 37 with an interval of 15 gives
        // index 2, shown as 30.
        this.minutePicker.setValue(minute / minuteInterval);
        this.amPmPicker = (NumberPicker) contentView.findViewById(R.id.amPm);
        this.amPmPicker.setMinValue(0);
        this.amPmPicker.setMaxValue(AM_PM.length - 1);
        this.amPmPicker.setDisplayedValues(AM_PM);
        // Index 0 (am) is used for hours before 12, and index 1 (pm) for hour 12 and later.
        this.amPmPicker.setValue(hour < 12 ? 0 : 1);
        setView(contentView);
        setTitle(title);
        // -1 is BUTTON_POSITIVE, and the dialog itself handles the click in onClick below.
        setButton(-1, getContext().getString(R.string.done), this);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        // For example, index 1 ("2") with pm gives (2 % 12) + 12 = 14, while index 11 ("12") gives
        // 0 with am and 12 with pm.
        if (which == -1) {
            // hour picker values 0..11 show "1".."12"; convert back to a 24-hour value
            this.listener.onTimeSet(((this.hourPicker.getValue() + 1) % 12) + (this.amPmPicker.getValue() != 1 ? 0 : 12), this.minutePicker.getValue() * this.minuteInterval);
        }
    }

    /**
     * Display labels only: picker index i shows HOURS[i], which is hour i + 1.
     */
    public static final String[] HOURS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
    public static final String[] AM_PM = {"am", "pm"};

    public interface TimeSetListener {
        void onTimeSet(int hour, int minute);
    }
}
