/*
 * Date picker callback that moves startCalendar to the chosen date and updates the start date
 * label. It then calls resetEndTimeFromStart when the end is less than 20 minutes after the start
 * or more than 30 days after it.
 */
package annotation.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationFragment;

import app.core.constants.DateUtils2;

public final class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final AnnotationFragment fragment;

    public StartDateSetListener(AnnotationFragment annotationFragment) {
        this.fragment = annotationFragment;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        AnnotationFragment annotationFragment = this.fragment;
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; the hour and minute of the
        // start are kept.
        annotationFragment.startCalendar.set(1, year);
        annotationFragment.startCalendar.set(2, month);
        annotationFragment.startCalendar.set(5, dayOfMonth);
        annotationFragment.startDateText.setText(DateUtils2.formatLongDate(annotationFragment.startCalendar.getTime()));
        // For example, an end on 31 March with the start moved to 1 February is more than 30 days
        // apart, so the end is reset; a start of 1 March with an end of 5 March keeps the end.
        if (DateUtils2.minutesBetween(annotationFragment.startCalendar.getTime(), annotationFragment.endCalendar.getTime()) < 20 || DateUtils2.daysBetween(annotationFragment.startCalendar.getTime(), annotationFragment.endCalendar.getTime()) > 30) {
            annotationFragment.resetEndTimeFromStart();
        }
    }
}
