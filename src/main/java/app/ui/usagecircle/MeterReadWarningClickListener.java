/*
 * Handles a tap on the circle's meter-read warning icon. It records an analytics event through the
 * balance presenter, fires the meter-read alert's primary-action callback if one is registered,
 * then shows that alert.
 */
package app.ui.usagecircle;

import android.view.View;

import app.dashboard.balance.BalancePresenter;
import app.ui.alerts2.UpdateAlertListener;

import nz.co.alvorio.android.ui.alerts.EnterMeterReadModalAlertView;
import nz.co.alvorio.android.ui.dashboard.BalanceFragment;
import nz.co.alvorio.android.ui.widget.usagecircle.UsageCircle;

public final class MeterReadWarningClickListener implements View.OnClickListener {
    public final UsageCircle circle;

    public MeterReadWarningClickListener(UsageCircle circle) {
        this.circle = circle;
    }

    @Override
    public final void onClick(View v) {
        // The circle's warning listener is cast to a BalancePresenter and its view to a
        // BalanceFragment; any other types make these casts throw ClassCastException.
        BalancePresenter presenter = (BalancePresenter) circle.warningTappedListener;
        presenter.resources.trackEvent("Tapped on meter read warning icon");
        EnterMeterReadModalAlertView alertView = ((BalanceFragment) presenter.view).meterReadAlert;
        UpdateAlertListener.UpdateAlertCallbacks statusChangeListener = alertView.getStatusChangeListener();
        if (statusChangeListener != null) {
            statusChangeListener.onPrimaryAction();
        }
        // The alert is shown whether or not a status callback was registered.
        alertView.setVisibility(View.VISIBLE);
    }
}
