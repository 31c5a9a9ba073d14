/*
 * Base screen that ties injected services to data loading, error reporting, inactivity timeout and
 * the onboarding screens. onCreate injects the fields. onResume registers with dataProvider and
 * either requests missing data through resetData or calls onDataReady at once, and onPause
 * unregisters. onStart and onStop attach and detach the timeout listener in the same way.
 * onDataReady logs an analytics property when the selected consumer changes and may open the
 * walkthrough or welcome screen, while service errors from handleServiceError or onError are
 * recorded and then routed through a dispatcher chain built lazily by getPresenter.
 */
package nz.co.alvorio.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;

import au.com.koganenergy.android.app.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.core.TimeoutType;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.ui.home.HomeActivity;
import nz.co.alvorio.android.ui.login.EnterPinActivity;
import nz.co.alvorio.android.ui.text.FontManager;
import nz.co.alvorio.android.ui.walkthrough.WalkthroughActivity;
import nz.co.alvorio.android.ui.welcome.WelcomeActivity;

import app.analytics.AnalyticsTracker;
import app.errors.CrashReportingErrorDispatcher;
import app.errors.ErrorActivityHandler;
import app.errors.ErrorDispatcher;
import app.errors.ErrorDispatcher2;
import app.errors.KnownErrorReporter;
import app.errors.AlvorioErrorRouter;
import app.errors.ServiceErrorReporter;
import app.di.EmptyHolder;
import app.core.rx.EmptyGenericResult;
import app.crashreporting.CrashReporter;
import app.core.state.ApplicationState;
import app.ui.text.FontStyleSpan;

public abstract class BaseActivity extends AppCompatActivity implements DataProvider.Listener, TimeoutDetector.TimeoutListener {

    public static final String TAG = BaseActivity.class.getSimpleName();

    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Consumer id of the last account reported to analytics; it starts at 0, so a selected
     * consumer id of 0 is never reported.
     */
    public int lastLoadedAccountState;

    public CrashReporter errorHandler;
    public TimeoutDetector timeoutDetector;
    public ErrorDispatcher2 presenter;
    public ApplicationState accountManager;
    public AnalyticsTracker analytics;
    public DataProvider dataProvider;
    public FontManager fontManager;

    public AlvorioApplication getAlvorioApplication() {
        return (AlvorioApplication) getApplicationContext();
    }

    public TimeoutType getTimeoutType() {
        return TimeoutType.CAN_TIMEOUT;
    }

    /**
     * Subclasses return the data types they need; the default null makes refreshData and onResume
     * skip loading entirely.
     */
    public DataProvider.DataType[] getDataTypes() {
        return null;
    }

    public ErrorDispatcher2 getPresenter() {
        // Built once on first use and cached; the nested reporters share one ErrorActivityHandler
        // and the same errorHandler, so call this only after injection has set errorHandler.
        if (presenter == null) {
            ErrorActivityHandler activityHandler = new ErrorActivityHandler(this, getAlvorioApplication());
            KnownErrorReporter knownErrorReporter = new KnownErrorReporter(new AlvorioErrorRouter(activityHandler), errorHandler);
            ServiceErrorReporter serviceErrorReporter = new ServiceErrorReporter(activityHandler, errorHandler);
            ErrorDispatcher errorDispatcher = new ErrorDispatcher(serviceErrorReporter, knownErrorReporter);
            presenter = new CrashReportingErrorDispatcher(errorDispatcher, errorHandler);
        }
        return presenter;
    }

    public Bundle getIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // Returns an empty Bundle rather than null, so callers can query keys without a null
        // check.
        return extras == null ? new Bundle() : extras;
    }

    // Lets subclasses add extras to the PIN entry intent.
    public void prepareLoginIntent(Intent intent) {
    }

    @Override public void navigateToHome() {
        startActivity(HomeActivity.createIntentForSection(this, R.id.btn_balance)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public void handleServiceError(AbstractServiceError error) {
        errorHandler.recordException(error);
        getPresenter().reportServiceError(error);
    }

    /**
     * Discards stored data for this screen's types and requests it again; screens whose types are
     * null are left untouched.
     */
    public void refreshData() {
        DataProvider.DataType[] dataTypes = getDataTypes();
        if (dataTypes == null) return;
        dataProvider.clearData(dataTypes);
        resetData(dataTypes);
    }

    public final void resetData(DataProvider.DataType[] dataTypes) {
        // An empty result is posted and every registered listener gets onRefresh before any
        // request below is made.
        dataProvider.eventBus.post(new EmptyGenericResult<>());
        for (DataProvider.Listener listener : dataProvider.listeners) {
            listener.onRefresh();
        }

        // loadedStates is rebuilt from scratch, recording for each type whether it was loaded just
        // before its request goes out.
        dataProvider.loadedStates.clear();
        for (DataProvider.DataType type : dataTypes) {
            dataProvider.loadedStates.put(type, dataProvider.isLoaded(type));
            dataProvider.requestData(type);
        }
    }

    // Marks the walkthrough as seen and returns true when it should be shown.
    private boolean hasSeenWalkthroughIfWalkthroughEligibleExperienceType(Account account) {
        // Locking accountManager keeps the check and setHasSeenWalkthroughP4 together; a null
        // experience would make the string switch throw a NullPointerException.
        synchronized (accountManager) {
            if (!accountManager.hasSeenWalkthroughP4 && !accountManager.demoMode) {
                String experience = account.getExperience();
                switch (experience) {
                    case "shopper": {
                        accountManager.setHasSeenWalkthroughP4(true);
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    // Marks the welcome screen as seen and returns true when it should be shown.
    private boolean hasSeenVanillaWelcomeIfWelcomeEligibleExperienceType(Account account) {
        // Shown only for experiences other than "shopper", when the resource flag allows it,
        // outside demo mode and when not already seen; the seen flag is also written to
        // preferences under "setHasSeenVanillaWelcome" so it lasts beyond this process.
        boolean showWelcomeScreen = accountManager.context.getResources().getBoolean(R.bool.show_vanilla_welcome_screen);
        if (!accountManager.hasSeenVanillaWelcome && showWelcomeScreen && !accountManager.demoMode) {
            String experience = account.getExperience();
            switch (experience) {
                case "shopper": {
                    return false;
                }
                default: {
                    accountManager.hasSeenVanillaWelcome = true;
                    accountManager.preferences.edit().putBoolean("setHasSeenVanillaWelcome", true).apply();
                    return true;
                }
            }
        }
        return false;
    }

    @Override public void onDataReady(boolean successful) {
        // Subclass hook, run before any other work in this method.
        onAccountRefreshing();

        int consumerId = accountManager.getSelectedPropertyConsumerId();
        if (lastLoadedAccountState != consumerId) {
            lastLoadedAccountState = consumerId;
            Account account = accountManager.getSelectedAccount();
            // For example an experience of "SHOPPER" becomes "shopper", then "Shopper account
            // loaded", used as both the property name and its value; an empty experience would
            // make substring throw.
            String action = account.getExperience().toLowerCase();
            action = action.substring(0, 1).toUpperCase() + action.substring(1) + " account loaded";
            analytics.setUserProperty(action, action);
        }

        Account account = accountManager.getSelectedAccount();
        // The welcome check runs only when the walkthrough is not shown; since the walkthrough is
        // only for "shopper" and the welcome only for other experiences, at most one screen opens
        // per call.
        if ((hasSeenWalkthroughIfWalkthroughEligibleExperienceType(account))) {
            startActivity(new Intent(this, WalkthroughActivity.class));
        }

        else if (hasSeenVanillaWelcomeIfWelcomeEligibleExperienceType(accountManager.getSelectedAccount())) {
                startActivity(new Intent(this, WelcomeActivity.class));
        }
    }

    public void onAccountRefreshing() {}
    @Override public void onRefresh() {}

    @Override public void openIntroScreen() {
        startActivity(HomeActivity.createIntent(this).putExtra("extra_launch_intro", true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override public void openPinEntry() {
        Intent intent = EnterPinActivity.createIntent(this);
        prepareLoginIntent(intent);
        startActivity(intent);
        finish();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 with any result other than RESULT_OK closes this screen as well.
        if (requestCode == 0 && resultCode != Activity.RESULT_OK) {
            finish();
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before anything else because the steps below and the other lifecycle methods read
        // injected fields such as accountManager and fontManager.
        getAlvorioApplication().apiComponent.createBaseActivity(new EmptyHolder()).inject(this);
        // When restored, a screen that can time out shows PIN entry on top unless registration is
        // complete or demoMode is set.
        if (savedInstanceState != null) { // Not first launch
            if (!isFinishing() && getTimeoutType() == TimeoutType.CAN_TIMEOUT && !accountManager.isRegistrationComplete() && !accountManager.demoMode) {
                Context context = this;
                startActivity(EnterPinActivity.createIntent(context));
            }
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setIcon(R.drawable.ic_logo);
            actionBar.setHomeButtonEnabled(true);
        }

        if (!isFinishing()) {
            getWindow().setFormat(PixelFormat.RGBA_8888);
            // Setting the current title again routes it through the setTitle override below so it
            // gets the styled font.
            setTitle(getTitle());
        }
    }

    @Override public void setTitle(CharSequence title) {
        // Wraps the whole title, from 0 to its length, in one FontStyleSpan built with
        // fontManager, so every title passed to setTitle on this screen, including by subclasses,
        // uses that style.
        SpannableString spannableTitle = new SpannableString(title);
        spannableTitle.setSpan(
                new FontStyleSpan(getBaseContext(), fontManager, R.style.SemiboldFontHighEmphasisTitle),
                0, spannableTitle.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        super.setTitle(spannableTitle);
    }

    @Override public void onPause() {
        super.onPause();
        // Pairs with the add in onResume, so a paused screen receives no DataProvider callbacks.
        dataProvider.listeners.remove(this);
    }

    @Override public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override public void onResume() {
        super.onResume();
        dataProvider.listeners.add(this);
        if (!isFinishing() && getDataTypes() != null) {
            // If every needed type is already loaded, onDataReady runs at once with false;
            // otherwise resetData requests them.
            if (!dataProvider.areLoaded(getDataTypes())) {
                resetData(getDataTypes());
            } else {
                onDataReady(false);
            }
        }
    }

    @Override public void onStart() {
        super.onStart();
        if (getTimeoutType() == TimeoutType.CAN_TIMEOUT) {
            // Screens whose getTimeoutType is not CAN_TIMEOUT leave the listener unchanged here,
            // while onStop clears it for every screen.
            timeoutDetector.listener = this;
        }
    }

    @Override public void onStop() {
        super.onStop();
        timeoutDetector.listener = null;
    }

    @Override public void onError(AbstractServiceError error) {
        // Records the error with errorHandler before dispatching it, the same as
        // handleServiceError.
        errorHandler.recordException(error);
        getPresenter().reportServiceError(error);
    }
}
