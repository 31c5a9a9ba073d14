/*
 * Shows the help screen by placing a HelpFragment into the window's root content view, with the
 * action bar's Up arrow enabled when an action bar exists.
 */
package nz.co.alvorio.android.ui.help;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import nz.co.alvorio.android.ui.BaseActivity;

public class HelpActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Only on first creation, because on recreation the restored fragment is already in place
        // and replace would swap it for a fresh one.
        if (bundle == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            HelpFragment helpFragment = new HelpFragment();
            transaction.replace(android.R.id.content, helpFragment, null);
            transaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Up is handled by finishing this activity, not by navigating to a declared parent. Every
        // other item is left to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
