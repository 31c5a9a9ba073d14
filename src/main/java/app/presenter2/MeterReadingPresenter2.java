/*
 * Holds meter-reading entry state for EnterMeterReadingActivity and reacts to a submitted reading
 * posted on the Otto bus. getVisibleRegisters builds and caches the non-hidden registers, and
 * hasHiddenRegisters compares that cache with the full list. onEvent stores the result's message
 * and its submitted and pending flags, and clears entered values. It then redisplays the current
 * register when the screen shows the new-reading title, and refreshes the activity.
 */
package app.presenter2;

import au.com.koganenergy.android.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.analytics.AnalyticsTracker;
import app.analytics.marker.AnalyticsFixture;
import app.core.rx.MeterReadingSubmitted;
import app.core.state.ApplicationState;
import app.display.BillingPeriodSelector;
import app.presenter.SubmitMeterReadingCallback;
import app.ui.contract.LinkTag;

import nz.co.alvorio.android.model.MeterRegister;
import nz.co.alvorio.android.services.dto.SubmitMeterReadingResult;
import nz.co.alvorio.android.ui.meter.EnterMeterReadingActivity;
import nz.co.alvorio.android.ui.meter.MeterReadingDataEntryFragment;

public class MeterReadingPresenter2 {
    public final LinkTag view;
    public final com.squareup.otto.Bus eventBus;
    public final ApplicationState applicationState;
    public final SubmitMeterReadingCallback meterReadingInteractor;
    public final BillingPeriodSelector settingsStore;
    public final AnalyticsTracker analytics;
    public final AnalyticsFixture analyticsTracker;

    public int registerCount;
    public float readingTotal;
    public float readingDelta;
    public boolean isSubmitted;
    public boolean isPending;
    public int hiddenCount;
    public List<MeterRegister> registers;
    public ArrayList<MeterRegister> visibleRegisters;
    /**
     * Entered values keyed by register number; onEvent clears it after a submission.
     */
    public HashMap<String, String> registerValues = new HashMap<>();

    /**
     * Gets an array of all visible MeterRegisters
     * @return ArrayList<MeterRegister>
     */
    public ArrayList<MeterRegister> getVisibleRegisters() {
        // The list is built only once. Later changes to registers are not reflected until
        // visibleRegisters is set back to null. A null registers caches an empty list.
        if (visibleRegisters == null) {
            visibleRegisters = new ArrayList<>();
            if (registers != null) {
                for (MeterRegister register : registers) {
                    if (!register.isHidden()) {
                        visibleRegisters.add(register);
                    }
                }
            }
        }
        return visibleRegisters;
    }

    public final boolean hasHiddenRegisters() {
        if (registers != null) {
            // Example: three registers with one hidden gives 3 > 2, so true; a null registers
            // gives false.
            return registers.size() > getVisibleRegisters().size();
        }
        return false;
    }

    public MeterReadingPresenter2(LinkTag view2, com.squareup.otto.Bus eventBus2, ApplicationState applicationState2, SubmitMeterReadingCallback meterReadingInteractor2, BillingPeriodSelector settingsStore2, AnalyticsTracker analytics2, AnalyticsFixture analyticsTracker2) {
        view = view2;
        eventBus = eventBus2;
        applicationState = applicationState2;
        meterReadingInteractor = meterReadingInteractor2;
        settingsStore = settingsStore2;
        analytics = analytics2;
        analyticsTracker = analyticsTracker2;
    }

    @com.squareup.otto.Subscribe
    public void onEvent(MeterReadingSubmitted meterReadingSubmitted) {
        SubmitMeterReadingResult result = meterReadingSubmitted.result;
        String impactMessage = result.getMessage();
        // A null message leaves any earlier impact message on the activity unchanged.
        if (impactMessage != null) {
            ((EnterMeterReadingActivity) view).impactMessage = impactMessage;
        }
        isSubmitted = true;
        isPending = result.isPending();
        // Cleared before the redisplay below, which reads a value from a registerValues map.
        registerValues.clear();
        EnterMeterReadingActivity meterReadingActivity = (EnterMeterReadingActivity) view;
        // Compares against the localized new-reading title string, so only that screen variant
        // redisplays the register.
        if (meterReadingActivity.getTitle().equals(meterReadingActivity.getString(R.string.enter_reading_title_new))) {
            MeterRegister meterRegister = meterReadingActivity.presenter.registers.get(meterReadingActivity.registerIndex);
            ((MeterReadingDataEntryFragment) meterReadingActivity.getSupportFragmentManager().findFragmentById(R.id.fragment)).presenter.showMeter(meterRegister, meterReadingActivity.presenter.registerValues.get(meterRegister.registerNumber));
        }
        meterReadingActivity.helper.refresh();
        meterReadingActivity.refreshData();
    }

}
