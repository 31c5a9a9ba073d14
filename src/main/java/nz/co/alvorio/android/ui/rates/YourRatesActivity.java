/*
 * Hosts the rates screen: it injects its dependencies, enables the up arrow, inflates the rates
 * layout and closes on up. It rebuilds itself when a request made with code 0 returns RESULT_OK.
 */
package nz.co.alvorio.android.ui.rates;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.BaseActivity;

public class YourRatesActivity extends BaseActivity {
    /**
     * Only results that come back with this request code trigger a rebuild in onActivityResult.
     */
    public static final int REFRESH_REQUEST_CODE = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((AlvorioApplication) getApplicationContext()).apiComponent.injectYourRates(this);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_your_rates);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Any other request or result code, including cancellation, goes to the default handling;
        // recreate reruns onCreate so the screen reloads its data.
        if (i != 0 || i2 != -1) {
            super.onActivityResult(i, i2, intent);
        } else {
            recreate();
        }
    }
}
