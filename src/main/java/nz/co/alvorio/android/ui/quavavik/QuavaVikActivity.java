/*
 * Hosts the referral ("switch your mates") screen. It injects its dependencies, records how it was
 * opened, and then either sends an unregistered user to StartActivity or adds QuavaVikFragment as
 * the whole content view. Up navigation rebuilds the parent back stack when this activity is the
 * task root or the parent needs a new task. Injection in onCreate must happen before tracker or
 * authManager is used, both in onCreate and later in onStart.
 */
package nz.co.alvorio.android.ui.quavavik;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import au.com.koganenergy.android.app.R;

import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.BaseActivity;
import nz.co.alvorio.android.ui.login.StartActivity;

public class QuavaVikActivity extends BaseActivity {

    public static final String TAG = QuavaVikActivity.class.getSimpleName();

    @Inject
    public AnalyticsTracker tracker;

    @Inject public ApplicationState authManager;



    /**
     * A plain explicit intent with no extras, so a launch from it is counted neither as a shortcut
     * nor as a notification opening.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, QuavaVikActivity.class);
    }

    /**
     * Overrides BaseActivity's home navigation so that on this screen it calls refreshData
     * instead.
     */
    @Override
    public void navigateToHome() {
        refreshData();
    }

    /**
     * Marks any login intent built from this screen with "extra_launch_switch_your_mates" set to
     * true.
     */
    @Override
    public void prepareLoginIntent(Intent intent) {
        intent.putExtra("extra_launch_switch_your_mates", true);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AlvorioApplication)getApplicationContext()).apiComponent.injectQuavaVik(this);
           setTitle(R.string.switch_your_mates);

        // Configure action bar.
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The shortcut flag is checked first, so an intent with both the flag and ACTION_VIEW is
        // counted only as a shortcut opening; any other launch records nothing.
        boolean launchedFromShortcut = getIntent().getBooleanExtra("extra_source_from_shortcut", false);
        if (launchedFromShortcut) {
            tracker.setUserType("Opened from launcher shortcut");
        } else if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            tracker.setUserType("Opened from push notification");
        }
        // When registration is unfinished, the activity redirects and finishes before any fragment
        // is added.
        if (!authManager.isRegistrationComplete()) {
            Intent intent = new Intent(this, StartActivity.class);
            startActivity(intent);
            finish();
        }else {

            // On recreation the fragment manager restores the existing fragment, so adding it only
            // when there is no saved state keeps a single "fragment_fgf".
            if (savedInstanceState == null) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();

                transaction.add(android.R.id.content, new QuavaVikFragment(),"fragment_fgf");
                transaction.commit();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Intent upIntent = NavUtils.getParentActivityIntent(this);
            // Example: opened from a notification as the only activity, isTaskRoot is true, so the
            // parent is started together with its own parent chain instead of simply finishing.
            if (shouldUpRecreateTask(upIntent) || isTaskRoot()) {
                // Create a new task when navigating up, with a synthesized back stack.
                TaskStackBuilder t = TaskStackBuilder.create(this);
                t.addNextIntentWithParentStack(upIntent);
                t.startActivities();
            } else {
                // Otherwise simply navigate up to the logical parent activity.
                navigateUpTo(upIntent);
            }
            // Returning true consumes the home item so the base class does not handle it as well.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from a child screen records "FGF" again.
        tracker.trackScreen("FGF");
    }



}
