/*
 * Shows NotificationSettingsFragment for the account number passed in the intent, copying
 * extra_account_number into the fragment's arg_account_number argument.
 */
package nz.co.alvorio.android.ui.settings;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import androidx.appcompat.app.ActionBar;

import au.com.koganenergy.android.app.R;

import app.settings.NotificationSettingsFragment;

import nz.co.alvorio.android.ui.BaseActivity;

public class NotificationsPreferenceActivity extends BaseActivity {

    public static final int NO_REQUEST_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_preference);

        setSupportActionBar(findViewById(R.id.toolbar));

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);

        if(savedInstanceState == null) {
            // The extra is read only on first creation, since a restored fragment keeps its own
            // arguments. If the extra is missing, null is passed on.
            String accountNumber = getIntent().getStringExtra("extra_account_number");
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            Bundle args = new Bundle();
            args.putString("arg_account_number", accountNumber);
            PreferenceFragment fragment = new NotificationSettingsFragment();
            fragment.setArguments(args);
            ft.replace(R.id.content, fragment).commit();
        }
    }
}
