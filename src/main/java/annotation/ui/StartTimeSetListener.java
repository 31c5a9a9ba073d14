/*
 * Callback from TimePickerDialog that sets the hour and minute of startCalendar and shows the new
 * time in lower case. It resets the end from the start when the end is less than 20 minutes later.
 */
package annotation.ui;

import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationFragment;

import app.core.constants.DateUtils2;

public final class StartTimeSetListener implements TimePickerDialog.TimeSetListener {
    public final AnnotationFragment fragment;

    public StartTimeSetListener(AnnotationFragment annotationFragment) {
        this.fragment = annotationFragment;
    }

    @Override
    public final void onTimeSet(int hourOfDay, int minute) {
        AnnotationFragment annotationFragment = this.fragment;
        annotationFragment.startCalendar.set(11, hourOfDay);
        annotationFragment.startCalendar.set(12, minute);
        annotationFragment.startTimeText.setText(DateUtils2.formatTime(annotationFragment.startCalendar.getTime()).toLowerCase());
        // Unlike the start date listener, this checks only the 20-minute minimum, not the 30-day
        // limit.
        if (DateUtils2.minutesBetween(annotationFragment.startCalendar.getTime(), annotationFragment.endCalendar.getTime()) < 20) {
            annotationFragment.resetEndTimeFromStart();
        }
    }
}
