/*
 * Drives the home screen's bottom navigation and account or property switching, using the view as
 * a HomeActivity and keeping the chosen account and property in the shared ApplicationState.
 * updateNavigationMenu shows or hides the smart tariff and solar tabs from the selected account's
 * features, and navigationMenuNeedsUpdate reports when those tabs are out of step, so a caller can
 * refresh the menu only when needed. onAccountChanged either moves to another property of the same
 * account in place, or switches account, clears cached data and restarts the activity on a section
 * the new account supports. Deep links with a numeric shop path set the last property id, and the
 * property list's action opens the account switcher.
 */
package app.presenter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.MenuItem;

import au.com.koganenergy.android.app.R;

import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.crashreporting.LoggingCrashReporter;
import app.core.state.ApplicationState;
import app.settings.SecurityChecker;
import app.jalnetia.JalneTiaStatisticsViewModel;
import app.ui.contract.PaymentTag;
import app.ui.orientation.OrientationChecker;
import app.ui.propertyselector.PropertyAdapter;
import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.ui.home.HomeActivity;
import nz.co.alvorio.android.ui.login.StartActivity;
import nz.co.alvorio.android.ui.widget.sidenavigation.SwitchAccountActivity;

@SuppressLint({"LogNotTimber"})
public class HomeNavigationPresenter implements PropertyAdapter.SelectionCallback {
    public final Context context;
    public final JalneTiaStatisticsViewModel jalneTiaStatisticsViewModel;
    public final OrientationChecker orientationChecker;
    public final LoggingCrashReporter crashReporter;
    public final AnalyticsTracker eventTracker;
    public final DataProvider dataProvider;
    public final com.squareup.otto.Bus eventBus;
    public final SharedPreferences sharedPreferences;
    public final AnalyticsTracker analyticsTracker;
    public final SecurityChecker securityChecker;
    public final AnalyticsTracker auxiliaryTracker;
    public final AnalyticsTracker analyticsTracker2;
    // Used as a HomeActivity wherever the activity's menu, sections or navigation are touched, so
    // any other PaymentTag implementation fails those casts.
    public final PaymentTag view;
    public final ApplicationState applicationState;
    // When set, the next change within the same account keeps the stored property selection once.
    public boolean skipPropertySelection;

    public HomeNavigationPresenter(PaymentTag paymentTag, com.squareup.otto.Bus eventBus, AnalyticsTracker eventTracker, Context context, OrientationChecker storeHistory, SharedPreferences sharedPreferences, ApplicationState applicationState, JalneTiaStatisticsViewModel jalneTiaStatisticsViewModel, DataProvider dataProvider, AnalyticsTracker analyticsTracker, AnalyticsTracker auxiliaryTracker, AnalyticsTracker analyticsTracker2, SecurityChecker securityChecker, LoggingCrashReporter crashReporter) {
        this.view = paymentTag;
        this.eventBus = eventBus;
        this.eventTracker = eventTracker;
        this.context = context;
        this.orientationChecker = storeHistory;
        this.sharedPreferences = sharedPreferences;
        this.applicationState = applicationState;
        this.dataProvider = dataProvider;
        this.analyticsTracker = analyticsTracker;
        this.auxiliaryTracker = auxiliaryTracker;
        this.analyticsTracker2 = analyticsTracker2;
        this.jalneTiaStatisticsViewModel = jalneTiaStatisticsViewModel;
        this.securityChecker = securityChecker;
        this.crashReporter = crashReporter;
    }

    // Requires a selected account. An account with a time-of-use property gets the smart tariff
    // tab and an hourly usage label on the daily usage tab; otherwise the tab is hidden and the
    // label reverts to daily usage.
    public void updateNavigationMenu() {
        if (this.applicationState.getSelectedAccount().hasTouProperty()) {
            HomeActivity homeActivity = (HomeActivity) this.view;
            homeActivity.bottomNavigation.getMenu().findItem(R.id.btn_smart_tariff).setVisible(true);
            MenuItem findItem = homeActivity.bottomNavigation.getMenu().findItem(R.id.btn_daily_usage);
            findItem.setTitle(R.string.hourly_usage);
            // The title was just changed, so the menu font is applied to the item again
            // afterwards.
            homeActivity.fontManager2.applyMenuItemFont(findItem);
        } else {
            HomeActivity homeActivity2 = (HomeActivity) this.view;
            homeActivity2.bottomNavigation.getMenu().findItem(R.id.btn_smart_tariff).setVisible(false);
            MenuItem findItem2 = homeActivity2.bottomNavigation.getMenu().findItem(R.id.btn_daily_usage);
            findItem2.setTitle(R.string.daily_usage);
            homeActivity2.fontManager2.applyMenuItemFont(findItem2);
        }
        // The solar tab follows whether the selected account has feed-in.
        if (this.applicationState.getSelectedAccount().hasFeedIn()) {
            ((HomeActivity) this.view).bottomNavigation.getMenu().findItem(R.id.btn_solar).setVisible(true);
        } else {
            ((HomeActivity) this.view).bottomNavigation.getMenu().findItem(R.id.btn_solar).setVisible(false);
        }
    }

    // True when the bottom menu's smart tariff or solar tab does not match the selected account.
    public boolean navigationMenuNeedsUpdate() {
        Account account = this.applicationState.getSelectedAccount();
        android.view.Menu menu = ((HomeActivity) this.view).bottomNavigation.getMenu();
        // Example: an account with a time-of-use property while the smart tariff tab is hidden
        // gives true; both tabs matching the account gives false.
        return menu.findItem(R.id.btn_smart_tariff).isVisible() != account.hasTouProperty()
                || menu.findItem(R.id.btn_solar).isVisible() != account.hasFeedIn();
    }

    // consumerId names the property to select, sectionId is the tab the user is on, and
    // writeToStorage is passed to selectSection and also decides whether an analytics event is
    // sent.
    public void onAccountChanged(int consumerId, int sectionId, boolean writeToStorage) {
        String str;
        if (this.applicationState.getSelectedAccount().containsProperty(consumerId)) {
            // The flag is consumed by a single call: it is cleared here so the following change
            // within the account selects the property again.
            if (this.skipPropertySelection) {
                this.skipPropertySelection = false;
            } else {
                this.applicationState.setSelectedPropertyId(consumerId);
            }
            if (sectionId == R.id.btn_daily_usage) {
                HomeActivity homeActivity = (HomeActivity) this.view;
                // Reselects the activity's current tab rather than sectionId, so the screen
                // redraws for the newly selected property.
                homeActivity.selectSection(homeActivity.navigationState.activity.selectedTabId, writeToStorage);
                str = "Daily Usage";
            } else if (sectionId == R.id.btn_smart_tariff) {
                // The smart tariff section is refreshed by pushing the newly selected property
                // into the view model instead of reselecting a tab.
                this.jalneTiaStatisticsViewModel.property.setValue(this.applicationState.getSelectedProperty());
                str = "Smart tariff";
            } else if (sectionId == R.id.btn_solar) {
                HomeActivity homeActivity2 = (HomeActivity) this.view;
                homeActivity2.selectSection(homeActivity2.navigationState.activity.selectedTabId, writeToStorage);
                str = "Solar";
            } else {
                str = "Unknown";
            }
            if (writeToStorage) {
                this.eventTracker.trackEvent(str + " - changed to consumer on same account", "Changed to consumer on same account");
            }
        } else {
            // consumerId is expected to belong to one of the customer's accounts; the result is
            // used on the next line without a null check.
            Account findAccountWithConsumerId = this.applicationState.getCustomer().findAccountWithConsumerId(consumerId);
            Property findActiveProperty = findAccountWithConsumerId.findActiveProperty(consumerId);
            DataProvider dataProvider = this.dataProvider;
            Objects.requireNonNull(this.view);
            // Cached data of the activity's data types is cleared before the account changes,
            // since it was loaded for the previous account.
            dataProvider.clearData(HomeActivity.DATA_TYPES);
            this.applicationState.setSelectedAccount(findAccountWithConsumerId);
            this.applicationState.selectProperty(findActiveProperty);
            if (sectionId == R.id.btn_daily_usage) {
                ((HomeActivity) this.view).restartWithDailyUsage();
                str = "Daily Usage";
            } else if (sectionId == R.id.btn_smart_tariff) {
                // The smart tariff section is only reopened when the new account has a time-of-use
                // property; otherwise the activity restarts on daily usage.
                if (findAccountWithConsumerId.hasTouProperty()) {
                    HomeActivity homeActivity3 = (HomeActivity) this.view;
                    Objects.requireNonNull(homeActivity3);
                    // Starts a fresh home activity aimed at the smart tariff section with a fixed
                    // set of intent flags, then finishes this one so the old screen is not kept.
                    homeActivity3.startActivity(HomeActivity.createIntentForSection(homeActivity3, R.id.btn_smart_tariff).setFlags(268533760));
                    homeActivity3.finish();
                } else {
                    ((HomeActivity) this.view).restartWithDailyUsage();
                }
                str = "Smart tariff";
            } else if (sectionId == R.id.btn_solar) {
                // Same rule for solar: without feed-in on the new account the activity falls back
                // to daily usage.
                if (findAccountWithConsumerId.hasFeedIn()) {
                    HomeActivity homeActivity4 = (HomeActivity) this.view;
                    Objects.requireNonNull(homeActivity4);
                    homeActivity4.startActivity(HomeActivity.createIntentForSection(homeActivity4, R.id.btn_solar).setFlags(268533760));
                    homeActivity4.finish();
                } else {
                    ((HomeActivity) this.view).restartWithDailyUsage();
                }
                str = "Solar";
            } else {
                str = "Unknown";
            }
            if (writeToStorage) {
                this.eventTracker.trackEvent(str + " - changed to consumer on different account", "Changed to consumer on different account");
            }
        }
    }

    // Before registration is complete the link is ignored: the start screen opens and this
    // activity finishes.
    public void handleDeepLink(String str, boolean startMainActivity) {
        if (!this.applicationState.isRegistrationComplete()) {
            HomeActivity homeActivity = (HomeActivity) this.view;
            Objects.requireNonNull(homeActivity);
            homeActivity.startActivity(new Intent(homeActivity, StartActivity.class));
            homeActivity.finish();
            return;
        }
        Integer num = null;
        try {
            Uri parse = Uri.parse(str);
            // The path must contain a "shop" segment, and its last segment must be an integer,
            // e.g. segments shop and 42 give 42.
            if (parse.getPathSegments().contains("shop")) {
                num = Integer.parseInt(parse.getLastPathSegment());
            } else {
                // Throwing here sends a link without a shop segment through the same
                // log-and-record path as a parse failure.
                throw new IllegalArgumentException("Expected deeplink url with 'shop' path");
            }
        } catch (Exception e) {
            // Any failure, including a non-numeric last segment, is logged and recorded, and num
            // stays null.
            this.crashReporter.log("Unable to parse deeplink: " + str);
            this.crashReporter.recordException(e);
        }
        // mLastPropertyId keeps its previous value unless a number was parsed.
        if (num != null) {
            this.applicationState.mLastPropertyId = num;
        }
    }

    @Override
    public void onAction() {
        HomeActivity homeActivity = (HomeActivity) this.view;
        homeActivity.dashboardTracker.trackEvent("Account switch accessed from list of properties", "Daily Usage");
        homeActivity.startActivity(SwitchAccountActivity.createIntent(homeActivity));
    }
}
