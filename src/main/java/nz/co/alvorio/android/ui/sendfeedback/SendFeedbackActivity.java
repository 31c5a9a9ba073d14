/*
 * Shows SendFeedbackFragment in the activity's content view, and gives the action bar an up arrow
 * that closes the activity.
 */
package nz.co.alvorio.android.ui.sendfeedback;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import nz.co.alvorio.android.ui.BaseActivity;

/**
 * Hosts SendFeedbackFragment, opened from the drawer's app feedback entry.
 */
public class SendFeedbackActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // With a saved state, the fragment manager restores the fragment itself, so adding one
        // again on recreation would stack a second copy.
        if (bundle == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(android.R.id.content, new SendFeedbackFragment());
            transaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the up arrow is handled here. finish() closes the activity and returning true marks
        // the item as consumed, while other items go to the base class.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
