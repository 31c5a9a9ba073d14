/*
 * Shows a smart meter education screen for one property and reports back which option the user
 * took. The consumer id comes from the launching intent, from saved state after recreation, or
 * from a new intent, and it is handed to the presenter. The screen then reads the presenter's
 * selected property to fill in the "days ago" text. The back key, the up arrow and
 * finishWithResult all end with RESULT_OK and the chosen SmartMeterEducationResult ordinal under
 * "extra_result_smart_meter", after a tracker label is recorded. A child activity that returns
 * RESULT_OK has its data passed straight through. The presenter's analytics and the event bus are
 * registered only between onStart and onStop.
 */
package nz.co.alvorio.android.ui.meter.smarteducation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import javax.inject.Inject;

import au.com.koganenergy.android.app.R;

import com.squareup.otto.Bus;

import app.analytics.AnalyticsTracker;
import app.meter.smarteducation.injection.SmartMeterDailyUsageListener;
import app.meter.smarteducation.injection.SmartMeterEducationModule;
import app.meter.smarteducation.injection.SmartMeterEducationPresenter;
import app.meter.smarteducation.injection.SmartMeterEducationView;
import app.meter.smarteducation.injection.SmartMeterManualReadListener;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.BaseActivity;

import org.threeten.bp.Duration;

public class SmartMeterEducationActivity extends BaseActivity implements SmartMeterEducationView {

    public static final String TAG = SmartMeterEducationActivity.class.getSimpleName();

    /**
     * Callers receive the ordinal rather than the name, so MANUAL_READ is 0, DAILY_USAGE is 1 and
     * EXIT is 2, and reordering the constants changes what is sent.
     */
    public enum SmartMeterEducationResult {
        MANUAL_READ,
        DAILY_USAGE,
        EXIT;
    }

    @Inject
    public SmartMeterEducationPresenter presenter;

    @Inject
    public Bus eventBus;
    @Inject
    public AnalyticsTracker tracker;

    /**
     * Set to -1 when no id was supplied.
     */
    public int consumerId;

    public void finishWithResult(SmartMeterEducationResult result) {
        // The nested choice maps MANUAL_READ to the manual reading label and DAILY_USAGE to the
        // daily usage label. Anything else, which here is EXIT, maps to the cancelled label.
        tracker.setUserType(
                result == SmartMeterEducationResult.MANUAL_READ
                        ? "Manual reading button tapped"
                        : result == SmartMeterEducationResult.DAILY_USAGE
                            ? "Daily usage button tapped" : "Cancelled smart meter read"
        );

        setResult(Activity.RESULT_OK, new Intent().putExtra("extra_result_smart_meter", result.ordinal()));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful child results are relayed. The child's data becomes this activity's
        // result and this screen closes as well; any other result code leaves the screen open.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back counts as EXIT but still returns RESULT_OK, so callers tell a cancel apart by the
        // ordinal 2, not by the result code.
        finishWithResult(SmartMeterEducationResult.EXIT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_smart_meter_education);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.cancel);
            actionBar.setHomeActionContentDescription(R.string.cancel);
        }

        if (savedInstanceState == null) {
            final Intent intent = getIntent();
            // -1 marks a missing extra, and that value is still passed to the presenter below.
            consumerId = intent.getIntExtra("extra_consumer_id", -1);
        } else {
            // Restores the id written in onSaveInstanceState so a recreated screen shows the same
            // property.
            consumerId = savedInstanceState.getInt("extra_consumer_id", -1);
        }

        ((AlvorioApplication) getApplicationContext()).apiComponent
                .createSmartMeterEducation(new SmartMeterEducationModule(this))
                .injectActivity(this);

        // This has to come after injection, because presenter is unset until then.
        // presenter.selectedProperty is read straight after this call.
        presenter.onPropertyIndexSelected(consumerId);

        setTitle("");

        // If selectedProperty is null, the format string gets an empty string. Otherwise the first
        // register's last reading age, in milliseconds, is turned into a Duration and formatted by
        // the presenter's settings.
        final TextView daysAgo = (nz.co.alvorio.android.ui.widget.overrides.TextView) findViewById(R.id.smart_meter_days_ago);
        daysAgo.setText(daysAgo.getResources().getString(R.string.smart_meter_days_ago,
                presenter.selectedProperty != null
                        ? presenter.settings.formatTimeAgo(Duration.ofMillis(presenter.selectedProperty.getFirstMeterRegister().getLastReading().getTimeSinceReading()))
                        : ""));

        final View manualReadButton = findViewById(R.id.smart_meter_manual_read);
        manualReadButton.setOnClickListener(new SmartMeterManualReadListener(this));

        final View dailyUsageButton = findViewById(R.id.smart_meter_daily_usage);
        dailyUsageButton.setOnClickListener(new SmartMeterDailyUsageListener(this));

        tracker.setUserType("Smart meter education screen opened");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Uses the same -1 default as onCreate, and the new id is handed to the presenter the same
        // way.
        consumerId = intent.getIntExtra("extra_consumer_id", -1);
        presenter.onPropertyIndexSelected(consumerId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            // Sending up through onBackPressed makes it report EXIT exactly like the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate can restore the same consumer after the activity is recreated.
        outState.putInt("extra_consumer_id", consumerId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each registration here is matched by an unregister in onStop.
        presenter.analytics.register(presenter);
        eventBus.register(this);

        tracker.trackScreen("Smart meter education screen");
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.analytics.unregister(presenter);
        eventBus.unregister(this);
    }
}
