/*
 * Shows an unsupported operating system screen whose instructions are formatted with the brand
 * name, records a screen view each time it starts, and finishes itself whenever it is paused
 * without already finishing.
 */
package nz.co.alvorio.android.ui.error;

import android.os.Bundle;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.BaseActivity;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

import app.analytics.AnalyticsTracker;

public class ErrorOldOsActivity extends BaseActivity {
    public AnalyticsTracker analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AlvorioApplication)getApplicationContext()).apiComponent.injectErrorOldOs(this);
        setContentView((int) R.layout.activity_old_os);
        ((TextView)findViewById(R.id.activityOldOs_instructions)).setFormattedText(R.string.old_os_instructions, getString(R.string.brand_name));
    }

    @Override
    public void onPause() {
        if (!isFinishing()) { finish(); }
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        analytics.trackScreen("OS not supported");
    }
}
