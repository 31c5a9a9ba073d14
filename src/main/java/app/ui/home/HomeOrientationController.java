/*
 * Reacts to load state events by letting the activity follow the user's orientation preference.
 * Hiding always does this, while showing does it only when the daily usage tab is selected.
 */
package app.ui.home;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.ui.home.HomeActivity;

import app.ui.dailyusage.controls.LoadStateListener;

public class HomeOrientationController implements LoadStateListener {
    public final Activity activity;
    public final HomeTabHelper tabHelper;

    public HomeOrientationController(HomeActivity activity, HomeTabHelper tabHelper) {
        this.activity = activity;
        this.tabHelper = tabHelper;
    }

    @Override
    public void onHide() {
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }

    @Override
    public void onShow() {
        // The tab id is read from the helper's activity, not from the helper's own selectedTabId
        // field. On any other tab the requested orientation is left unchanged.
        if(tabHelper.activity.selectedTabId == R.id.btn_daily_usage) {
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
    }
}
