/*
 * Hosts the signed-in home screen, where a bottom navigation bar swaps one of several section
 * fragments into a single content container. Once the requested data has loaded, onDataReady
 * routes the user. Inbound properties, outbound properties and accounts with no reviews go to
 * other screens. Otherwise it picks a billing period and shows the selected section. Launch,
 * new-intent and timeout paths leave a section id on the stored intent, and onDataReady consumes
 * it. Lifecycle callbacks keep the cart drawer, the options menu, event-bus registration, the
 * loading dialog and saved tab or tooltip state in step with the injected presenter and helpers.
 */
package nz.co.alvorio.android.ui.home;

import androidx.fragment.app.FragmentTransaction;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.analytics.AnalyticsTracker;
import app.crashreporting.CrashReporter;
import app.di.component.ScreenComponent;
import app.client.android.lib.events.BackPressedEvent;
import app.di.HomeActivityModule;
import app.presenter2.HomeNavigationPresenter;
import app.core.state.ApplicationState;
import app.ui.dailyusage.controls.LoadStateListener;
import app.ui.dailyusage.controls.FragmentContainerProvider;
import app.cart.NavigationDrawerView;
import app.ui.home.BillingPeriodSelection;
import app.ui.home.HomeViewContract;
import app.ui.home.HomeDataProvider;
import app.ui.home.HomeLoadingRunnable;
import app.ui.home.HomeNavigationListener;
import app.ui.home.HomeTabHelper;
import app.ui.home.NoOpNavigationListener;
import app.ui.home.SnackbarQueue;
import app.ui.home.TooltipDisplayer;
import app.ui.home.TooltipState;
import app.ui.orientation.OrientationChecker;
import app.dashboard.inject.CartUpdateListener;

import au.com.koganenergy.android.app.R;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.util.ArrayList;

import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.model.PeriodList;
import nz.co.alvorio.android.model.Product;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.services.exception.AlvorioErrorCode;
import nz.co.alvorio.android.ui.BaseActivityWithMenu;
import nz.co.alvorio.android.ui.BaseDialogFragment;
import nz.co.alvorio.android.ui.DemoDialogFragment;
import nz.co.alvorio.android.ui.dailyusage.DailyUsageFragment;
import nz.co.alvorio.android.ui.dashboard.BalanceFragment;
import nz.co.alvorio.android.ui.dashboard.InsightsFragment;
import nz.co.alvorio.android.ui.dashboard.NoInfoDashboardActivity;
import nz.co.alvorio.android.ui.dashboard.summary.SummaryFragment;
import nz.co.alvorio.android.ui.error.ErrorCustomActivity;
import nz.co.alvorio.android.ui.loading.LoadNotificationActivity;
import nz.co.alvorio.android.ui.loading.LoadingDialog;
import nz.co.alvorio.android.ui.register.IntroActivity;
import nz.co.alvorio.android.ui.shop.ProductDetailActivity;
import nz.co.alvorio.android.ui.jalnetia.JalneTiaFragment;
import nz.co.alvorio.android.ui.solar.SolarFragment;
import nz.co.alvorio.android.ui.landevia.LandeViaActivity;
import nz.co.alvorio.android.ui.text.FontManager;

@SuppressLint("LogNotTimber")
public class HomeActivity extends BaseActivityWithMenu implements HomeDataProvider, app.ui.legend.TouchListenerHost, FragmentContainerProvider, CartUpdateListener, DrawerLayout.DrawerListener, TimeoutDetector.Listener, app.ui.contract.PaymentTag {

    /**
     * The three data categories this screen needs loaded; getDataTypes returns this array.
     */
    public static final DataProvider.DataType[] DATA_TYPES = {DataProvider.DataType.CUSTOMER_DATA,
            DataProvider.DataType.PRODUCT_DATA, DataProvider.DataType.PERIOD_DATA};

    public static final String TAG11 = HomeActivity.class.getSimpleName();

    public TooltipDisplayer dialogHelper;
    public TooltipState tooltipHelper;
    public BillingPeriodSelection periodSelector;
    public HomeTabHelper navigationState;
    public NavigationDrawerView drawerHelper;
    public HomeNavigationPresenter homePresenter;
    public CrashReporter settingsStore;
    public AnalyticsTracker dashboardTracker;
    public AnalyticsTracker refreshTracker;
    public AnalyticsTracker cartTracker;
    public LoadStateListener fragmentNavigator;
    public OrientationChecker uiConfig;
    public FontManager fontManager2;
    public SnackbarQueue messenger;
    public ApplicationState session;
    public TimeoutDetector timeoutDetector;

    public BottomNavigationView bottomNavigation;

    public ScreenComponent permissionLauncher;

    /**
     * Starting tab before any selection is restored or requested.
     */
    public int selectedTabId = R.id.btn_balance; // Set to Balance as default

    /**
     * Section fragments are created up front and reused across selections; selectSection replaces
     * one with a fresh instance only when asked to invalidate.
     */
    public BalanceFragment balanceFragment = new BalanceFragment();
    public SummaryFragment summaryFragment = new SummaryFragment();
    public InsightsFragment insightsFragment = new InsightsFragment();
    public DailyUsageFragment dailyUsageFragment = new DailyUsageFragment();
    public JalneTiaFragment jalneTiaFragment = new JalneTiaFragment();
    public SolarFragment solarFragment = new SolarFragment();

    /**
     * Per-load record of tips already shown, created in onCreate and emptied on every onDataReady.
     */
    public SparseBooleanArray shownTips;
    /**
     * Set in onCreate on qualifying logins and consumed once by onRefresh, which resets it after
     * using the alternate loading dialog.
     */
    public boolean showFgfMessage; // Whether to show the friend-get-friend message with the loading dialog

    public static Intent createIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    /**
     * The id stored under this key is read back by onDataReady, which selects that tab and then
     * removes the extra.
     */
    public static Intent createIntentForSection(Context context, int id) {
        return createIntent(context).putExtra("extra_section_id", id);
    }

    /**
     * Only the five bottom-bar ids are accepted, and each maps to itself. Setting the selected
     * item on the Material bottom bar notifies the selection listener installed in onCreate, so
     * the section change happens through that listener rather than here.
     */
    public void selectBottomTab(int whichSection) {
        int id = -1;

        switch (whichSection) {
            case R.id.btn_balance:
                id = R.id.btn_balance;
                break;
            case R.id.btn_insights:
                id = R.id.btn_insights;
                break;
            case R.id.btn_smart_tariff:
                id = R.id.btn_smart_tariff;
                break;
            case R.id.btn_daily_usage:
                id = R.id.btn_daily_usage;
                break;
            case R.id.btn_solar:
                id = R.id.btn_solar;
                break;
        }

        // Throw exceptions if we aren't able to select the section we were requested to
        if (id != -1) {
            bottomNavigation.setSelectedItemId(id);
        } else {
            throw new IllegalArgumentException("Section " + whichSection + " does not exist");
        }
    }

    /**
     * Any id not matched below, including the balance tab, falls to the default branch, which
     * picks the home fragment by account experience: "smoothpay" shows the summary fragment, and
     * every other experience shows the balance fragment. With invalidate true, the chosen fragment
     * is rebuilt before it is shown, so stale state is dropped.
     */
    public void selectSection(int whichSection, boolean invalidate) {
        switch (whichSection) {
            // Defaults to the home section of the account's experience
            default: {
                String experience = session.getSelectedAccount().getExperience();
                switch (experience) {
                    default:
                        if (invalidate) balanceFragment = new BalanceFragment();
                        showFragment(balanceFragment, balanceFragment);
                        break;
                    case "smoothpay":
                        if (invalidate) summaryFragment = new SummaryFragment();
                        showFragment(summaryFragment, summaryFragment);
                        break;
                }
                break;
            }
            case R.id.btn_insights: {
                if (invalidate) insightsFragment = new InsightsFragment();
                showFragment(insightsFragment, insightsFragment);
                break;
            }
            case R.id.btn_smart_tariff: {
                if (invalidate) jalneTiaFragment = new JalneTiaFragment();
                showFragment(jalneTiaFragment, jalneTiaFragment);
                break;
            }
            case R.id.btn_daily_usage: {
                if (invalidate) dailyUsageFragment = new DailyUsageFragment();
                showFragment(dailyUsageFragment, dailyUsageFragment);
                break;
            }
            case R.id.btn_solar: {
                if (invalidate) solarFragment = new SolarFragment();
                showFragment(solarFragment, solarFragment);
                break;
            }
        }

        // On phones, show the section title
        if (!uiConfig.isTablet()) {
            setTitle(bottomNavigation.getMenu().findItem(whichSection).getTitle());
        }
    }

    /**
     * The dialog reports its dismissal to the tooltip displayer, which is wired in as its dismiss
     * listener.
     */
    public void showIntroTutorial() {
        BaseDialogFragment dialog = DemoDialogFragment.newInstance(R.array.tutorial_first_use_images_p4, R.array.tutorial_first_use_text_p4, "Introduction Tutorial");
        dialog.dismissListener = dialogHelper;
        dialog.showInternal(getSupportFragmentManager());
    }

    @Override
    public void onDataReady(boolean invalidateAll) {
        // Reset the selected period
        if (invalidateAll || session.demoMode) {
            // A full invalidation or demo mode forgets the chosen billing period, so a period is
            // picked again below.
            periodSelector.clear();
        }

        // Invalidate our tooltip state
        shownTips.clear();

        Property selectedProperty = session.getSelectedProperty();

        if (selectedProperty.isInbound()) {
            // Redirect to the switching you over screen
            boolean multiAccount = session.getCustomer().getAccountsWithOpenProperties().size() > 1;
            Intent switchingIntent = new Intent(this, LandeViaActivity.class).putExtra("EXTRA_MULTI_ACCOUNT", multiAccount);
            startActivity(switchingIntent);
            finish();
        } else {
            Account selectedAccount = session.getSelectedAccount();
            String experience = selectedAccount.getExperience();
            // The tab helper records the experience before any section is shown.
            navigationState.productType = experience;

            // Swap the ui out for different experiences
            switch (experience) {
                // Only the smoothpay experience relabels the first tab as Home with a home icon;
                // other experiences keep its original look.
                case "smoothpay":
                    MenuItem balanceItem = bottomNavigation.getMenu().findItem(R.id.btn_balance);
                    balanceItem.setTitle(R.string.home);
                    balanceItem.setIcon(R.drawable.ic_round_home_24px);
                    break;
                default:
                    break;
            }

            // Apply fonts to the bottom navigation items
            Menu navMenu = bottomNavigation.getMenu();
            fontManager2.applyMenuItemFont(navMenu.findItem(R.id.btn_balance));
            fontManager2.applyMenuItemFont(navMenu.findItem(R.id.btn_insights));
            fontManager2.applyMenuItemFont(navMenu.findItem(R.id.btn_smart_tariff));
            fontManager2.applyMenuItemFont(navMenu.findItem(R.id.btn_daily_usage));
            fontManager2.applyMenuItemFont(navMenu.findItem(R.id.btn_solar));

            ArrayList accountReviews = selectedAccount.getAccountReviews();

            // Reaching this branch needs at least one account review, since the billing periods
            // below come from the account review periods.
            if (accountReviews != null && !(accountReviews.isEmpty())) {
                PeriodList periods = session.getAccountReviewPeriods();

                // Set our period index + period
                int oldPosition = periodSelector.getSelectedIndex();
                // A new period is selected only when no index is held (a negative index). The
                // invalidate and demo parts of this test do not by themselves trigger a
                // reselection.
                if ((oldPosition < 0 || invalidateAll || session.demoMode)) {
                    if (oldPosition < 0) {
                        String expP42 = session.getSelectedAccount().getExperience();
                        switch (expP42) {
                            // Shopper accounts open on the first partially paid period. Every
                            // other experience uses the index that periods.indexOf(0) returns.
                            case "shopper":
                                int indexPatialP4 = periods.indexOfFirstPartiallyPaidPeriodP4();
                                BillingPeriod periodPreviousBalance = periods.get(indexPatialP4);
                                periodSelector.selectPeriod(indexPatialP4, periodPreviousBalance);
                                break;
                            default:
                                int indexClosedP4 = periods.indexOf(0);
                                BillingPeriod period = periods.get(indexClosedP4);
                                periodSelector.selectPeriod(indexClosedP4, period);
                                break;
                        }
                    }
                }

                // If we attempted to launch into a specific section, clear this and go to that section
                if (getIntent().hasExtra("extra_section_id")) {
                    selectBottomTab(getIntent().getIntExtra("extra_section_id", R.id.btn_balance));
                    getIntent().removeExtra("extra_section_id");
                }

                // Ensure the right section is selected when we're put back into focus
                selectSection(navigationState.activity.selectedTabId, invalidateAll);

                if (homePresenter.navigationMenuNeedsUpdate()) {
                    homePresenter.updateNavigationMenu();
                }
                // The base handler runs only on this branch. The redirect branches finish the
                // activity without calling it.
                super.onDataReady(invalidateAll);
                drawerHelper.setToolbarVisible(invalidateAll);

                // Posting defers the loading runnable until after this callback returns, so it
                // runs after the section and menu changes above.
                handler.post(new HomeLoadingRunnable(this));

                return;
            }

            // Handle experience edge cases
            if (selectedProperty.isOutbound()) {
                // The customer has no current properties
                String title = getString(R.string.error_no_properties, getString(R.string.brand_name));
                String description = getString(R.string.error_no_properties_blurb);
                Intent errorIntent = new Intent(this, ErrorCustomActivity.class);
                errorIntent.putExtra("extra_screen_name", "No properties");
                errorIntent.putExtra("extra_title", title);
                errorIntent.putExtra("extra_description", description);
                errorIntent.putExtra("extra_can_logout", true);
                errorIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(errorIntent);
                finish();
            } else {
                Intent intent = new Intent(this, NoInfoDashboardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * For enabled sections the load-state listener is told the current content is hidden.
     * Otherwise the screen is locked to portrait. The fragment then replaces the container
     * contents under its title text as tag, while analytics records the subtitle text as the
     * screen name. commit schedules the change, so it does not take effect within this call.
     */
    public final void showFragment(Fragment fragment, HomeViewContract section) {
        if (section.isEnabled()) {
            fragmentNavigator.onHide();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.replace(R.id.home_content, fragment, section.getTitleText());
        ft.commit();

        refreshTracker.trackScreen(section.getSubtitleText());
    }

    /**
     * Clearing the task starts a fresh home activity whose intent asks for the daily usage tab,
     * which onDataReady applies once data is ready.
     */
    public void restartWithDailyUsage() {
        startActivity(createIntentForSection(this, R.id.btn_daily_usage).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION));
        finish();
    }

    @Override
    public ViewGroup getContainer() {
        return (ViewGroup) findViewById(R.id.home_content_container);
    }

    @Override
    public ScreenComponent getDataList() {
        // Returns the screen component built and injected in onCreate.
        return permissionLauncher;
    }

    @Override
    public DataProvider.DataType[] getDataTypes() {
        return DATA_TYPES;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches the product detail screen launched from onRefreshSucceed, and it
        // refreshes the cart drawer. Code 100 carries a consumer id (-1 when absent), which the
        // presenter uses to switch accounts while keeping the current tab.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    drawerHelper.onCartUpdated();
                    break;
                case 100:
                    int consumerId = data.getIntExtra("EXTRA_CONSUMER_ID", -1);
                    // update view on account changed intent returned
                    homePresenter.onAccountChanged(consumerId, navigationState.getTabIdForButton(navigationState.activity.selectedTabId), true);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The event is posted before the default back handling, so subscribers react while the
        // activity is still active.
        homePresenter.eventBus.post(new BackPressedEvent());
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedState) {
        // The screen component is built and its fields injected before super.onCreate. The base
        // class and the calls below rely on the helpers and presenter already being set.
        permissionLauncher = getAlvorioApplication().apiComponent.createScreen(new HomeActivityModule(this, this));
        permissionLauncher.injectHome(this);
        super.onCreate(savedState);
        drawerHelper.onCreate(savedState);
        setContentView(R.layout.activity_home);
        // Set up the bottom navigation 5 icons
        bottomNavigation = findViewById(R.id.bottom_navigation);
        // Ignore reselection of the current item
        bottomNavigation.setOnNavigationItemReselectedListener(NoOpNavigationListener.INSTANCE);
        bottomNavigation.setOnNavigationItemSelectedListener(new HomeNavigationListener(this));

        // Outside demo mode, show the friend-get-friend message every tenth login
        if (!homePresenter.applicationState.demoMode) {
            int loginCount = homePresenter.sharedPreferences.getInt(homePresenter.context.getString(R.string.key_login_count), 0);
            if ((loginCount % 10) == 0) {
                // Only brands with friend-get-friend enabled show the message
                HomeActivity view = (HomeActivity) homePresenter.view;
                if (view.getResources().getBoolean(R.bool.friend_get_friend)) {
                    view.showFgfMessage = true;
                }
            } else {
                LoadingDialog.pendingSavingsMessage = true;
            }
        }

        // Report background restrictions or disabled notifications
        if (homePresenter.securityChecker.isBackgroundRestricted()) {
            homePresenter.analyticsTracker2.setUserType("Background Restrictions Enabled");
        } else {
            if (homePresenter.securityChecker.areNotificationsBlocked()) {
                homePresenter.analyticsTracker2.setUserType("Notifications Turned Off Manually");
            }
        }

        shownTips = new SparseBooleanArray();

        // Check if we're launching to intro screen
        Intent intent = getIntent();
        getClass().getSimpleName();
        String logMessage = "Intent: " + intent;
        // finish() does not return, so the notification and deep-link checks below still run in
        // this call.
        if (intent.getBooleanExtra("extra_launch_intro", false)) {
            startActivity(IntroActivity.createIntent(this));
            finish();
        }
        // A push-notification launch opens the notification loader. Otherwise a view action with
        // data is handed to the presenter as a deep link, with its push-broker flag.
        if ( intent.getBooleanExtra("isNtfctn", false ) ) { // Handle inbound notifications from push broker
            startActivity(new Intent(this, LoadNotificationActivity.class));
        } else if (Intent.ACTION_VIEW.equals(intent.getAction())) { // Deep link to the correct section
            if (intent.getData() != null) {
                homePresenter.handleDeepLink(intent.getData().toString(), intent.getBooleanExtra("INTENT_IS_FROM_PUSH_BROKER", false));
            }
        }

        // When we restart from a configuration change, re-build our menu
        if (savedState != null && session.getCustomer() != null) {
            homePresenter.updateNavigationMenu();
            tooltipHelper.shown = savedState.getBoolean("state_tooltip_shown");
        } else {
            homePresenter.skipPropertySelection = getIntent().getBooleanExtra("extra_show_annotation", false);
        }

        if (savedState != null) {
            // Restores the tab saved in onSaveInstanceState; setting it goes through the same
            // selection listener as a tap.
            bottomNavigation.setSelectedItemId(savedState.getInt("state_current_tab_id"));
        }

        // On tablets, hide the bottom navigation
        if (uiConfig.isTablet()) {
            bottomNavigation.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // If we're logged in as a demo account, inflate this
        if (session.demoMode) {
            getMenuInflater().inflate(R.menu.demo, menu);
            MenuItem menuItem = menu.findItem(R.id.action_info);
            if (menuItem != null) {
                menuItem.setIcon(VectorDrawableCompat.create(getResources(), R.drawable.ic_action_info, getTheme()));
            }
        }

        // Demo mode adds its menu first. The drawer helper then adds its items and decides the
        // return value.
        return drawerHelper.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        drawerHelper.onDrawerClosed(drawerView);
        // Invalidating the options menu makes onPrepareOptionsMenu run again, so menu items
        // reflect the new drawer state.
        invalidateOptionsMenu();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);

        // Track where the cart drawer was opened from
        switch (drawerView.getId()) {
            case R.id.right_drawer:
                if (openedFromShop) {
                    openedFromShop = false;
                    cartTracker.setUserType("Opened cart from Shop");
                } else {
                    // track default open cart drawer from account
                    cartTracker.setUserType("Opened cart from " + navigationState.getTitleForTab(navigationState.activity.selectedTabId));
                }
                break;
        }

        drawerHelper.onDrawerOpened(drawerView);
        invalidateOptionsMenu();
    }

    /**
     * Set by onCartUpdated and cleared the next time the cart drawer opens, so only that one
     * opening is attributed to the shop.
     */
    public boolean openedFromShop;

    @Override
    public void onCartUpdated() {
        openedFromShop = true;
        drawerHelper.onCartUpdated();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Check if we're launching to intro screen
        final Intent ints = intent;
        if (ints.getBooleanExtra("extra_launch_intro", false)) {
            startActivity(IntroActivity.createIntent(this));
            finish();
        }
        // Set our section to balance
        else if (ints.hasExtra("extra_show_last_preview_index")) {
            // A preview-index extra forces the balance tab.
            getIntent().putExtra("extra_section_id", R.id.btn_balance);
        }
        else if (ints.hasExtra("extra_section_id")) {
            getIntent().putExtra("extra_section_id", intent.getSerializableExtra("extra_section_id"));
        }
        else if (ints.getBooleanExtra("isNtfctn", false ) ) { // Handle inbound notifications from push broker
            startActivity(new Intent(this, LoadNotificationActivity.class));
            finish();
        } else if (Intent.ACTION_VIEW.equals(intent.getAction())) { // Deep link to the correct section
            if (ints.getData() != null) {
                homePresenter.handleDeepLink(ints.getData().toString(), ints.getBooleanExtra("INTENT_IS_FROM_PUSH_BROKER", false));
            }
        }

        // This reads the stored launch intent, not the intent just delivered.
        homePresenter.skipPropertySelection = getIntent().getBooleanExtra("extra_show_annotation", false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isOpen = true;

        // The cart item returns whether the drawer is open, refresh and end-demo are handled fully
        // here, and the info item shows a tutorial when the current tab has one. Any other item
        // goes to the base class.
        switch (item.getItemId()) {
            case R.id.action_cart:
                isOpen = drawerHelper.isDrawerOpen();
                break;
            case R.id.action_refresh:
                refreshTracker.setUserProperty("Refresh button tapped", "Refresh button tapped");
                refreshData();
                return true;
            case R.id.action_end_demo:
                // The intro extra makes onCreate or onNewIntent send the user to the intro screen.
                startActivity(HomeActivity.createIntent(this).putExtra("extra_launch_intro", true).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
                return true;
            case R.id.action_info: {
                // Show the tutorial for the current section, if there is one
                int sectionId = navigationState.activity.selectedTabId;
                boolean shown;
                if (sectionId == R.id.btn_balance) {
                    ((HomeActivity) homePresenter.view).showIntroTutorial();
                    shown = true;
                } else if (sectionId == R.id.btn_daily_usage) {
                    HomeActivity view = (HomeActivity) homePresenter.view;
                    DemoDialogFragment.newInstance(R.array.tutorial_daily_usage_images_p4,
                            R.array.tutorial_daily_usage_text_p4, "Daily Usage Tutorial").showDialog(view);
                    shown = true;
                } else if (sectionId == R.id.btn_insights) {
                    HomeActivity view = (HomeActivity) homePresenter.view;
                    DemoDialogFragment.newInstance(R.array.tutorial_insights_images_p4,
                            R.array.tutorial_insights_text_p4, "Insights Tutorial").showDialog(view);
                    shown = true;
                } else {
                    shown = false;
                }
                // Tabs without a tutorial defer to the base class, whose result becomes the return
                // value.
                if (!shown) { // No tutorial for this section, fall back to the default handling
                    isOpen = super.onOptionsItemSelected(item);
                }
                break;
            }
            default:
                return super.onOptionsItemSelected(item);
        }

        return isOpen;
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // While the timeout detector is running, the top back-stack entry is popped on resume.
        if (timeoutDetector.isRunning()) {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem refreshItem = menu.findItem(R.id.action_refresh);

        // Apply font to the refresh item
        fontManager2.applyMenuItemFont(refreshItem);

        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Store the last selected tab ID
        outState.putInt("state_current_tab_id", navigationState.activity.selectedTabId);
        outState.putBoolean("state_tooltip_shown", tooltipHelper.shown);
    }

    @Override
    public void onStart() {
        super.onStart();
        drawerHelper.onStart();
        // The presenter receives bus events only between onStart and onStop; the matching
        // unregister is in onStop.
        homePresenter.eventBus.register(homePresenter);
    }

    @Override
    public void onStop() {
        super.onStop();
        drawerHelper.onStop();
        homePresenter.eventBus.unregister(homePresenter);
    }

    @Override
    public void onRefresh() {
        // Portrait stays locked while the loading dialog is up.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // Lock down portrait

        // The friend-get-friend text is shown at most once per arming, because the flag is cleared
        // before the dialog opens.
        if (showFgfMessage) {
            showFgfMessage = false;
            LoadingDialog.showLoadingDialogWithOptions(this, false, getString(R.string.fgf_message, getString(R.string.brand_name)), 0, null);
        } else {
            LoadingDialog.showLoadingDialog(this, false);
        }
    }

    @Override
    public void onError(AbstractServiceError error) {
        // The loading dialog is dismissed for every error. Insufficient-data and
        // no-current-promotion errors are then ignored, and all others are recorded and passed to
        // the presenter.
        LoadingDialog.dismissLoadingDialog(this);
        // Ignore errors that are expected for this screen
        if (!error.matchesErrorCode(AlvorioErrorCode.ERROR_INSUFFICIENT_DATA_FOR_CUSTOMER) &&
            !error.matchesErrorCode(AlvorioErrorCode.ERROR_NO_CURRENT_PROMOTION)) {
            errorHandler.recordException(error);
            getPresenter().reportServiceError(error);
        }
    }

    public void onRefreshSucceed() {
        HomeNavigationPresenter presenter = homePresenter;
        TimeoutDetector detector = timeoutDetector;
        // A resume counts as coming from the background only while the detector is running and in
        // its background state. It is captured before any state changes below.
        boolean resumedFromBackground = detector.isRunning() && detector.state == TimeoutDetector.State.BACKGROUND;
        boolean fromPushBroker = getIntent().getBooleanExtra("INTENT_IS_FROM_PUSH_BROKER", false);
        ApplicationState state = presenter.applicationState;
        boolean firstLaunch;
        // The walkthrough flag is read and written under the state's lock.
        synchronized (state) {
            firstLaunch = state.mShouldShowWalkthrough;
        }

        // The first success after launch clears and saves the flag. A shopper account in demo mode
        // gets the intro tutorial. Any other account runs this method again, which now finds the
        // flag cleared and goes on to the pending-product step.
        if (firstLaunch) {
            // Clear the first launch flag; shopper accounts in demo mode get the intro tutorial
            String experience = state.getSelectedAccount().getExperience();
            boolean isShopper = experience.equals("shopper");
            synchronized (state) {
                state.mShouldShowWalkthrough = false;
                state.saveState(true);
            }
            if (isShopper && state.demoMode) {
                ((HomeActivity) presenter.view).showIntroTutorial();
            } else {
                ((HomeActivity) presenter.view).onRefreshSucceed();
            }
            return;
        }

        // Show a pending product, unless we're just resuming from the background
        int productId = state.mLastPropertyId;
        // A stored id of -1 means no pending product. The id is reset before lookup, so a product
        // is offered at most once, and a resume from the background leaves it pending.
        if (productId != -1 && !resumedFromBackground) {
            // Launches from the push broker are tracked on the main tracker, and all other
            // launches on the auxiliary one.
            AnalyticsTracker tracker = fromPushBroker ? presenter.analyticsTracker : presenter.auxiliaryTracker;
            state.mLastPropertyId = -1;
            Product product;
            synchronized (state) {
                Account account = state.getSelectedAccount();
                if (account != null) {
                    product = account.getProduct(productId);
                } else {
                    product = null;
                }
            }
            if (product != null) {
                tracker.setUserType("Displayed product on dashboard");
                HomeActivity view = (HomeActivity) presenter.view;
                // Request code 1 brings the result back to onActivityResult, which refreshes the
                // cart drawer.
                view.startActivityForResult(ProductDetailActivity.createIntent(view, product), 1);
            } else if (presenter.applicationState.getCustomer().getAccountsWithOpenProperties().size() > 1) {
                tracker.setUserType("Multi account failed to display product");
                HomeActivity view = (HomeActivity) presenter.view;
                view.messenger.show(view.getContainer(), view,
                        view.getString(R.string.powerpack_not_available_multi_acc));
            } else {
                HomeActivity view = (HomeActivity) presenter.view;
                view.messenger.show(view.getContainer(), view,
                        view.getString(R.string.powerpack_not_available_single_acc));
                tracker.setUserType("Single account failed to display product");
            }
        }
    }

    @Override
    public void onSessionTimeout() {
        // Close the drawer and reload from the balance section
        if (drawerLayout != null && drawerLayout.isDrawerOpen(8388611)) {
            drawerLayout.closeDrawer(8388611);
        }
        getIntent().putExtra("extra_section_id", R.id.btn_balance);
        LoadingDialog.pendingSavingsMessage = true;
        refreshData();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // The presenter check covers calls before injection in onCreate; once it is set, every
        // refresh flags the savings message for the loading dialog.
        if (homePresenter != null) {
            LoadingDialog.pendingSavingsMessage = true;
        }
    }
}
