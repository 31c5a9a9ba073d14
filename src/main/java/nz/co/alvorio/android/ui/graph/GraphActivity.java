/*
 * Hosts one graph screen chosen by the "type" intent extra. onCreate maps that string to a
 * daily-usage, insight or smart-tariff graph fragment and adds it into the content container on
 * first creation. A missing or unrecognised type fails fast with an IllegalStateException instead
 * of leaving an empty screen.
 */
package nz.co.alvorio.android.ui.graph;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.ui.graph.dailyusage.DailyUsageGraphFragment;
import nz.co.alvorio.android.ui.graph.insights.InsightGraphFragment;
import nz.co.alvorio.android.ui.graph.jalnetia.JalneTiaGraphFragment;

public final class GraphActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_graph);
        String stringExtra = getIntent().getStringExtra("type");
        Fragment fragment = null;
        // Pick the graph fragment for the requested type
        if (stringExtra != null) {
            // The hash is compared first, and each branch then confirms with equals, so a
            // different string that happens to share a hash still falls through with fragment left
            // null.
            int hashCode = stringExtra.hashCode();
            if (hashCode != 159016255) {
                if (hashCode != 1022465939) {
                    if (hashCode == 2051206774 && stringExtra.equals("type_daily_usage")) {
                        fragment = new DailyUsageGraphFragment();
                    }
                } else if (stringExtra.equals("type_insight")) {
                    fragment = new InsightGraphFragment();
                }
            } else if (stringExtra.equals("type_smart_tariff")) {
                fragment = new JalneTiaGraphFragment();
            }
        }
        // Fragment is null here both when the extra is absent and when it names no known type.
        // This check runs even on recreation, so a bad intent fails every time.
        if (fragment == null) {
            throw new IllegalStateException("Missing graph type".toString());
        }
        // After recreation the fragment manager restores the earlier fragment itself, so adding
        // again would stack a duplicate. The instance built above is then simply dropped.
        if (bundle == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.content, fragment);
            transaction.commit();
        }
    }
}
