/*
 * Handles the create-annotation button on the daily usage screen. It logs the tap, picks a start
 * time, and launches AnnotationActivity with action "create_action", the time under
 * "arg_start_date" and request code 1. The start time is the current moment when no daily usages
 * are loaded; otherwise it is the centred graph bar's day.
 */
package app.ui.dailyusage.controls;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Calendar;
import java.util.Date;

import nz.co.alvorio.android.ui.dailyusage.DailyUsageFragment;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationActivity;

import app.presenter2.DailyUsagePresenter;

public final class CreateAnnotationClickListener implements View.OnClickListener {

    public final DailyUsageFragment dailyUsageFragment;

    public CreateAnnotationClickListener(DailyUsageFragment dailyUsageFragment) {
        this.dailyUsageFragment = dailyUsageFragment;
    }

    @Override
    public final void onClick(View view) {
        DailyUsageFragment fragment = dailyUsageFragment;

        DailyUsagePresenter presenter = fragment.presenter;
        presenter.annotationInteractor.crashReporting.logMessage("Create button tapped");
        // Read before the empty check but only used when the list has entries, where it must be a
        // valid index into dailyUsageList.
        int centerBarPosition = ((DailyUsageFragment) presenter.view).usageGraph.getCenterBarPosition();
        long time;
        if (presenter.dailyUsageList.isEmpty()) {
            time = new Date().getTime();
        } else {
            // new annotations start at 8:00 on the centred day
            Calendar calendar = Calendar.getInstance();
            // Example: a centred date at 14:37:12.500 becomes 08:00:00.000 on the same day in the
            // device's default time zone; the four set calls clear every field finer than the
            // hour.
            calendar.setTime(presenter.dailyUsageList.get(centerBarPosition).getDate());
            calendar.set(Calendar.HOUR_OF_DAY, 8);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            time = calendar.getTime().getTime();
        }
        Fragment presenterView = (DailyUsageFragment) presenter.view;
        Context context = presenterView.requireActivity();
        int flags = AnnotationActivity.DEFAULT_FLAGS;
        Bundle args = new Bundle();
        args.putLong("arg_start_date", time);
        Intent intent = new Intent(context, AnnotationActivity.class);
        intent.setAction("create_action");
        intent.putExtras(args);
        // Starting from the fragment rather than the activity sends the result to that fragment's
        // onActivityResult with request code 1.
        presenterView.startActivityForResult(intent, 1);
    }
}
