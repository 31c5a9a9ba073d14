/*
 * Handles a click by closing the smart meter education activity with the daily usage result. It
 * reaches the activity through the presenter's view rather than through its own field. The
 * presenter must therefore already be injected, and its view must be a
 * SmartMeterEducationActivity.
 */
package app.meter.smarteducation.injection;

import android.view.View;

import nz.co.alvorio.android.ui.meter.smarteducation.SmartMeterEducationActivity;

public final class SmartMeterDailyUsageListener implements View.OnClickListener {

    public final SmartMeterEducationActivity activity;

    @Override
    public final void onClick(View view) {
        SmartMeterEducationPresenter smartMeterEducationPresenter = activity.presenter;
        SmartMeterEducationActivity.SmartMeterEducationResult result = SmartMeterEducationActivity.SmartMeterEducationResult.DAILY_USAGE;
        SmartMeterEducationActivity activity = (SmartMeterEducationActivity) smartMeterEducationPresenter.view;
        activity.finishWithResult(result);
    }

    public SmartMeterDailyUsageListener(SmartMeterEducationActivity smartMeterEducationActivity) {
        this.activity = smartMeterEducationActivity;

    }
}
