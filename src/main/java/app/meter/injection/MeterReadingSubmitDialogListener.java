/*
 * Button listener for the dialog that confirms sending an estimate value from the meter reading
 * entry fragment. It holds the fragment and the value to send, and reacts to each button.
 */
package app.meter.injection;

import android.content.DialogInterface;

import nz.co.alvorio.android.ui.meter.MeterReadingDataEntryFragment;

import app.analytics.AnalyticsTracker;
import app.ui.util.Dialogs;

public class MeterReadingSubmitDialogListener implements Dialogs.DialogButtonListener
{
    public final String estimateValue;
    public final MeterReadingDataEntryFragment fragment;

    public MeterReadingSubmitDialogListener(MeterReadingDataEntryFragment fragment, String estimateValue)
    {
        this.fragment = fragment;
        this.estimateValue = estimateValue;
    }
    /**
     * The positive button only records the cancel user type; no reading is sent.
     */
    @Override
    public void onPositive(DialogInterface di)
    {
        this.fragment.analyticsTracker.setUserType("Tapped to Cancel and not submit estimate value");
    }

    @Override
    public void onNegative(DialogInterface dialog)
    {
        // The negative button logs the send property, then calls sendReading with true and the
        // stored estimate string.
        MeterReadingDataEntryFragment meterReadingDataEntryFragment = this.fragment;
        AnalyticsTracker analytics = meterReadingDataEntryFragment.analyticsTracker;
        analytics.setUserProperty("Submit estimate value", "Send");
        meterReadingDataEntryFragment.presenter.sendReading(true, this.estimateValue);
    }
}
