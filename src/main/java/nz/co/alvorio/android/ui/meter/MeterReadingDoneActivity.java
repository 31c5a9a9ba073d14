/*
 * Runs the meter-reading flow from choosing a property to showing the result. onCreate restores
 * the consumer id and two progress flags, then injects its dependencies. onResume starts an
 * account load through AccountReviewsLoader with this activity as the callback and shows a loading
 * dialog, and onPause cancels that load. On the first call, startMeterReading sends the user to
 * the property selector (request 11), smart-meter education (12) or reading entry (10), and
 * onActivityResult chains these screens. After a reading is entered, a later startMeterReading
 * shows MeterReadingDoneFragment, whose buttons lead back to home sections.
 */
package nz.co.alvorio.android.ui.meter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import au.com.koganenergy.android.app.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import nz.co.alvorio.android.interactor.GetCustomerAndAccountReviewsInteractorExecute1;
import nz.co.alvorio.android.model.DemoConfig;
import nz.co.alvorio.android.model.MeterReading;
import nz.co.alvorio.android.model.MeterRegister;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.model.analytics.AnalyticsParameter;
import nz.co.alvorio.android.model.analytics.AnalyticsParameterKey;
import nz.co.alvorio.android.ui.BaseActivity;
import nz.co.alvorio.android.ui.home.HomeActivity;
import nz.co.alvorio.android.ui.loading.LoadingDialog;
import nz.co.alvorio.android.ui.meter.propertyselector.PropertySelectorActivity;
import nz.co.alvorio.android.ui.meter.smarteducation.SmartMeterEducationActivity;

import org.threeten.bp.Duration;

import app.analytics.AnalyticsTracker;
import app.analytics.marker.AnalyticsFixture;
import app.core.state.ApplicationState;
import app.presenter.AccountReviewsLoader;

import rx.Subscription;

public class MeterReadingDoneActivity extends BaseActivity implements MeterReadingDoneFragment.Listener, AccountReviewsLoader.AccountReviewsLoaderCallback {

    public static final String TAG = MeterReadingDoneActivity.class.getSimpleName();

    /**
     * Carries no extras, so onCreate finds no consumer id in the intent and keeps -1.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, MeterReadingDoneActivity.class);
    }

    /**
     * -1 means no consumer is chosen yet. The cost, units, pending and impact values come from the
     * entry screen's result (request 10) and are passed on to the result fragment.
     */
    public int consumerId = -1;
    public boolean isPending;
    public float oldTotalCost;
    public float oldDailyUnits;
    public String impactMessage;
    /**
     * Progress flags for startMeterReading. With started false it routes to a screen; with both
     * started and entered it shows the result; with started but not entered it only dismisses the
     * loading dialog.
     */
    public boolean meterReadStarted;
    public boolean meterReadEntered;

    /**
     * Injected in onCreate and null before that call.
     */
    public ApplicationState userSession;
    public AccountReviewsLoader customerReviewsPresenter;

    public DemoConfig demoConfig;
    public AnalyticsFixture analyticsPropertyMapper;

    public AnalyticsTracker clickTracker;
    public AnalyticsTracker eventTracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);

        // Use the consumer ID from saved state, if set, else take it from the intent
        if (consumerId == -1) {
            if (savedInstanceState == null) {
                consumerId = getIntent().getIntExtra("extra_consumer_id", consumerId);
            } else {
                consumerId = savedInstanceState.getInt("state_consumer_id", consumerId);
            }
        }

        // Restore the progress of the meter reading flow
        if (savedInstanceState != null) {
            meterReadStarted = savedInstanceState.getBoolean("state_meter_read_started");
            meterReadEntered = savedInstanceState.getBoolean("state_meter_read_entered");
        }

        // Must run before demoConfig is read just below and before onResume uses
        // customerReviewsPresenter.
        getAlvorioApplication().apiComponent.injectMeterReadingDone(this);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (demoConfig.isDemo()) {
            findViewById(R.id.demo_label).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow just finishes this activity and sets no result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        AccountReviewsLoader loader = customerReviewsPresenter;
        // Reloads the account on every resume with this activity as callback; the loading dialog
        // shown next is dismissed at the end of startMeterReading.
        loader.selectedAccountInteractor.loadAccount(new GetCustomerAndAccountReviewsInteractorExecute1(loader, this));
        LoadingDialog.showLoadingDialog(this, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        AccountReviewsLoader loader = customerReviewsPresenter;
        // Stops the interactor, then unsubscribes the loader's subscription if it is still active,
        // so no callback arrives while paused; subscription must be non-null here.
        loader.selectedAccountInteractor.unsubscribe();
        Subscription subscription = loader.subscription;
        if (!subscription.isUnsubscribed()) {
            loader.subscription.unsubscribe();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request codes: 10 is reading entry, 11 is the property selector and 12 is
            // smart-meter education.
            switch (requestCode) {
                case 10:
                    impactMessage = data.getStringExtra("extra_impact_message");
                    isPending = data.getBooleanExtra("extra_is_pending", false);
                    oldTotalCost = data.getFloatExtra("extra_old_total_cost", 0f);
                    oldDailyUnits = data.getFloatExtra("extra_is_old_daily_units", 0f);
                    // Unlike the selector result, a missing consumer id defaults to 0 here rather
                    // than -1.
                    consumerId = data.getIntExtra("extra_consumer_id", 0);

                    // Log the meter reading sent event for readings submitted from the home screen
                    final String origin = getIntent().getStringExtra("origin");
                    // The sent event is logged only when the launching intent's "origin" equals
                    // the home string resource. A missing selected property logs empty utility and
                    // meter types.
                    if (getString(R.string.home).equals(origin)) {
                        final Property utilityProperty = userSession.getSelectedProperty();
                        final String utilityType = utilityProperty != null ? utilityProperty.getUtilityType() : "";
                        final Property meterProperty = userSession.getSelectedProperty();
                        final String meterType = meterProperty != null ? meterProperty.getMeterType() : "";
                        eventTracker.logEvent("Meter reading sent", new AnalyticsParameter[]{new AnalyticsParameter(AnalyticsParameterKey.UTILITY_TYPE, utilityType), new AnalyticsParameter(AnalyticsParameterKey.METER_TYPE, meterType)});
                    }

                    // Marks the reading as entered, so the next startMeterReading shows the result
                    // fragment instead of routing again.
                    meterReadEntered = true;

                    // Tells whatever started this activity that a reading was entered.
                    setResult(RESULT_FIRST_USER);
                    break;
                case 11:
                    // Consumer selected, move to reading screen with that consumer ID
                    consumerId = data.getIntExtra("extra_consumer_id", -1);
                    routeForConsumer(consumerId);
                    break;
                case 12:
                    // Proceed only based on the user's selection
                    final SmartMeterEducationActivity.SmartMeterEducationResult result = SmartMeterEducationActivity.SmartMeterEducationResult.values()[data.getIntExtra("extra_result_smart_meter", 2)];
                    if (result == SmartMeterEducationActivity.SmartMeterEducationResult.MANUAL_READ) {
                        startActivityForResult(EnterMeterReadingActivity.createIntent(MeterReadingDoneActivity.this, consumerId).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION), 10);
                    } else if (result == SmartMeterEducationActivity.SmartMeterEducationResult.EXIT && userSession.getSelectedAccount().getActiveProperties().size() > 1) {
                        startActivityForResult(new Intent(this, PropertySelectorActivity.class), 11);
                    } else if (result == SmartMeterEducationActivity.SmartMeterEducationResult.DAILY_USAGE) {
                        onDailyUsageClicked();
                    } else {
                        finish();
                    }
                    break;
            }
        } else if (requestCode == 10 && userSession.getSelectedAccount().getActiveProperties().size() > 1) {
            // Entering a meter reading was cancelled and the account has more than one
            // active property, so offer the property selector
            startActivityForResult(new Intent(this, PropertySelectorActivity.class), 11);
        } else {
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);

        // Saved under the same keys that onCreate reads back.
        outState.putInt("state_consumer_id", consumerId);
        outState.putBoolean("state_meter_read_started", meterReadStarted);
        outState.putBoolean("state_meter_read_entered", meterReadEntered);
    }

    @Override
    public void onBillingCycleClicked() {
        clickTracker.setUserType("Button to Insights from Meter read result page");
        startActivity(HomeActivity.createIntentForSection(this, R.id.btn_insights).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public void onInitialDashboardClicked() {
        // The experience check only changes the analytics label ("Home" or "Balance"); both cases
        // open the balance section.
        boolean isSmoothPayEnabled = userSession.getSelectedAccount().getExperience().equals("smoothpay");
        final String initialDashboard = isSmoothPayEnabled ? "Home" : "Balance";
        clickTracker.setUserType(String.format("Button to %s from Meter read result page", initialDashboard));
        startActivity(HomeActivity.createIntentForSection(this, R.id.btn_balance).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public void onDailyUsageClicked() {
        clickTracker.setUserType("Button to Daily Usage from Meter read result page");
        startActivity(HomeActivity.createIntentForSection(this, R.id.btn_daily_usage).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    public final void startMeterReading() {
        // If this is the first time around
        if (!meterReadStarted) {
            // Determine which consumer the reading is for
            if (userSession.getSelectedAccount().getActiveProperties().size() > 1 || userSession.getCustomer().getAccountsWithActiveProperties().size() > 1) {
                // A consumer id already known from the intent or saved state skips the selector.
                if (consumerId > 0) {
                    // Use the set consumer ID
                    routeForConsumer(consumerId);
                } else {
                    // More than one consumer, so offer a choice
                    startActivityForResult(new Intent(this, PropertySelectorActivity.class), 11);
                }
            } else {
                // There is no choice to make, the only consumer is used for the reading
                consumerId = userSession.getSelectedProperty().getConsumerId();
                routeForConsumer(consumerId);
            }

            // Record that we have properly started meter reading
            meterReadStarted = true;
        } else if (meterReadEntered) {
            // Returned from a meter reading, so show the result
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // The result fragment receives the values copied from the entry screen's result, keyed
            // by names the fragment reads back.
            Bundle args = new Bundle();
            args.putInt("arg_consumer_id", consumerId);
            args.putBoolean("arg_is_pending", isPending);
            args.putFloat("arg_old_total_cost", oldTotalCost);
            args.putFloat("arg_old_daily_units", oldDailyUnits);
            args.putString("arg_impact_message", impactMessage);
            Fragment fragment = new MeterReadingDoneFragment();
            fragment.setArguments(args);
            ft.replace(au.com.koganenergy.android.app.R.id.content, fragment, null);
            // commitAllowingStateLoss lets the replacement run even after state has been saved, at
            // the risk that it is lost if the activity is restored.
            ft.commitAllowingStateLoss();
        }
        // Dismisses the dialog shown in onResume on every path through this method.
        LoadingDialog.dismissLoadingDialog(this);
    }

    public final void routeForConsumer(int consumerId) {
        // Check if the consumer has a smart meter
        Property property = userSession.getSelectedAccount().getProperty(consumerId, false);
        if (property == null) {
            // Invalid consumer ID
            return;
        }

        final MeterRegister meter = property.getFirstMeterRegister();
        final MeterReading lastReading = meter.getLastReading();

        // If the consumer has a smart meter and the last reading is not older than allowed
        long daysSinceLastReading = Duration.ofMillis(lastReading.getTimeSinceReading()).toDays();
        int days = getResources().getInteger(R.integer.max_days_meter_green);
        if (daysSinceLastReading <= days && property.hasAutomaticReading() && !userSession.demoMode) {
            // Show smart meter education screen
            startActivityForResult(new Intent(this, SmartMeterEducationActivity.class).putExtra("extra_consumer_id", consumerId).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION), 12);
        } else {
            // Start meter reading activity
            startActivityForResult(EnterMeterReadingActivity.createIntent(MeterReadingDoneActivity.this, consumerId).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION), 10);
        }
    }
}
