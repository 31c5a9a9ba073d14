/*
 * Screen that shows one of two dollars-per-day explanation layouts, chosen by an intent flag, with
 * an up button in the action bar.
 */
package nz.co.alvorio.android.ui.shop;

import android.os.Bundle;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.ui.BaseActivity;

public class DollarsPerDayActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        final Bundle intentExtras = getIntentExtras();
        // The extra defaults to false, so an intent without "extra_future_pack" shows the standard
        // layout and only an explicit true shows the future one.
        final boolean isFuturePack = intentExtras.getBoolean("extra_future_pack", false);
        setContentView(isFuturePack ? R.layout.activity_dollars_per_day_future : R.layout.activity_dollars_per_day_standard);
    }
}
