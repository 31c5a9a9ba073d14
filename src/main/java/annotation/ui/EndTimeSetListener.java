/*
 * Callback from the custom TimePickerDialog that sets the hour and minute of the fragment's
 * endCalendar. It then refreshes the end time label, or resets the end from the start when the gap
 * is too small.
 */
package annotation.ui;

import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationFragment;

import app.core.constants.DateUtils2;

public final class EndTimeSetListener implements TimePickerDialog.TimeSetListener {
    public final AnnotationFragment fragment;

    public EndTimeSetListener(AnnotationFragment annotationFragment) {
        this.fragment = annotationFragment;
    }

    @Override
    public final void onTimeSet(int hourOfDay, int minute) {
        AnnotationFragment annotationFragment = this.fragment;
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and MINUTE; the date part of endCalendar is
        // left unchanged.
        annotationFragment.endCalendar.set(11, hourOfDay);
        annotationFragment.endCalendar.set(12, minute);
        // the end must stay at least 20 minutes after the start
        if (DateUtils2.minutesBetween(annotationFragment.startCalendar.getTime(), annotationFragment.endCalendar.getTime()) < 20) {
            annotationFragment.resetEndTimeFromStart();
        } else {
            annotationFragment.updateEndTimeText();
        }
    }
}
