/*
 * Error page whose content depends on an integer action read from the intent. Action 1001 asks the
 * user to update and wires the button to an app store listener. Action 1002 shows a description
 * and a more-information button that opens a URL taken from the intent. Any other action,
 * including the ACTION_NONE default, sets no title, button text or click listener and leaves the
 * screen name empty. The screen name chosen in onCreate is reported to analytics on every start.
 */
package nz.co.alvorio.android.ui.error;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import au.com.koganenergy.android.app.R;

import java.util.HashMap;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.BaseActivity;

import app.analytics.AnalyticsTracker;
import app.common.shared.core.ui.error.AppStoreClickListener;
import error.injection.MoreInformationClickListener;

public final class ErrorWithActionActivity extends BaseActivity {
    public static final int ACTION_NONE = 0;
    public AnalyticsTracker analytics;
    public int action;
    public HashMap _$_findViewCache;
    public String screenName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlvorioApplication application = (AlvorioApplication)getApplicationContext();
        application.apiComponent.injectErrorWithAction(this);
        setContentView((int) R.layout.activity_error_action);

        // A missing extra yields ACTION_NONE, which falls through to the default branch.
        action = getIntent().getIntExtra("extra_action", ACTION_NONE);
        switch (action) {
            case 1001:
                TextView errorActionTitle = (nz.co.alvorio.android.ui.widget.overrides.TextView) findCachedView(R.id.errorActionTitle);
                errorActionTitle.setText(getString(R.string.please_update_your_alvorio_app, getString(R.string.brand_name)));

                Button errorActionButton = (nz.co.alvorio.android.ui.widget.overrides.Button) findCachedView(R.id.errorActionButton);
                errorActionButton.setText(getString(R.string.go_to_the_app_store));

                ((nz.co.alvorio.android.ui.widget.overrides.Button) findCachedView(R.id.errorActionButton)).setOnClickListener(new AppStoreClickListener(this));

                screenName = "Must upgrade";
                return;
            case 1002:
                // When the URL extra is absent, getStringExtra returns null and that null is what
                // the click listener receives.
                String moreInfoUrl = getIntent().getStringExtra("extra_url");

                TextView errorActionTitle1 = (nz.co.alvorio.android.ui.widget.overrides.TextView) findCachedView(R.id.errorActionTitle);
                errorActionTitle1.setText(getString(R.string.worst_case_scenario_description, getString(R.string.brand_name)));

                Button errorActionButton1 = (nz.co.alvorio.android.ui.widget.overrides.Button) findCachedView(R.id.errorActionButton);
                errorActionButton1.setText(getString(R.string.more_information));

                ((nz.co.alvorio.android.ui.widget.overrides.Button) findCachedView(R.id.errorActionButton)).setOnClickListener(new MoreInformationClickListener(this, moreInfoUrl));

                screenName = "Worst case scenario";
            default:
        }
    }

    @Override
    public void onPause() {
        // Only action 1001 closes itself when paused; other actions stay in the back stack.
        if (!isFinishing() && action == 1001) { finish(); }
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsTracker ana = this.analytics;
        ana.trackScreen(screenName);
    }

    /**
     * Looks each view up once by id and reuses it from the lazily created map.
     */
    public View findCachedView(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }
}
