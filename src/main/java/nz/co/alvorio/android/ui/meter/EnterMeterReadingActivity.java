/*
 * Guides the user through entering a reading for each visible meter register of one property,
 * showing one data-entry fragment per register, then submits every register's reading and either
 * returns a result or opens the home screen. onCreate takes the annotation and consumer ids from
 * the intent or saved state, injects the dependencies and copies the ids into presenter fields
 * that the rest of the class reads. onDataReady looks up the property's registers and shows the
 * fragment at registerIndex. onDataEntryClosed moves forward or submits, and confirmCancel steps
 * back. All of these share registerIndex and presenter.registerValues, a map keyed by register
 * number.
 */
package nz.co.alvorio.android.ui.meter;

import androidx.fragment.app.FragmentTransaction;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.squareup.otto.Subscribe;

import au.com.koganenergy.android.app.R;
import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.model.DemoConfig;
import nz.co.alvorio.android.model.MeterRegister;
import nz.co.alvorio.android.model.PeriodList;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.model.analytics.AnalyticsParameter;
import nz.co.alvorio.android.model.analytics.AnalyticsParameterKey;
import nz.co.alvorio.android.services.dto.MeterReadingSubmissionDto;
import nz.co.alvorio.android.services.dto.PostMeterReadingsDTO;
import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.services.exception.AlvorioErrorCode;
import nz.co.alvorio.android.ui.BaseActivity;
import nz.co.alvorio.android.ui.DemoDialogFragment;
import nz.co.alvorio.android.ui.home.HomeActivity;
import nz.co.alvorio.android.ui.loading.LoadingDialog;

import app.analytics.AnalyticsTracker;
import app.core.rx.NetworkErrorResult;
import app.core.state.ApplicationState;
import app.core.state.DataRefresher;
import app.di.UsageModuleHolder;
import app.presenter.SubmitMeterReadingCallback;
import app.presenter2.MeterReadingPresenter2;
import app.ui.alerts.TorchController;
import app.ui.contract.LinkTag;
import app.ui.util.Dialogs;

import retrofit.RetrofitError;

/**
 * Receives torch state changes from TorchController and entry events from
 * MeterReadingDataEntryFragment. Much of its work goes through presenter fields and through
 * presenter.view cast back to this activity.
 */
public class EnterMeterReadingActivity extends BaseActivity implements TorchController.TorchListener, LinkTag, MeterReadingDataEntryFragment.DataEntryListener {
    public static final String TAG = EnterMeterReadingActivity.class.getSimpleName();
    /**
     * These keys name both the intent extras and the saved-state entries, so a recreated activity
     * reads the same values it was started with.
     */
    private static final String EXTRA_ANNOTATION_ID = "extra_annotation_id";
    private static final String EXTRA_CONSUMER_ID = "extra_consumer_id";
    private static final String EXTRA_IMPACT_MESSAGE = "extra_impact_message";
    /**
     * This is -1 when the starting intent had no annotation extra, and navigateToHome checks it
     * with a test for less than zero.
     */
    public int annotationId;
    public int consumerId;
    public MeterReadingPresenter2 presenter;
    public ApplicationState configProvider;
    public TorchController cameraController;
    public com.squareup.otto.Bus eventBus;
    public DataRefresher helper;
    /**
     * Index into the presenter's visible registers. onDataEntryClosed raises it and the
     * network-error handler and confirmCancel lower it. Once it equals the visible count, every
     * register has been entered.
     */
    public int registerIndex = 0;
    public String impactMessage;
    public DemoConfig demoConfig;
    public AnalyticsTracker analytics;

    /**
     * Returned by getDataTypes, and cleared in onCreate when the screen is opened with an
     * annotation extra.
     */
    public static DataProvider.DataType[] DATA_TYPES = {
            DataProvider.DataType.CUSTOMER_DATA,
            DataProvider.DataType.PRODUCT_DATA,
            DataProvider.DataType.PERIOD_DATA,
    };

    /**
     * Only the consumer id is set here, so an activity started this way has annotationId -1.
     */
    public static Intent createIntent(Context context, int propertyId) {
        return new Intent(context, EnterMeterReadingActivity.class).putExtra(EXTRA_CONSUMER_ID, propertyId);
    }

    @Override
    public DataProvider.DataType[] getDataTypes() {
        return DATA_TYPES;
    }

    @Override
    public void navigateToHome(){
        // Only when there is no annotation id is the home balance section started on a fresh task.
        // refreshData runs in both cases.
        if (annotationId < 0) {
            startActivity(HomeActivity.createIntentForSection(this, R.id.btn_balance).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        refreshData();
    }

    @Override
    public void prepareLoginIntent(Intent intent){
        // Both ids go into the login intent, so this screen can be reopened for the same property
        // and annotation.
        intent.putExtra(EXTRA_ANNOTATION_ID, annotationId);
        intent.putExtra(EXTRA_CONSUMER_ID, consumerId);
    }

    @Override
    public void onBackPressed() {
        confirmCancel();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_meter_reading);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // A first launch reads the intent, while a recreation reads the bundle written in
        // onSaveInstanceState. A missing value gives -1 in both paths.
        if (savedInstanceState == null){
            annotationId = getIntent().getIntExtra(EXTRA_ANNOTATION_ID, -1);
            consumerId = getIntent().getIntExtra(EXTRA_CONSUMER_ID, -1);
        } else {
            annotationId = savedInstanceState.getInt(EXTRA_ANNOTATION_ID, -1);
            consumerId = savedInstanceState.getInt(EXTRA_CONSUMER_ID, -1);
        }
        ((AlvorioApplication) getApplicationContext()).apiComponent.createEnterMeterReading(new UsageModuleHolder(this)).inject(this);
        // From here on, the property id is read from presenter.hiddenCount and the annotation id
        // from presenter.registerCount.
        presenter.hiddenCount = consumerId;
        presenter.registerCount = annotationId;
        cameraController.init();
        cameraController.addListener(this);
        setTitle(R.string.enter_reading_title_new);
        if (demoConfig.isDemo()) {
            findViewById(R.id.demo_label).setVisibility(View.VISIBLE);
        }
        //if reading was opened from notification, refresh data
        if (savedInstanceState == null && getIntent().hasExtra(EXTRA_ANNOTATION_ID)){
            analytics.logEvent("Meter reading screen opened", new AnalyticsParameter(AnalyticsParameterKey.SCREEN, "annotation notification"));
            // The savedInstanceState check limits this clearing to the first creation, so a
            // rotation does not clear the data again.
            dataProvider.clearData(DATA_TYPES);
        }
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The preview surface is attached here, after setContentView has inflated the SurfaceView
        // in onCreate.
        cameraController.setPreviewSurface((SurfaceView) findViewById(R.id.surfaceView));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (configProvider.demoMode) {
            getMenuInflater().inflate(R.menu.demo, menu);
            MenuItem infoItem = menu.findItem(R.id.action_info);
            if (infoItem != null){
                Drawable icon = androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(getResources(), R.drawable.ic_action_info, getTheme());
                infoItem.setIcon(icon);
            }
        }
        // The torch item appears only when the controller is initialised and available.
        // onTorchStateChanged invalidates the menu, so this method runs again and the icon matches
        // the new state.
        if (cameraController.isInitialised() && cameraController.isAvailable()) {
            getMenuInflater().inflate(R.menu.torch_item, menu);
            MenuItem torchToggleItem = menu.findItem(R.id.toggle_torch);
            if (torchToggleItem != null) {
                torchToggleItem.setIcon(cameraController.isOn() ? R.drawable.ic_torch_on : R.drawable.ic_torch_off);
            }
        }
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_ANNOTATION_ID, annotationId);
        outState.putInt(EXTRA_CONSUMER_ID, consumerId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both buses are registered in onStart and unregistered in onStop, so events are only
        // handled while the activity is started.
        presenter.eventBus.register(presenter);
        eventBus.register(this);
        analytics.trackScreen("Meter reading details");
    }

    @Subscribe
    public void onEvent(NetworkErrorResult eventResult) {
        // onDataEntryClosed moved the index past the last register before submitting, so a failure
        // steps it back. With 3 visible registers the index is 3 at submission, and an error
        // returns it to 2, the last register.
        registerIndex--;
        LoadingDialog.dismissLoadingDialog((EnterMeterReadingActivity) presenter.view);
        RetrofitError error = eventResult.error;
        BaseActivity activity = (EnterMeterReadingActivity) presenter.view;
        activity.handleServiceError(AbstractServiceError.fromRetrofitError(error));
    }


    @Override
    public void onStop() {
        super.onStop();
        presenter.eventBus.unregister(presenter);
        eventBus.unregister(this);
    }

    @Override
    public void onDestroy() {
        // The camera is released before the superclass teardown runs.
        cameraController.release();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent overwrites both ids and the presenter copies without reloading any data. An
        // extra that is missing resets its id to -1.
        annotationId = intent.getIntExtra(EXTRA_ANNOTATION_ID, -1);
        consumerId = intent.getIntExtra(EXTRA_CONSUMER_ID, -1);
        presenter.hiddenCount = consumerId;
        presenter.registerCount = annotationId;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                confirmCancel();
                return true;
            case R.id.action_info:
                DemoDialogFragment.newInstance(R.array.tutorial_meter_reads_images_p4, R.array.tutorial_meter_reads_text_p4, "Meter Read Tutorial").showDialog((EnterMeterReadingActivity) presenter.view);
                return true;
            case R.id.toggle_torch:
                // The state is read before toggling, so the tracked label names the state after
                // the toggle: a torch that is on is logged as "Torch turned off".
                boolean torchOn = cameraController.isOn();
                presenter.analytics.trackAction("Torch toggled", "Torch turned " + (torchOn ? "off" : "on"));
                ((EnterMeterReadingActivity) presenter.view).cameraController.toggle();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTorchStateChanged(boolean on, boolean available) {
        getDelegate().invalidateOptionsMenu();
    }

    @Override
    public void onRefresh() {
        LoadingDialog.showLoadingDialog(this, false);
        // A refresh restarts entry at the first visible register. onDataReady later shows the
        // fragment for it.
        registerIndex = 0;
    }

    @Override
    public void onDataEntryClosed() {
        // Pre-increment, so index is the register that comes after the one just closed.
        int index = ++registerIndex;
        boolean torchOn = cameraController.isOn();
        // With visible size n, an index below n shows that register's fragment, an index equal to
        // n submits, and anything larger does nothing.
        if (index < presenter.getVisibleRegisters().size()) {
            MeterRegister register = presenter.getVisibleRegisters().get(index);
            boolean isLast = index == presenter.getVisibleRegisters().size() - 1;
            // A value saved earlier for this register, for example after stepping back, is handed
            // to the fragment so the entry is prefilled.
            String reading = presenter.registerValues.get(register.registerNumber);
            int propertyId = presenter.hiddenCount;
            boolean hasHidden = presenter.hasHiddenRegisters();
            EnterMeterReadingActivity activity = (EnterMeterReadingActivity) presenter.view;
            MeterReadingDataEntryFragment fragment = MeterReadingDataEntryFragment.newInstance(true, propertyId, isLast, index, hasHidden, register, reading);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left,
                    R.anim.slide_in_from_left, R.anim.slide_out_to_right);
            transaction.replace(R.id.fragment, fragment, null);
            // Each forward step is put on the back stack, and confirmCancel's super.onBackPressed
            // pops that entry to return to the previous register.
            transaction.addToBackStack("");
            transaction.commit();
        } else if (index == presenter.getVisibleRegisters().size()) {
            // all registers entered: remember the old figures, then submit the readings
            PeriodList accountReviews = presenter.applicationState.getCurrentAccount().getAccountReviews();
            BillingPeriod period = presenter.settingsStore.activePeriod(accountReviews);
            if (period != null) {
                // Formatting with Locale.UK keeps '.' as the decimal separator, so parseFloat
                // accepts the text. For example, 12.345 becomes "12.3" and then 12.3f.
                presenter.readingTotal = Float.parseFloat(String.format(Locale.UK, "%.1f", period.averageUnitsPerDay));
                // While an auto purchase is pending, the total is taken from the period whose id
                // is one above the active period's id.
                presenter.readingDelta = period.isAutoPurchasePending()
                        ? accountReviews.find(period.getPeriodId() + 1).getTotalValue()
                        : period.getTotalValue();
            }
            // torchOn was captured at the top of the method, before any fragment work.
            if (torchOn) {
                ((EnterMeterReadingActivity) presenter.view).cameraController.setTorchEnabled(false);
            }
            int propertyId = presenter.hiddenCount;
            ArrayList<MeterReadingSubmissionDto> readings = new ArrayList<>();
            // This loops over all registers, hidden ones included. A hidden register, or one whose
            // entry is an empty string, is submitted with its last reading value, so each register
            // gets a value in the submission.
            for (MeterRegister register : presenter.registers) {
                String reading = presenter.registerValues.get(register.registerNumber);
                readings.add(new MeterReadingSubmissionDto(register.registerNumber,
                        register.isHidden() || reading.isEmpty() ? register.getLastReadingValue() : reading));
            }
            LoadingDialog.showLoadingDialog((EnterMeterReadingActivity) presenter.view, false);
            // The interactor both supplies the meter reading service and receives its result as
            // the callback.
            SubmitMeterReadingCallback callback = presenter.meterReadingInteractor;
            callback.meterReadingService.sendMeterReadingsForProperty(propertyId, new PostMeterReadingsDTO(readings, true), callback);
        }
    }

    @Override
    public void onReadingRequested(MeterRegister register, String reading) {
        // Readings are keyed by register number, so entering a register again replaces its earlier
        // value.
        presenter.registerValues.put(register.registerNumber, reading);
    }

    @Override
    public void onDataReady(boolean isClosed) {
        super.onDataReady(isClosed);
        // The index is captured before any of the navigation below, and it chooses which
        // register's fragment is shown.
        int index = registerIndex;
        // The selected property in application state is aligned with this screen's property before
        // the current property is read below.
        if (presenter.applicationState.getSelectedPropertyConsumerId() != presenter.hiddenCount) {
            presenter.applicationState.setSelectedPropertyId(presenter.hiddenCount);
        }
        LoadingDialog.dismissLoadingDialog((EnterMeterReadingActivity) presenter.view);
        Property property = presenter.applicationState.getCurrentProperty();
        // With no current property, empty strings are logged for the utility and meter types.
        String utilityType = property != null ? property.getUtilityType() : "";
        Property meterProperty = presenter.applicationState.getCurrentProperty();
        String meterType = meterProperty != null ? meterProperty.getMeterType() : "";
        // There are three outcomes. A submission made with a positive annotation id opens the home
        // daily-usage section with that annotation. Any other submission returns RESULT_OK with
        // the impact message and the earlier figures. With no submission yet, the current period's
        // figures are stored as the baseline.
        if (presenter.isSubmitted && presenter.registerCount > 0) {
            presenter.analytics.logEvent("Meter reading sent",
                    new AnalyticsParameter(AnalyticsParameterKey.LABEL, "Meter reading sent from annotation notification"),
                    new AnalyticsParameter(AnalyticsParameterKey.UTILITY_TYPE, utilityType),
                    new AnalyticsParameter(AnalyticsParameterKey.METER_TYPE, meterType));
            int sentAnnotationId = presenter.registerCount;
            Activity activity = (EnterMeterReadingActivity) presenter.view;
            activity.startActivity(HomeActivity.createIntentForSection(activity, R.id.btn_daily_usage)
                    .putExtra(EXTRA_ANNOTATION_ID, sentAnnotationId).putExtra("extra_show_annotation", true)
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            activity.finish();
        } else if (presenter.isSubmitted) {
            presenter.analytics.logEvent("Meter reading sent",
                    new AnalyticsParameter(AnalyticsParameterKey.UTILITY_TYPE, utilityType),
                    new AnalyticsParameter(AnalyticsParameterKey.METER_TYPE, meterType));
            boolean isPending = presenter.isPending;
            int propertyId = presenter.hiddenCount;
            float oldDailyUnits = presenter.readingTotal;
            float oldTotalCost = presenter.readingDelta;
            EnterMeterReadingActivity activity = (EnterMeterReadingActivity) presenter.view;
            Intent intent = new Intent();
            intent.putExtra(EXTRA_IMPACT_MESSAGE, activity.impactMessage);
            intent.putExtra("extra_is_pending", isPending);
            intent.putExtra("extra_old_total_cost", oldTotalCost);
            // The previous average daily units and total cost are returned, so the caller can
            // compare them with figures after the reading.
            intent.putExtra("extra_is_old_daily_units", oldDailyUnits);
            intent.putExtra(EXTRA_CONSUMER_ID, propertyId);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            PeriodList accountReviews = presenter.applicationState.getCurrentAccount().getAccountReviews();
            BillingPeriod period = presenter.settingsStore.activePeriod(accountReviews);
            if (period != null) {
                presenter.readingTotal = Float.parseFloat(String.format(Locale.UK, "%.1f", period.averageUnitsPerDay));
                // Unlike the same step in onDataEntryClosed, this baseline does not take the next
                // period's total when an auto purchase is pending.
                presenter.readingDelta = period.getTotalValue();
            }
        }
        // registers of the first account that holds this property
        ApplicationState state = presenter.applicationState;
        int propertyId = presenter.hiddenCount;
        List<MeterRegister> registers = null;
        // The accounts are walked while holding a lock on the state object. The registers come
        // from the first account whose getProperty(propertyId, true) returns a property, and they
        // stay null if none does.
        synchronized (state) {
            for (Account account : state.getCustomer().getAccounts()) {
                Property accountProperty = account.getProperty(propertyId, true);
                if (accountProperty != null) {
                    registers = accountProperty.getRegisters();
                    break;
                }
            }
        }
        presenter.registers = registers;
        presenter.visibleRegisters = null;
        ArrayList<MeterRegister> visibleRegisters = presenter.getVisibleRegisters();
        // The screen counts as having registers only when the list exists and at least one
        // register is visible.
        boolean hasRegisters = presenter.registers != null && !visibleRegisters.isEmpty();
        // An index past the visible list closes the screen. For example, with 2 visible registers
        // an index of 2 finishes.
        if (hasRegisters && index >= visibleRegisters.size()) {
            ((EnterMeterReadingActivity) presenter.view).finish();
        } else {
            // With no registers, the fragment is built with a false first flag, a null register
            // and an empty reading. isLast is false then, because 0 never equals -1.
            MeterRegister register = hasRegisters ? visibleRegisters.get(index) : null;
            String reading = register != null ? presenter.registerValues.get(register.registerNumber) : "";
            boolean isLast = index == visibleRegisters.size() - 1;
            int fragmentPropertyId = presenter.hiddenCount;
            boolean hasHidden = presenter.hasHiddenRegisters();
            FragmentTransaction transaction = ((EnterMeterReadingActivity) presenter.view).getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment,
                    MeterReadingDataEntryFragment.newInstance(register != null, fragmentPropertyId, isLast, index, hasHidden, register, reading), null);
            // commitAllowingStateLoss lets the fragment change go through even if data arrives
            // after the activity state has been saved.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onError(AbstractServiceError error) {
        // An insufficient-data error is handled as a data load with false, so the entry fragment
        // is still shown. Every other error is recorded and reported.
        if (error.matchesErrorCode(AlvorioErrorCode.ERROR_INSUFFICIENT_DATA_FOR_CUSTOMER)) {
            onDataReady(false);
        } else {
            errorHandler.recordException(error);
            getPresenter().reportServiceError(error);
        }
    }

    @Override
    public void onNeedHelp(String utilityType) {
        Intent intent = new Intent(this, MeterReadingHelpActivity.class);
        intent.putExtra("utility_type", utilityType);
        startActivity(intent);
    }

    public final void confirmCancel() {
        // There are three back cases. At the first register, the screen closes, asking first if
        // any value was entered. When the index is at or past the end, as during submission, it
        // closes directly. Otherwise it saves the current entry and steps back one register.
        if (registerIndex == 0) {
            Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment);
            if (current instanceof MeterReadingDataEntryFragment) {
                if (presenter.registerValues.size() > 0) {
                    // Choosing "yes" does nothing and keeps the user on the screen. Choosing "no"
                    // turns the torch off and closes it.
                    Dialogs.showButtonDialog(
                            this,
                            R.drawable.ic_dialog_info,
                            0,
                            R.string.meter_reading_cancel,
                            R.string.yes,
                            R.string.no,
                            new Dialogs.DialogButtonListener() {
                                @Override
                                public void onPositive(final DialogInterface dialog) {
                                }

                                @Override
                                public void onNegative(final DialogInterface dialog) {
                                    cameraController.setTorchEnabled(false);
                                    finish();
                                }
                            }
                    );
                } else {
                    cameraController.setTorchEnabled(false);
                    finish();
                }
            }
        } else if (registerIndex >= presenter.getVisibleRegisters().size()) {
            cameraController.setTorchEnabled(false);
            finish();
        } else {
            try {
                MeterReadingDataEntryFragment fragment = (MeterReadingDataEntryFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
                // The dial's current value is sent with false before leaving the register, so it
                // is not lost when stepping back. A fragment of any other type raises the
                // ClassCastException caught below.
                fragment.presenter.sendReading(false, fragment.dialTumbler.getReading());
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
            // The index is lowered before the back stack is popped, so both point at the previous
            // register.
            registerIndex--;
            super.onBackPressed();
            try {
                // After the pop, the previous register's stored value is shown again in the
                // fragment that is now visible.
                MeterRegister register = presenter.getVisibleRegisters().get(registerIndex);
                setTitle(R.string.enter_reading_title_new);
                ((MeterReadingDataEntryFragment)getSupportFragmentManager().findFragmentById(R.id.fragment)).presenter.showMeter(register, presenter.registerValues.get(register.registerNumber));
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

}
