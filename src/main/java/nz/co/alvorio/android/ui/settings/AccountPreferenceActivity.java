/*
 * Shows AccountSelectorFragment below a toolbar with an up arrow. The fragment is placed with the
 * framework fragment manager rather than the support one.
 */
package nz.co.alvorio.android.ui.settings;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import au.com.koganenergy.android.app.R;

import app.settings.AccountSelectorFragment;

import nz.co.alvorio.android.ui.BaseActivity;

public class AccountPreferenceActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_preference);

        setSupportActionBar(findViewById(R.id.toolbar));

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so up navigation is enabled only when a bar exists.
        if(actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);

        // Only add the fragment on first creation. On recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content, new AccountSelectorFragment())
                    .commit();
        }
    }
}
