package nz.co.alvorio.android.ui.development;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import au.com.koganenergy.android.app.R;

import j.b.c.g;
import j.n.b.q_2;

import java.util.Objects;

import nz.co.alvorio.android.core.AlvorioApplication;

public class DevelopmentSettingsActivity extends g {
    public static final int defaultValue = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_development_settings);

        AlvorioApplication application = (AlvorioApplication) getApplicationContext();
        Objects.requireNonNull(application);
        // The screen only opens in debug mode with developer options present. Otherwise the
        // activity finishes at once without adding the fragment.
        if (AlvorioApplication.debugMode && application.developerOptions != null) {
            q_2 fm = y1();
            j.n.b.a transaction = new j.n.b.a(fm);
            Fragment fragment = new DevelopmentSettingsFragment();
            transaction.k(R.id.content, fragment, null);
            transaction.e();
        }
        else {
            finish();
        }
    }
}
