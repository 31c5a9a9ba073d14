/*
 * Hosts the development settings screen. It shows its fragment only in debug builds where the
 * application has developer options, and otherwise closes itself at once.
 */
package nz.co.alvorio.android.ui.development;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import au.com.koganenergy.android.app.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Objects;

import nz.co.alvorio.android.core.AlvorioApplication;

public class DevelopmentSettingsActivity extends AppCompatActivity {
    public static final int defaultValue = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_development_settings);

        AlvorioApplication application = (AlvorioApplication) getApplicationContext();
        Objects.requireNonNull(application);
        // If either check fails, the activity finishes straight away instead of showing the
        // fragment.
        if (AlvorioApplication.DEBUG && application.developerOptions != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            Fragment fragment = new DevelopmentSettingsFragment();
            // Using replace means a fragment already in the container, such as one restored after
            // recreation, is swapped out rather than stacked under a new one.
            transaction.replace(R.id.content, fragment, null);
            transaction.commit();
        }
        else {
            finish();
        }
    }
}
