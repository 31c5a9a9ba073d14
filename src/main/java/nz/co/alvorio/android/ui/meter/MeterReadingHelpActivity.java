/*
 * Hosts a meter reading help screen. It sets the base layout, title and up arrow, injects the demo
 * config and shows the demo label in demo mode. It then adds the electricity or gas help fragment
 * depending on the "utility_type" extra: a missing extra means electricity, and any other value
 * gets the gas fragment. The up arrow finishes the activity.
 */
package nz.co.alvorio.android.ui.meter;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import au.com.koganenergy.android.app.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.DemoConfig;
import nz.co.alvorio.android.ui.BaseActivity;

public class MeterReadingHelpActivity extends BaseActivity {
    @Inject
    public DemoConfig demoConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        setTitle(R.string.meter_reading);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        ((AlvorioApplication) getApplicationContext()).apiComponent.injectMeterReadingHelp(this);

        // demoConfig is only set by the injection call just above, so this check must stay after
        // it.
        if (demoConfig.isDemo()) {
            findViewById(R.id.demo_label).setVisibility(View.VISIBLE);
        }

        String utilityType = getIntentExtras().getString("utility_type", "electricity");

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one and adding again would stack a second.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(au.com.koganenergy.android.app.R.id.content,
                    "electricity".equals(utilityType)
                            ? new MeterReadingElectricityHelpFragment()
                            : new MeterReadingGasHelpFragment());
            fragmentTransaction.commit();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
