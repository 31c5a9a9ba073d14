/*
 * Maps bottom navigation button ids to tab ids, and tab ids to toolbar titles for the home
 * activity. Titles come from the activity's string resources. productType picks the label for the
 * balance tab, so it must be set before a balance or unknown tab's title is requested.
 */
package app.ui.home;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.ui.home.HomeActivity;

import app.analytics.AnalyticsTracker;

public class HomeTabHelper {
    public final HomeActivity activity;
    public final AnalyticsTracker analytics;
    /**
     * -1 means no tab chosen yet.
     */
    public int selectedTabId = -1;
    public String productType;


    public HomeTabHelper(HomeActivity activity, AnalyticsTracker analytics) {
        this.activity = activity;
        this.analytics = analytics;
    }

    /**
     * Known button ids map to themselves. Any other id, including -1, falls back to btn_balance,
     * e.g. an id from an unrelated menu resolves to the balance tab.
     */
    public int getTabIdForButton(int buttonId) {
        switch (buttonId) {
            case R.id.btn_balance:
                return R.id.btn_balance;
            case R.id.btn_daily_usage:
                return R.id.btn_daily_usage;
            case R.id.btn_solar:
                return R.id.btn_solar;
            case R.id.btn_smart_tariff:
                return R.id.btn_smart_tariff;
            case R.id.btn_insights:
                return R.id.btn_insights;
            default:
                return R.id.btn_balance;
        }
    }

    public final String getTitleForTab(int tabId) {
        switch (tabId) {
            case R.id.btn_daily_usage:
                return activity.getString(R.string.daily_usage_capital);
            case R.id.btn_solar:
                return activity.getString(R.string.solar_analytics);
            case R.id.btn_smart_tariff:
                return activity.getString(R.string.smart_tariff);
            case R.id.btn_insights:
                return activity.getString(R.string.insights);
            default:

                // Balance and unrecognised tab ids share this branch. A smoothpay product type
                // shows the home label and any other type the balance label. productType must be
                // non-null here, since equals is called on it.
                return productType.equals("smoothpay") ? activity.getString(R.string.home) : activity.getString(R.string.balance);
        }
    }

}
