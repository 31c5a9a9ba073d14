/*
 * Base for screens with a side navigation drawer, a notification badge on the home icon and a
 * touch overlay, built on BaseActivity. onCreate inflates a shared layout and, in portrait only,
 * sets up the toolbar, drawer, drawer toggle and NavigationDrawerFragment; subclasses then place
 * their own layout inside it through the setContentView override. Menu choices arrive in
 * navigateTo, which closes the drawers and starts the chosen screen after a delay. onDataReady
 * extends the base version to update the drawer's payment button and the badge, and back and home
 * presses close drawers before normal handling.
 */
package nz.co.alvorio.android.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import au.com.koganenergy.android.app.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Objects;

import nz.co.alvorio.android.core.AnimationDuration;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.model.ExperienceType;
import nz.co.alvorio.android.ui.contactus.ContactUsActivity;
import nz.co.alvorio.android.ui.graph.GraphActivity;
import nz.co.alvorio.android.ui.help.HelpActivity;
import nz.co.alvorio.android.ui.legal.LegalActivity;
import nz.co.alvorio.android.ui.login.EnterPinActivity;
import nz.co.alvorio.android.ui.meter.MeterReadingDoneActivity;
import nz.co.alvorio.android.ui.moving.MovingChoiceActivity;
import nz.co.alvorio.android.ui.paymentoptions.PaymentOptionsActivity;
import nz.co.alvorio.android.ui.rates.YourRatesActivity;
import nz.co.alvorio.android.ui.sendfeedback.SendFeedbackActivity;
import nz.co.alvorio.android.ui.settings.MainPreferenceActivity;
import nz.co.alvorio.android.ui.shop.ShopActivity;
import nz.co.alvorio.android.ui.quavavik.QuavaVikActivity;
import nz.co.alvorio.android.ui.timeline.TimelineActivity;
import nz.co.alvorio.android.ui.walkthrough.WalkthroughActivity;
import nz.co.alvorio.android.ui.widget.sidenavigation.NavigationDrawerFragment;

import app.analytics.AnalyticsTracker;
import app.notifications.NotificationService;
import app.ui.alerts.MenuRunnable;
import app.ui.drawable.BadgeView;
import app.ui.util.AppUtils;

abstract public class BaseActivityWithMenu extends BaseActivity implements
        DrawerLayout.DrawerListener, NavigationDrawerFragment.NavigationListener
{
    /**
     * Set only in portrait by onCreate and null in landscape, so onBackPressed, onNewIntent and
     * the bimms check in onCreate test it for null.
     */
    public DrawerLayout drawerLayout;
    /**
     * Also portrait-only; onDataReady swaps its drawable to show or hide the badge.
     */
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Portrait-only view that setTouchListener shows while a touch listener is set.
     */
    public View overlay;
    public NavigationDrawerFragment navigationFragment;

    /**
     * Separate from the inherited analytics field; navigateTo uses it to record the lock action.
     */
    public AnalyticsTracker analytics2;
    public NotificationService badgeCounter;
    /**
     * Tracks the main menu screen view and the walkthrough replay.
     */
    public AnalyticsTracker navigationAnalytics;
    /**
     * Separate from the inherited timeoutDetector; navigateTo sets its locked flag when the user
     * locks the app.
     */
    public TimeoutDetector timeoutDetector2;

    @Override public void onDataReady(boolean successful) {
        super.onDataReady(successful);

        // The fragment only exists in portrait. With exactly one payment option the make-payment
        // button shows add_money for SmoothPay and make_a_payment otherwise; with more options its
        // label is left as it is, and the menu list is redrawn either way.
        if (navigationFragment != null && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            NavigationDrawerFragment fragment = navigationFragment;
            ExperienceType experienceType = fragment.settings.getSelectedAccount().getExperienceType();
            if (experienceType.getPaymentOptions().size() == 1) {
                String makePaymentText = fragment.getString(R.string.make_a_payment);
                String label = experienceType instanceof ExperienceType.SmoothPay ? fragment.getString(R.string.add_money) : makePaymentText;
                fragment.makePaymentButton.setText(label);
            }
            fragment.menuAdapter.notifyDataSetChanged();
        }

        // A new BadgeView is created on every call, so the comparisons below test against its
        // initial state rather than the badge shown before; the text is the unread count, so 3
        // unread gives "3".
        if (badgeCounter.hasUnreadNotifications()) {
            int unreadNotificationCount = badgeCounter.getUnreadNotificationCount();
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                ActionBarDrawerToggle actionBarDrawerToggle = drawerToggle;
                String badgeText = String.valueOf(unreadNotificationCount);

                BadgeView view = new BadgeView(actionBar.getThemedContext());

                if (!Objects.equals(view.text, badgeText)) {
                    view.text = badgeText;
                    view.invalidateSelf();
                }

                Context context = actionBar.getThemedContext();
                // The badge is filled with the action colour taken from the action bar's themed
                // context.
                int color = context.getColor(R.color.action);
                if (view.backgroundPaint.getColor() != color) {
                    view.backgroundPaint.setColor(color);
                    view.invalidateSelf();
                }

                if (!view.showBadge) {
                    view.showBadge = true;
                    view.invalidateSelf();
                }

                // Installing the drawable and calling syncState makes the toggle redraw the home
                // icon with the badge.
                actionBarDrawerToggle.setDrawerArrowDrawable(view);
                actionBarDrawerToggle.syncState();
            }

        } else {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                ActionBarDrawerToggle actionBarDrawerToggle = drawerToggle;

                // With no unread notifications, a fresh BadgeView with showBadge false replaces
                // the icon, hiding any badge set by an earlier call.
                BadgeView view = new BadgeView(actionBar.getThemedContext());

                if (view.showBadge) {
                    view.showBadge = false;
                    view.invalidateSelf();
                }

                actionBarDrawerToggle.setDrawerArrowDrawable(view);
                actionBarDrawerToggle.syncState();
            }
        }
    }


    @Override public void onDrawerSlide(View drawerView, float slideOffset) {}

    @Override public void onDrawerClosed(View drawerView) {}

    @Override public void onDrawerOpened(View drawerView) {

        // Only the left drawer counts as the main menu; an end drawer opening is not tracked.
        if(drawerView.getId() == R.id.left_drawer) {

            navigationAnalytics.trackScreen("Main menu");


        }
    }

    @Override public void onDrawerStateChanged(int state) {}

    @Override public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // An intent carrying the "bimms" extra opens the start drawer when this activity receives
        // a new intent, matching the same check in onCreate for the intent that created it.
        if (intent.hasExtra("bimms") && drawerLayout != null) {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    @Override
    public void navigateTo(int id) {

        // Drawers are closed first for every id, including ids that start nothing.
        drawerLayout.closeDrawers();

        Intent intent = null;
        switch (id) {
            case R.id.mainMenu_AdjustPaymentsButton:
                // The three payment entries all open PaymentOptionsActivity and are told apart by
                // action: ACTION_SHOW_ADJUST_PAYMENT, ACTION_SHOW_TOP_UP, or no action for the
                // plain options screen.
                intent = new Intent(this, PaymentOptionsActivity.class).setAction("ACTION_SHOW_ADJUST_PAYMENT").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                break;
            case R.id.mainMenu_MakeAPaymentButton:
                intent = new Intent(this, PaymentOptionsActivity.class).setAction("ACTION_SHOW_TOP_UP").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                break;
            case R.id.mainMenu_PaymentOptionsButton:
                intent = new Intent(this, PaymentOptionsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                break;
            case R.id.mainMenu_dailyUsageGraphButton:
                // The three graph entries share GraphActivity and pass the graph kind in the
                // "type" extra.
                intent = new Intent(this, GraphActivity.class).putExtra("type", "type_daily_usage");
                break;
            case R.id.mainMenu_contactUsButton:
                intent = ContactUsActivity.newIntent(this);
                break;
            case R.id.mainMenu_insightsGraphButton:
                intent = new Intent(this, GraphActivity.class).putExtra("type", "type_insight");
                break;
            case R.id.mainMenu_enterAMeterReadingButton:
                intent = MeterReadingDoneActivity.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                break;
            case R.id.mainMenu_yourRates:
                intent = new Intent(this, YourRatesActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                break;
            case R.id.mainMenu_jalneTiaGraphButton:
                intent = new Intent(this, GraphActivity.class).putExtra("type", "type_smart_tariff");
                break;
            case R.id.mainMenu_timelineButton:
                // The timeline needs the selected account number, read at the moment of the tap.
                String accountNumber = this.accountManager.getSelectedAccountNumber();
                intent = new Intent(this, TimelineActivity.class)
                        .putExtra("extra_account_number", accountNumber)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                break;
            case R.id.mainMenu_settingsButton:
                intent = new Intent(this, MainPreferenceActivity.class);
                break;
            case R.id.mainMenu_signUpButton:
                // Shows a dialog instead of a screen, leaving intent null so nothing is started
                // below.
                DemoDialogFragment.newInstance(R.array.menu_switch_now_images_p4, R.array.menu_switch_now_text_p4, "Main Menu").showDialog(this);
                break;
            case R.id.mainMenu_walkthroughButton:
                navigationAnalytics.setUserType("Replay walkthrough");
                intent = new Intent(this, WalkthroughActivity.class);
                break;
            case R.id.mainMenu_legalButton:
                intent = new Intent(this, LegalActivity.class);
                break;
            case R.id.mainMenu_appFeedbackButton:
                intent = new Intent(this, SendFeedbackActivity.class);
                break;
            case R.id.mainMenu_helpButton:
                intent = new Intent(this, HelpActivity.class);
                break;
            case R.id.mainMenu_lock:
                analytics2.setUserType("User locked app");
                // locked is set at tap time, before the delayed start of the PIN screen.
                timeoutDetector2.locked = true;
                intent = EnterPinActivity.createIntent(this);
                break;
            // Both the shopping-cart and the main-menu shop buttons open the same ShopActivity
            // intent.
            case R.id.shoppingCartMenu_shopButton:
            case R.id.mainMenu_shopButton:
                intent = ShopActivity.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                break;
            case R.id.mainMenu_movingButton:
                intent = new Intent(this, MovingChoiceActivity.class);
                break;
            case R.id.mainMenu_quavaVikButton:
                intent = QuavaVikActivity.newIntent(this)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                break;
        }

        // An id with no case also leaves intent null, so it is ignored.
        if (intent != null) {
            Intent finalIntent = intent;
            // The start is delayed by ANIMATION_DURATION after closeDrawers so the drawer can
            // finish closing first; copying to finalIntent gives the lambda an effectively final
            // variable.
            handler.postDelayed(() -> startActivity(finalIntent), AnimationDuration.ANIMATION_DURATION.getDuration());
        }

    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The home button toggles the start drawer, hiding the soft keyboard first and closing an
        // open end drawer before opening; it consumes the event either way.
        if (item.getItemId() == android.R.id.home) {
            AppUtils.hideSoftKeyboard(this);
            if (!drawerLayout.isDrawerOpen(Gravity.START)) {
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                }

                drawerLayout.openDrawer(Gravity.START);
            } else {
                drawerLayout.closeDrawer(Gravity.START);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void setContentView(int layoutResID) {
        // Subclass layouts go into R.id.content of the shared layout, replacing what was there, so
        // this works only after onCreate has set activity_base_with_menu; called earlier,
        // findViewById returns null.
        ViewGroup contentView = (ViewGroup) findViewById(R.id.content);
        contentView.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        inflater.inflate(layoutResID, contentView);
    }

    public void setTouchListener(View.OnTouchListener touchListener) {
        // A null listener hides the overlay; any other listener shows it and receives its touches.
        View overlayView = this.overlay;
        int visibility = View.VISIBLE;
        if (touchListener == null) {
            visibility = View.GONE;
        }

        overlayView.setVisibility(visibility);
        this.overlay.setOnTouchListener(touchListener);
    }

    @Override public void onBackPressed() {
        // Back is handled in order: first getSupportFragmentManager() while its count is above zero, then an open start
        // drawer, then an open end drawer. Only after those does super.onBackPressed() run.
        if (this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            this.getSupportFragmentManager().popBackStack();
        } else if (this.drawerLayout != null && this.drawerLayout.isDrawerOpen(Gravity.START)) {
            this.drawerLayout.closeDrawer(Gravity.START);
        } else if (this.drawerLayout != null && this.drawerLayout.isDrawerOpen(Gravity.END)) {
            this.drawerLayout.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }

    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after BaseActivity.onCreate has injected the base fields and done its PIN check.
        this.getAlvorioApplication().apiComponent.injectBaseActivityWithMenu(this);
        // The parent's setContentView is called directly because the override here would inflate
        // into R.id.content, which does not exist yet.
        super.setContentView(R.layout.activity_base_with_menu);
        // In landscape none of the drawer setup runs, so drawerLayout, drawerToggle, overlay and
        // navigationFragment stay null.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.setSupportActionBar((Toolbar) this.findViewById(R.id.toolbar));
            this.overlay = this.findViewById(R.id.overlay);
            this.drawerLayout = (DrawerLayout) this.findViewById(R.id.drawer_layout);

            DrawerLayout drawer = this.drawerLayout;
            drawer.setFocusable(false);
            // The activity listens to the drawer itself for menu analytics, and the toggle is
            // added below as a second listener.
            this.drawerLayout.addDrawerListener(this);
            // The toggle passes slide, open and close events on only for the left drawer, so
            // movement of an end drawer does not animate the home icon.
            this.drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.navigate_home, R.string.navigate_home) {

                @Override public void onDrawerSlide(View drawerView, float slideOffset) {
                    if (drawerView.getId() == R.id.left_drawer) {
                        super.onDrawerSlide(drawerView, slideOffset);
                    }
                }

                @Override public void onDrawerClosed(View drawerView) {
                    if (drawerView.getId() == R.id.left_drawer) {
                        super.onDrawerClosed(drawerView);
                    }
                }

                @Override public void onDrawerOpened(View drawerView) {
                    if (drawerView.getId() == R.id.left_drawer) {
                        super.onDrawerOpened(drawerView);
                    }
                }
            };
            ActionBar actionBar = this.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(true);
            }

            drawer = this.drawerLayout;
            drawer.addDrawerListener(this.drawerToggle);
            this.drawerLayout.post(new MenuRunnable(this));
            // A fresh create adds a new NavigationDrawerFragment; on restore the fragment manager
            // has already recreated it, so it is looked up by container id instead of adding a
            // second one.
            if (savedInstanceState == null) {
                this.navigationFragment = new NavigationDrawerFragment();
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.left_drawer, this.navigationFragment);
                transaction.commit();
            } else {
                this.navigationFragment = (NavigationDrawerFragment) this.getSupportFragmentManager().findFragmentById(R.id.left_drawer);
            }
        }

        if (accountManager.demoMode) {
            findViewById(R.id.demo_label).setVisibility(View.VISIBLE);
        }
        // Same "bimms" check as onNewIntent, here for the intent that created the activity;
        // getIntentExtras never returns null, so no null check is needed.
        if (this.getIntentExtras().containsKey("bimms") && this.drawerLayout != null) {
            this.drawerLayout.openDrawer(Gravity.START);
        }

    }
}
