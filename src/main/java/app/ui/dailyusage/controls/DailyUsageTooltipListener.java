/*
 * Dismiss handler for the annotation tooltip. It removes the tooltip view from its container,
 * then, unless the preference store's checkable reports enabled, records dismissal progress in
 * shared preferences. The first dismissal stores the current time and a count of 0. Later
 * dismissals raise the count one step at a time as that stored time ages.
 */
package app.ui.dailyusage.controls;

import android.view.View;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.ui.dailyusage.DailyUsageFragment;

import q.a.a.a.presentation.PreferenceStore;
import app.presenter2.DailyUsagePresenter;

public final class DailyUsageTooltipListener implements View.OnClickListener {

    public final DailyUsageFragment dailyUsageFragment;

    public DailyUsageTooltipListener(DailyUsageFragment dailyUsageFragment) {
        this.dailyUsageFragment = dailyUsageFragment;
    }

    @Override
    public final void onClick(View view) {
        DailyUsageFragment fragment = dailyUsageFragment;

        fragment.tooltipContainer.removeView(fragment.tooltipView);

        DailyUsagePresenter presenter = fragment.presenter;
        PreferenceStore preferenceStore = presenter.navigator;
        if (!preferenceStore.checkable.isEnabled()) {
            String prefDate = preferenceStore.context.getString(R.string.pref_annotation_tooltip_time);
            String prefCount = preferenceStore.context.getString(R.string.pref_annotation_tooltip_count);

            // In this code the time key is written only on the first dismissal, so every later
            // threshold is measured from that first moment.
            if (!preferenceStore.preferences.contains(prefDate)) {
                preferenceStore.preferences.edit()
                        .putLong(prefDate, System.currentTimeMillis())
                        .putInt(prefCount, 0)
                        .apply();
            } else {
                // At most one step runs per tap. After 60 days, a count of 0 becomes 1 on this tap
                // and reaches 3 only after two more taps; at 3 nothing changes. The thresholds are
                // in milliseconds at 86,400,000 per day.
                long lastTime = preferenceStore.preferences.getLong(prefDate, 0L);
                int count = preferenceStore.preferences.getInt(prefCount, 0);

                // advance the count once 10, 30 and 50 days have passed since the first dismissal
                if (count == 0 && lastTime < System.currentTimeMillis() -
                        864000000L) {
                    preferenceStore.preferences.edit().putInt(prefCount, 1).apply();
                } else if (count == 1 && lastTime < System.currentTimeMillis() -
                        2592000000L) {
                    preferenceStore.preferences.edit().putInt(prefCount, 2).apply();
                } else if (count == 2 && lastTime < System.currentTimeMillis() -
                        4320000000L) {
                    preferenceStore.preferences.edit().putInt(prefCount, 3).apply();
                }
            }
        }
    }
}
