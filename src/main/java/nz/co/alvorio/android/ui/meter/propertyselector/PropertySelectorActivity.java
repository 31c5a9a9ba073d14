/*
 * Hosts the property selector fragment full-screen and returns the chosen index to whoever started
 * this activity. On first creation it injects itself through the application's apiComponent, turns
 * on the up arrow and places a PropertySelectorFragment over android.R.id.content. When the
 * fragment reports a pick through onIndexSelected, the activity sets RESULT_OK with the index
 * under "extra_consumer_id" and finishes. The up arrow finishes without setting a result.
 */
package nz.co.alvorio.android.ui.meter.propertyselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.meter.propertyselector.injection.PropertyIndexListener;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.BaseActivity;

public class PropertySelectorActivity extends BaseActivity implements PropertyIndexListener {

    @Override
    public void onIndexSelected(int index) {
        // The key "extra_consumer_id" is the same one SmartMeterEducationActivity reads its
        // consumerId from.
        setResult(Activity.RESULT_OK, new Intent().putExtra("extra_consumer_id", index));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((AlvorioApplication) getApplicationContext()).apiComponent.injectPropertySelectorActivity(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(android.R.id.content, new PropertySelectorFragment(), "fragment_property_selector");
            transaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Finishing here without setResult leaves the platform default of RESULT_CANCELED for the
        // caller.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
