/*
 * Screen that only shows the fixed powerpack explanation layout, with an up button in the action
 * bar when one is present.
 */
package nz.co.alvorio.android.ui.shop;

import android.os.Bundle;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.ui.BaseActivity;

public class PowerpackExplainedActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_powerpack_explained);
    }
}
