/*
 * Base for the electricity and gas help screens. On attach it injects the analytics tracker
 * through the application's component, so subclasses can use analytics from onResume onward.
 */
package nz.co.alvorio.android.ui.meter;

import android.content.Context;

import javax.inject.Inject;

import app.analytics.AnalyticsTracker;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.BaseFragment;

public abstract class MeterReadingHelpFragment extends BaseFragment
{
    @Inject
    public AnalyticsTracker analytics;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // The application context must be a AlvorioApplication, or this cast throws.
        AlvorioApplication application = (AlvorioApplication) activity.getApplicationContext();
        application.apiComponent.injectMeterReadingHelpFragment(this);
    }
}
