/*
 * Screen that explains an account switch in progress and lists switching media. onCreate injects
 * the presenter, analytics and Picasso through the application's API component, then wires its
 * buttons to ButtonClickListener. onStart records the screen and sets the loading and enabled
 * states. It then asks the presenter's interactor to load the account, passing the presenter as
 * the callback. The SettingsView methods let the presenter show the banner, add or clear media
 * items and toggle progress. All view lookups go through findCachedView.
 */
package nz.co.alvorio.android.ui.landevia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.koganenergy.android.app.R;

import com.squareup.picasso.Picasso;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.analytics.AnalyticsParameter;
import nz.co.alvorio.android.model.analytics.AnalyticsParameterKey;
import nz.co.alvorio.android.ui.loading.LoadingDialog;
import nz.co.alvorio.android.ui.widget.webauth.WebAuthActivity;

import app.analytics.AnalyticsTracker;
import app.di.SessionHolder;
import app.presenter2.SwitchingMediaPresenter;
import app.ui.contract.SettingsView;

public final class LandeViaActivity extends AppCompatActivity implements SettingsView {

    public SwitchingMediaPresenter presenter;
    public AnalyticsTracker analytics;
    public Picasso picasso;
    /**
     * Created lazily by findCachedView and maps view ids to views; it is null until the first
     * lookup.
     */
    public HashMap viewCache;
    public static final int DEFAULT_POSITION = 0;

    @Override
    public void showBanner() {
        TextView mediaListDescription = (TextView) findCachedView(R.id.mediaListDescription);
        mediaListDescription.setVisibility(View.VISIBLE);
        findCachedView(R.id.switchingMediaContainer).setVisibility(View.VISIBLE);
        // The brand name string is formatted into the description text.
        mediaListDescription.setText(getString(R.string.switching_you_over_media_description,
                getString(R.string.brand_name)));
    }

    @Override
    public void showHeader() {
        Context context = LandeViaActivity.this;
        // The redirect URL and the analytics label use the same path.
        String redirectUrl = "/signup/status";
        String gaLabel = "/signup/status";
        Intent intent = new Intent(context, WebAuthActivity.class);
        intent.putExtra("REDIRECT_URL", redirectUrl);
        intent.putExtra("GA_LABEL", gaLabel);
        context.startActivity(intent);
    }

    @Override
    public void showFooter2() {
        // showFooter2 closes the loading dialog shown for this activity.
        LoadingDialog.dismissLoadingDialog(LandeViaActivity.this);
    }

    @Override
    public void showAddress(String title, String videoUrl, String thumbnailUrl) {
        View view = getLayoutInflater()
                .inflate(R.layout.view_switching_media, (LinearLayout) findCachedView(R.id.switchingMediaContainer), false);
        TextView titleView = (TextView) view.findViewById(au.com.koganenergy.android.app.R.id.title);
        titleView.setText(title);
        // Picasso loads the thumbnail into the item's image view with no callback.
        picasso.load(thumbnailUrl).into((android.widget.ImageView) view.findViewById(au.com.koganenergy.android.app.R.id.image), null);
        ((android.widget.ImageView) view.findViewById(au.com.koganenergy.android.app.R.id.image))
                .setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public final void onClick(android.view.View it) {
                        // Each item's listener captures its own videoUrl, so a tap opens that
                        // item's video.
                        LandeViaActivity activity = LandeViaActivity.this;
                        activity.analytics.logEvent("Video tapped",
                                new AnalyticsParameter[]{new AnalyticsParameter(AnalyticsParameterKey.URL, videoUrl)});
                        Intent intent = new Intent(activity, VideoActivity.class);
                        intent.putExtra("VIDEO_URL", videoUrl);
                        activity.startActivity(intent);
                    }
                });
        ((LinearLayout) findCachedView(R.id.switchingMediaContainer)).addView(view);
    }

    @Override
    public void showWarningBanner() {
        ((LinearLayout) findCachedView(R.id.switchingMediaContainer)).removeAllViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switching_you_over);
        boolean initialized = AlvorioApplication.initialized;
        AlvorioApplication application = (AlvorioApplication) getApplicationContext();
        // Injection must come before onStart, which uses analytics and presenter, and before any
        // click on the buttons wired below.
        application.apiComponent
                .createLandeVia(new SessionHolder(this))
                .inject(this);
        findCachedView(R.id.checkStatusButton).setOnClickListener(new ButtonClickListener(0, this));
        findCachedView(R.id.contactUsButton).setOnClickListener(new ButtonClickListener(1, this));
        Intent intent = getIntent();
        // The switch-account button is shown and wired only when EXTRA_MULTI_ACCOUNT is true; with
        // no intent, no extras or a false flag it keeps the visibility set in the layout.
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null && extras.getBoolean("EXTRA_MULTI_ACCOUNT", false)) {
                findCachedView(R.id.switchAccountButton).setVisibility(View.VISIBLE);
                findCachedView(R.id.switchAccountButton).setOnClickListener(new ButtonClickListener(2, this));
            }
        }
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        // The progress indicator and the scroll view are toggled in opposite directions, so only
        // one of them is visible at a time.
        findCachedView(R.id.progressIndicator).setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        findCachedView(au.com.koganenergy.android.app.R.id.scrollView).setVisibility(isEnabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        analytics.trackScreen("Switching over");
        final SwitchingMediaPresenter switchingMediaPresenter = presenter;
        // A boolean resource decides whether the check-status button is shown.
        boolean canCheckAccountStatus = getResources().getBoolean(R.bool.switching_you_over_check_status);
        switchingMediaPresenter.view.setLoading(canCheckAccountStatus);
        // Shows the progress indicator and hides the content until later calls change these
        // states.
        switchingMediaPresenter.view.setEnabled(true);
        // The presenter is the callback for the account load.
        switchingMediaPresenter.switchingMediaInteractor.loadAccount(switchingMediaPresenter);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Despite its name, this only shows or hides the check-status button.
        findCachedView(R.id.checkStatusButton).setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    // Looks up a view by id once and caches it
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null result counts as a miss, so an id that findViewById cannot resolve is looked up
        // again on every call.
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            this.viewCache.put(i, view);
        }

        return view;
    }

}
