/*
 * Shows a DatePicker inside an AlertDialog with optional lower and upper date bounds, and reports
 * the picked date to an OnDateSetListener when the positive button is pressed. The dialog
 * registers itself as both the picker's change listener and the handler for both buttons. That way
 * onDateChanged updates the title as the date changes, and onClick either delivers the date or
 * cancels. The picked year, month and day are saved to and restored from the instance-state
 * bundle, so the selection survives recreation.
 */
package app.ui.product.item;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import au.com.koganenergy.android.app.R;

import java.util.Calendar;
import java.util.Date;

public class DateRangePickerDialog extends AlertDialog implements DialogInterface.OnClickListener, DatePicker.OnDateChangedListener {

    public final DatePicker datePicker;
    public final Calendar   currentCalendar;

    public final DatePickerDialog.OnDateSetListener onDateSetListener;

    public boolean titleShowsDefault = true;

    public Calendar minDateCalendar;
    public Calendar maxDateCalendar;

    /**
     * @param context        The context the dialog is to run in.
     * @param callBack       How the parent is notified that the date is set.
     * @param year           The initial year of the dialog.
     * @param monthOfYear    The initial month of the dialog.
     * @param dayOfMonth     The initial day of the dialog.
     * @param minDate        The minimum selectable date, or null.
     * @param maxDate        The maximum selectable date, or null.
     */
    public DateRangePickerDialog(Context context, DatePickerDialog.OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth, Date minDate, Date maxDate) {
        super(context, R.style.AlertDialog);

        onDateSetListener = callBack;
        currentCalendar = Calendar.getInstance();
        // getContext returns the context wrapped with the dialog style, so the inflated layout and
        // the button labels pick up that theme.
        final Context themeContext = getContext();

        LayoutInflater inflater = LayoutInflater.from(themeContext);
        View view = inflater.inflate(R.layout.date_picker_dialog, null);
        setView(view);
        setButton(BUTTON_POSITIVE, themeContext.getString(R.string.ok), this);
        setButton(BUTTON_NEGATIVE, themeContext.getString(R.string.cancel), this);

        datePicker = view.findViewById(R.id.datePicker);
        // Passing this as the listener sends every date change to onDateChanged; the month is
        // zero-based, as in Calendar.
        datePicker.init(year, monthOfYear, dayOfMonth, this);

        if (minDate != null) {
            minDateCalendar = Calendar.getInstance();
            minDateCalendar.setTime(minDate);
        }
        if (maxDate != null) {
            maxDateCalendar = Calendar.getInstance();
            maxDateCalendar.setTime(maxDate);
        }

        // A null bound leaves the picker's own limit in place.
        if (minDateCalendar != null) {
            datePicker.setMinDate(minDateCalendar.getTimeInMillis());
        }
        if (maxDateCalendar != null) {
            datePicker.setMaxDate(maxDateCalendar.getTimeInMillis());
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case BUTTON_POSITIVE:
                if (onDateSetListener != null) {
                    // The values are read from the picker at click time, not from currentCalendar,
                    // which is only updated while the calendar view is hidden.
                    onDateSetListener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                }
                break;
            case BUTTON_NEGATIVE:
                cancel();
                break;
        }
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        datePicker.init(year, monthOfYear, dayOfMonth, this);
        // Without the calendar view, the title mirrors the chosen date as abbreviated weekday,
        // date and year. With the calendar view shown, the title switches once to the start-date
        // prompt, and titleShowsDefault stops it from being set again on every later change.
        if (!datePicker.getCalendarViewShown()) {
            currentCalendar.set(Calendar.YEAR, year);
            currentCalendar.set(Calendar.MONTH, monthOfYear);
            currentCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            setTitle(DateUtils.formatDateTime(getContext(), currentCalendar.getTimeInMillis(),
                    DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE
                            | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_ABBREV_WEEKDAY));
            titleShowsDefault = true;

        } else if (titleShowsDefault) {
            titleShowsDefault = false;
            setTitle(R.string.annotation_setStartDate);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle inState) {
        super.onRestoreInstanceState(inState);
        // These keys match those written in onSaveInstanceState; a missing key reads as 0.
        final int year = inState.getInt("year");
        final int month = inState.getInt("month");
        final int day = inState.getInt("day");
        datePicker.init(year, month, day, this);
    }

    @Override
    public Bundle onSaveInstanceState() {
        final Bundle state = super.onSaveInstanceState();
        state.putInt("year", datePicker.getYear());
        state.putInt("month", datePicker.getMonth());
        state.putInt("day", datePicker.getDayOfMonth());
        return state;
    }
}
