/*
 * Date picker callback that writes the chosen date into the fragment's endCalendar and keeps the
 * time of day already stored there. It then shows the new date, or calls resetEndTimeFromStart
 * when the end is less than 20 minutes after startCalendar.
 */
package annotation.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationFragment;

import app.core.constants.DateUtils2;

public final class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final AnnotationFragment fragment;

    public EndDateSetListener(AnnotationFragment annotationFragment) {
        this.fragment = annotationFragment;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        AnnotationFragment annotationFragment = this.fragment;
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; the month arrives
        // zero-based from the picker.
        annotationFragment.endCalendar.set(1, year);
        annotationFragment.endCalendar.set(2, month);
        annotationFragment.endCalendar.set(5, dayOfMonth);
        // For example, a start at 10:00 and an end at 10:15 on the chosen day give 15 minutes, so
        // the end is reset instead of displayed.
        if (DateUtils2.minutesBetween(annotationFragment.startCalendar.getTime(), annotationFragment.endCalendar.getTime()) < 20) {
            annotationFragment.resetEndTimeFromStart();
        } else {
            annotationFragment.updateEndDateText();
        }
    }
}
