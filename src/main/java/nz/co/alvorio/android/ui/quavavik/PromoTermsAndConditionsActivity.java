/*
 * Shows a promotion's terms and conditions as HTML in one text view, and the action bar's up arrow
 * closes the screen. onCreate inflates the layout and fills that view. View lookups go through a
 * lazily created map from id to view, so a second lookup of the same id skips findViewById.
 */
package nz.co.alvorio.android.ui.quavavik;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import au.com.koganenergy.android.app.R;

import java.util.HashMap;

import nz.co.alvorio.android.model.Promotion;
import nz.co.alvorio.android.ui.BaseActivity;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

public final class PromoTermsAndConditionsActivity extends BaseActivity {

    /**
     * Created on the first lookup rather than at construction; keys are boxed view ids.
     */
    public HashMap _$_findViewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_terms_and_conditions);
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The promotion is read from "EXTRA_PROMOTION", the key the terms button in
        // QuavaVikFragment writes. If the extra is missing, null is passed as the HTML
        // text.
        Promotion promotion = (Promotion)getIntent().getParcelableExtra("EXTRA_PROMOTION");
        TextView termsView = (TextView)_$_findCachedViewById(R.id.termsAndConditionsTextView);
        termsView.setHtmlText(promotion != null ? promotion.getTermsAndConditions() : null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Only the home/up item is handled here, and finishing returns to whichever activity
        // started this one rather than to a declared parent.
        if (item.getItemId() != android.R.id.home) {
            handled = super.onOptionsItemSelected(item);
        } else {
            this.finish();
            handled = true;
        }
        return handled;
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View)this._$_findViewCache.get(i);
        // A null result is stored too, but get then returns null again, so a missing id is
        // searched for on every call.
        if (view == null) {
            view = this.findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }
}
