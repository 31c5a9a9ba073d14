/*
 * Hosts AccountPreferencesFragment for one account and acts as its Listener. The Account parcelled
 * in the launching intent under extra_account is passed to the fragment as arg_account. The
 * fragment calls back here to show or hide the loading dialog and to report service errors.
 */
package nz.co.alvorio.android.ui.settings;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.ui.BaseActivity;
import nz.co.alvorio.android.ui.loading.LoadingDialog;

public class AccountPreferencesActivity extends BaseActivity
        implements AccountPreferencesFragment.Listener {

    public static final int NO_REQUEST_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_preference);

        setSupportActionBar(findViewById(R.id.toolbar));

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntentExtras();
        // Read on every creation but used only when the fragment is first created. A recreated
        // fragment keeps the arguments it was saved with.
        Account account = extras.getParcelable("extra_account");

        // This guard stops recreation from adding a second fragment on top of the one the fragment
        // manager restores.
        if(savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();

            AccountPreferencesFragment accountPreferencesFragment = new AccountPreferencesFragment();
            Bundle fragmentExtras = new Bundle();
            fragmentExtras.putParcelable("arg_account", account);
            accountPreferencesFragment.setArguments(fragmentExtras);

            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.content, accountPreferencesFragment);
            ft.commit();
        }
    }

    @Override
    public void showLoading() {
        LoadingDialog.showLoadingDialog(this, false);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissLoadingDialog(this);
    }

    @Override
    public void onError(AbstractServiceError error) {
        // The error is recorded by the inherited errorHandler and also passed to the presenter's
        // reportServiceError.
        errorHandler.recordException(error);
        getPresenter().reportServiceError(error);
    }
}
