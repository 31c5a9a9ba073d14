/*
 * Top-level settings screen that hosts SettingsFragment and carries out logout. When
 * LogoutDialogFragment confirms, a loading dialog is shown and LogoutController.logout runs. The
 * activity waits on the Otto bus, registered only between onStart and onStop, for an EmptyResult
 * event, then dismisses the loading dialog and restarts at StartActivity in a new task with the
 * old one cleared.
 */
package nz.co.alvorio.android.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import au.com.koganenergy.android.app.R;

import javax.inject.Inject;

import app.core.rx.EmptyResult;
import app.presenter.LogoutController;
import app.settings.SettingsFragment;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.BaseActivity;
import nz.co.alvorio.android.ui.loading.LoadingDialog;
import nz.co.alvorio.android.ui.login.StartActivity;
import nz.co.alvorio.android.ui.settings.logout.LogoutDialogFragment;

public class MainPreferenceActivity extends BaseActivity implements LogoutDialogFragment.LogoutListener {

    /**
     * Built from SettingsFragment's class name and used when adding that fragment, so the fragment
     * can be found by this tag.
     */
    public static final String TAG = SettingsFragment.class.getSimpleName();

    @Inject public Bus eventBus;
    @Inject public LogoutController logoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((AlvorioApplication) getApplicationContext()).apiComponent.injectMainPreference(this);

        setContentView(R.layout.base_preference);
        setSupportActionBar(findViewById(R.id.toolbar));

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);

        if(savedInstanceState == null) {
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content, new SettingsFragment(), TAG)
                    .commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Paired with the registration in onStart; an EmptyResult posted while the activity is
        // stopped is not delivered to it.
        eventBus.unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The toolbar's up arrow finishes this screen, returning to the activity underneath.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onLogoutConfirmed() {
        LoadingDialog.showLoadingDialog(this, false);
        logoutManager.logout();
    }

    /**
     * Otto calls this for each EmptyResult posted on the bus while this activity is registered.
     */
    @Subscribe
    public void onEvent(EmptyResult response) {
        LoadingDialog.dismissLoadingDialog(this);

        // NEW_TASK together with CLEAR_TASK removes the existing activities in the task, so back
        // from StartActivity cannot reach the screens left behind.
        startActivity(new Intent(this, StartActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
}
