/*
 * Full-screen error page whose title and description come from intent extras, with a call button
 * and either a logout or a try-again button, chosen by a boolean extra. While started it is
 * registered on an Otto event bus, and an EmptyResult event posted there sends the user to the
 * home screen with the intro flag set. Try again returns RESULT_OK to the caller and closes the
 * page, while logout hands off to the injected presenter's interactor. IntentFactory builds the
 * intent carrying each extra this class reads.
 */
package nz.co.alvorio.android.ui.error;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import au.com.koganenergy.android.app.R;

import java.util.HashMap;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.BaseActivity;
import nz.co.alvorio.android.ui.home.HomeActivity;
import nz.co.alvorio.android.ui.widget.overrides.Button;

import app.di.LoginViewHolder;
import app.core.rx.EmptyResult;
import app.presenter2.PostRevokePresenter;
import error.injection.ErrorActivityInjector;
import app.ui.util.AppUtils;

public final class ErrorCustomActivity extends BaseActivity implements ErrorActivityInjector,
        View.OnClickListener {
    public Bus eventBus;
    public PostRevokePresenter presenter;
    public HashMap _$_findViewCache;

    /**
     * Receives events only between onStart and onStop, while registered; FLAG_ACTIVITY_CLEAR_TOP
     * finishes any activities above an existing home screen in the task.
     */
    @Subscribe
    public final void onAccessRevoked(EmptyResult event) {
        startActivity(HomeActivity.createIntent(this).putExtra("extra_launch_intro", true)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public void onClick(View v) {
        // The fallback phone number is dialled when the device can place calls and is otherwise
        // shown in a long toast.
        String brandPhone = getString(R.string.phone_number_fallback);
        switch (v.getId()) {
            case R.id.btnCallUs:
                PostRevokePresenter this_ = this.presenter;
                this_.analytics.trackEvent("Call us", "Call us button pressed");
                if (AppUtils.canPlacePhoneCall(this)) { AppUtils.dialNumber(this, brandPhone); } else {
                    Toast.makeText(this, getString(R.string.call_us_on, brandPhone), Toast.LENGTH_LONG).show();
                }
                return;
            case R.id.btnLogout:
                this_ = this.presenter;
                this_.postRevokeAccessInteractor.logout();
                return;
            case R.id.btnTryAgain:
                setResult(RESULT_OK);
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlvorioApplication application = getAlvorioApplication();
        // Injection has to run before any click or bus event, since presenter and eventBus are set
        // only here.
        application.apiComponent.plusErrorCustomComponent(new LoginViewHolder(this)).inject(this);
        setContentView((int) R.layout.activity_error_custom);

        TextView textTitle = (nz.co.alvorio.android.ui.widget.overrides.TextView) findCachedView(R.id.textTitle);
        textTitle.setText(getIntentExtras().getString("extra_title"));

        TextView textDescription = (nz.co.alvorio.android.ui.widget.overrides.TextView) findCachedView(R.id.textDescription);
        textDescription.setText(getIntentExtras().getString("extra_description"));

        ((Button) findCachedView(R.id.btnCallUs)).setOnClickListener(this);

        // Only one of the logout and try-again buttons is made visible and wired, decided by
        // extra_can_logout; the early return skips the try-again setup.
        if (getIntentExtras().getBoolean("extra_can_logout")) {
            Button btnLogout = (Button) findCachedView(R.id.btnLogout);
            btnLogout.setVisibility(View.VISIBLE);
            ((Button) findCachedView(R.id.btnLogout)).setOnClickListener(this);
            return;
        }
        Button btnTryAgain = (Button) findCachedView(R.id.btnTryAgain);
        btnTryAgain.setVisibility(View.VISIBLE);
        ((Button) findCachedView(R.id.btnTryAgain)).setOnClickListener(this);
    }

    @Override
    public void onPause() {
        // Finishing whenever the activity pauses without already finishing means that leaving the
        // screen closes it instead of keeping it in the back stack.
        if (!isFinishing()) { finish(); }
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        Bus eventBus = this.eventBus;
        eventBus.register(this);
        Intent intent = getIntent();
        // The screen name is tracked only when an intent, its extras and a screen name extra all
        // exist.
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String it = extras.getString("extra_screen_name");
                if (it != null) {
                    PostRevokePresenter this_ = this.presenter;
                    this_.analytics.trackScreen(it);
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Bus eventBus = this.eventBus;
        // Unregistering here pairs with the register call in onStart, so bus events stop reaching
        // this activity once it is stopped.
        eventBus.unregister(this);
    }

    /**
     * Looks each view up once and keeps it in a map keyed by id, created on first use; an id that
     * resolves to null is looked up again on every call because a null entry reads as a miss.
     */
    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    public static final class IntentFactory {
        public static final Intent createIntent(Context context, String screenName, String title,
                                                String description, boolean showLogout) {
            Intent intent = new Intent(context, ErrorCustomActivity.class);
            intent.putExtra("extra_screen_name", screenName);
            intent.putExtra("extra_title", title);
            intent.putExtra("extra_description", description);
            intent.putExtra("extra_can_logout", showLogout);
            return intent;
        }
    }
}
