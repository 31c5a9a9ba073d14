/*
 * Hosts the walkthrough screen by inflating a layout with a fragment container and placing a
 * WalkthroughFragment in it.
 */
package nz.co.alvorio.android.ui.walkthrough;

import android.os.Bundle;

import au.com.koganenergy.android.app.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import nz.co.alvorio.android.ui.BaseActivity;

public class WalkthroughActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_walkthrough);

        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragment_container, new WalkthroughFragment());
            transaction.commit();
        }
    }
}
