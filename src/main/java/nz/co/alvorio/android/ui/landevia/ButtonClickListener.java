/*
 * Handles the clicks of three LandeViaActivity buttons, choosing the behaviour from the action
 * code set at construction. Code 0 records a status-check tap and asks the presenter's view to
 * show the header. Code 1 records a call tap and dials the fallback number when the device can
 * place calls. Code 2 opens SwitchAccountActivity.
 */
package nz.co.alvorio.android.ui.landevia;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.ui.widget.sidenavigation.SwitchAccountActivity;

import app.analytics.AnalyticsTracker;
import app.ui.util.AppUtils;

/**
 * One listener class serves three buttons, chosen by action code. The target must be a
 * LandeViaActivity or the cast throws.
 */
public final class ButtonClickListener implements android.view.View.OnClickListener {

    /**
     * 0 is the status button, 1 the contact button and 2 the switch-account button, as wired in
     * LandeViaActivity.onCreate.
     */
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                LandeViaActivity activity = (LandeViaActivity) this.target;
                // The same text is passed as both the property name and its value.
                activity.analytics.setUserProperty("Check your switch status button tapped",
                        "Check your switch status button tapped");
                // In LandeViaActivity, showHeader opens WebAuthActivity at the signup status path.
                activity.presenter.view.showHeader();
                break;
            case 1:
                LandeViaActivity callActivity = (LandeViaActivity) this.target;
                AnalyticsTracker analytics = callActivity.analytics;
                String parameterValue = "Call us button tapped";
                analytics.setUserProperty(parameterValue, parameterValue);
                // On a device that cannot place calls, the tap is only recorded and nothing is
                // dialled.
                if (AppUtils.canPlacePhoneCall(callActivity)) {
                    String phoneNumber = callActivity.getString(R.string.phone_number_fallback);
                    AppUtils.dialNumber(callActivity, phoneNumber);
                }
                break;
            case 2:
                Activity switchActivity = (LandeViaActivity) this.target;
                int position = LandeViaActivity.DEFAULT_POSITION;
                Intent intent = new Intent(switchActivity, SwitchAccountActivity.class);
                // Selection type 0 is passed to SwitchAccountActivity as an extra.
                intent.putExtra("EXTRA_SELECTION_TYPE", 0);
                switchActivity.startActivity(intent);
                break;
            default:
                // throw null raises a NullPointerException for any code other than 0, 1 or 2.
                throw null;
        }
    }
    public ButtonClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }
}
