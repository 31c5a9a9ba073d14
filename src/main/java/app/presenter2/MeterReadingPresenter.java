/*
 * Drives a meter reading entry fragment. showMeter puts a register's name, description and number
 * into the fragment's labels, hands the register to the dial tumbler, applies any pending reading
 * once and sets which digits are enabled. submitReading forwards a reading to the fragment's
 * listener through sendReading. When an estimated reading comes back unchanged from the register's
 * formatted estimate, submitReading first shows a confirmation dialog. The meter field is shared
 * by these methods, so a reading is always sent against the register last set by showMeter or the
 * constructor.
 */
package app.presenter2;

import android.view.View;

import au.com.koganenergy.android.app.R;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.meter.injection.MeterReadingSubmitDialogListener;
import q.a.a.a.presentation.MeterReadingStatus;
import app.ui.contract.UserTag;
import app.ui.util.Dialogs;
import nz.co.alvorio.android.model.MeterRegister;
import nz.co.alvorio.android.ui.meter.MeterReadingDataEntryFragment;

public class MeterReadingPresenter {

    public final UserTag view;
    public final ApplicationState accountData;
    public final AnalyticsTracker logger;

    public final boolean allowEstimate;
    public final int dialCount;
    public final boolean isEditable;
    public final int maxDigits;
    public final boolean decimalAllowed;
    public MeterRegister meter;
    public String pendingReading;
    public final MeterReadingStatus settings;

    public MeterReadingPresenter(
            final UserTag view,
            final ApplicationState accountData,
            final boolean allowEstimate,
            final int dialCount,
            final boolean isEditable,
            final int maxDigits,
            final boolean decimalAllowed,
            final MeterRegister meter,
            final String pendingReading,
            final AnalyticsTracker logger,
            MeterReadingStatus settings) {

        this.view = view;
        this.accountData = accountData;
        this.allowEstimate = allowEstimate;
        this.dialCount = dialCount;
        this.isEditable = isEditable;
        this.maxDigits = maxDigits;
        this.decimalAllowed = decimalAllowed;
        this.meter = meter;
        this.pendingReading = pendingReading;
        this.logger = logger;
        this.settings = settings;

    }

    public void submitReading(boolean isEstimated, String readingString) {

        // The unchanged test is an exact string match against getFormattedEstimatedValue, so any
        // difference in formatting counts as a change. The dialog's listener keeps the fragment
        // and the reading so that it can act once the user answers.
        if (isEstimated && readingString.equals(meter.getFormattedEstimatedValue())) {

            // The unchanged-estimate case is recorded with the analytics tracker before the dialog
            // opens.
            logger.setUserType("Submitted value didn't change from estimate");
            MeterReadingDataEntryFragment frag = (MeterReadingDataEntryFragment) view;
            Dialogs.showSimpleDialog(
                    frag.requireActivity(),
                    R.string.did_you_mean_to_send_reading,
                    R.string.you_didnt_change_any_dials,
                    R.string.ok,
                    R.string.cancel,
                    new MeterReadingSubmitDialogListener(frag, readingString));

        } else {

            sendReading(isEstimated, readingString);
        }
    }

    /**
     * A null pendingReading argument keeps any reading stored earlier. A null meter skips the
     * labels and setMeter, but still applies the pending reading and the digit setting.
     */
    public void showMeter(MeterRegister newMeter, String pendingReading) {

        this.meter = newMeter;

        if (pendingReading != null) {

            this.pendingReading = pendingReading;
        }

        if (meter != null) {

            // With no description, the name goes in the bold heading and the register number in
            // the bold id text, and the separate name and id rows are hidden. Otherwise the
            // description is the heading, and the name and id rows are shown.
            if (app.analytics.AppUtilsKt.isNullOrEmpty(meter.getDescription())) {

                ((MeterReadingDataEntryFragment) view).meterBoldIdText.setVisibility(View.VISIBLE);
                ((MeterReadingDataEntryFragment) view).meterNameText.setVisibility(View.GONE);
                ((MeterReadingDataEntryFragment) view).meterIdText.setVisibility(View.GONE);
                ((MeterReadingDataEntryFragment) view).meterBoldHeadingText.setText(meter.getName());
                ((MeterReadingDataEntryFragment) view).meterBoldIdText.setText(meter.getRegisterNumber());

            } else {

                ((MeterReadingDataEntryFragment) view).meterBoldIdText.setVisibility(View.GONE);
                ((MeterReadingDataEntryFragment) view).meterNameText.setVisibility(View.VISIBLE);
                ((MeterReadingDataEntryFragment) view).meterIdText.setVisibility(View.VISIBLE);
                ((MeterReadingDataEntryFragment) view).meterBoldHeadingText.setText(meter.getDescription());
                ((MeterReadingDataEntryFragment) view).meterNameText.setText(meter.getName());
                ((MeterReadingDataEntryFragment) view).meterIdText.setText(meter.getRegisterNumber());
            }

            ((MeterReadingDataEntryFragment) view).dialTumbler.setMeter(meter);
        }

        // The pending reading is applied after setMeter and is then cleared, so each stored
        // reading reaches the tumbler only once.
        if (this.pendingReading != null) {

            ((MeterReadingDataEntryFragment) view).dialTumbler.setReading(this.pendingReading);
            this.pendingReading = null;
        }

        // In demo mode the tumbler gets setDigitsEnabled(2); otherwise every digit is enabled.
        if (accountData.demoMode) {

            ((MeterReadingDataEntryFragment) view).dialTumbler.setDigitsEnabled(2);

        } else {

            ((MeterReadingDataEntryFragment) view).dialTumbler.setAllDigitsEnabled(true);
        }
    }

    /**
     * onDataEntryClosed is only sent for estimated readings, and only after the reading itself.
     */
    public void sendReading(boolean isEstimated, String readingString) {

        ((MeterReadingDataEntryFragment) view).listener.onReadingRequested(meter, readingString);

        // onReadingRequested has already been called with the current meter field before this
        // check.
        if (isEstimated) {

            ((MeterReadingDataEntryFragment) view).listener.onDataEntryClosed();
        }
    }
}
