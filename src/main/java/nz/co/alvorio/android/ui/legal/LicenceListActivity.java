/*
 * Lists the open-source libraries the app credits, from a fixed in-memory list, in a vertical
 * RecyclerView with dividers. onCreate injects the analytics tracker, installs the toolbar as the
 * action bar, and hands the tracker, this activity as the LicenceView, and the list to
 * LicenceListAdapter. showLicence, the LicenceView callback, opens OpenSourceLicenseActivity with
 * the chosen title and URL.
 */
package nz.co.alvorio.android.ui.legal;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import app.analytics.AppUtilsKt;
import app.legal.LicenceListAdapter;
import app.legal.LicenceView;
import app.legal.ThirdPartyLibrary;
import app.ui.product.item.DividerItemDecoration;

import au.com.koganenergy.android.app.R;

import java.util.HashMap;
import java.util.List;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.BaseActivity;

import kotlin.collections.CollectionsKt;

public final class LicenceListActivity extends BaseActivity implements LicenceView {
    /**
     * Lazily created map from view id to view, used by _$_findCachedViewById to avoid repeated
     * findViewById walks.
     */
    public HashMap _$_findViewCache;
    public AnalyticsTracker analytics;
    /**
     * Thirteen entries, each built with a name, a null second argument, a licence URL converted by
     * AppUtilsKt.toUrl, and the constant 2. Most entries share one licence URL; ThreeTenBP and
     * ThreeTenABP each point elsewhere.
     */
    public final List<ThirdPartyLibrary> licences = CollectionsKt.listOf(new ThirdPartyLibrary[]{new ThirdPartyLibrary("Dagger", null, AppUtilsKt.toUrl("http://www.apache.org/licenses/LICENSE-2.0"), 2), new ThirdPartyLibrary("MPAndroidChart", null, AppUtilsKt.toUrl("http://www.apache.org/licenses/LICENSE-2.0"), 2), new ThirdPartyLibrary("Otto", null, AppUtilsKt.toUrl("http://www.apache.org/licenses/LICENSE-2.0"), 2), new ThirdPartyLibrary("Picasso", null, AppUtilsKt.toUrl("http://www.apache.org/licenses/LICENSE-2.0"), 2), new ThirdPartyLibrary("Urban Airship SDK", null, AppUtilsKt.toUrl("http://www.apache.org/licenses/LICENSE-2.0"), 2), new ThirdPartyLibrary("ViewPagerIndicator", null, AppUtilsKt.toUrl("http://www.apache.org/licenses/LICENSE-2.0"), 2), new ThirdPartyLibrary("Retrofit", null, AppUtilsKt.toUrl("http://www.apache.org/licenses/LICENSE-2.0"), 2), new ThirdPartyLibrary("OkHttp", null, AppUtilsKt.toUrl("http://www.apache.org/licenses/LICENSE-2.0"), 2), new ThirdPartyLibrary("RxJava", null, AppUtilsKt.toUrl("http://www.apache.org/licenses/LICENSE-2.0"), 2), new ThirdPartyLibrary("RxAndroid", null, AppUtilsKt.toUrl("http://www.apache.org/licenses/LICENSE-2.0"), 2), new ThirdPartyLibrary("ThreeTenBP", null, AppUtilsKt.toUrl("http://www.threeten.org/threetenbp/license.html"), 2), new ThirdPartyLibrary("ThreeTenABP", null, AppUtilsKt.toUrl("https://github.com/JakeWharton/ThreeTenABP/blob/master/LICENSE.txt"), 2), new ThirdPartyLibrary("Signpost", null, AppUtilsKt.toUrl("http://www.apache.org/licenses/LICENSE-2.0"), 2)});

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A cached non-null view is returned directly. A null result is stored too, but get then
        // yields null again, so a missing id is looked up afresh on every call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Content must be set before the toolbar and list lookups below, or those lookups return
        // null and the casts and calls that follow fail.
        setContentView(R.layout.activity_licence_list);
        AlvorioApplication applicationContext = (AlvorioApplication) getApplicationContext();
        // Injection fills analytics, which is read a few lines below when the adapter is built.
        // Moving this call later would pass a null tracker.
        applicationContext.apiComponent.injectLicenceList(this);
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        AnalyticsTracker analyticsTracker = this.analytics;
        recyclerView.setAdapter(new LicenceListAdapter(analyticsTracker, this, this.licences));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, false));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home item finishes the activity; other items go to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    @Override
    public void showLicence(String title, String url) {
        Intent intent = new Intent(this, OpenSourceLicenseActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("URL", url);
        startActivity(intent);
    }
}
