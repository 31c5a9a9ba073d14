/*
 * Opens the meter reading screen when a NoInfoDashboardFragment view is clicked, and passes the
 * selected property's consumer id only when it is positive.
 */
package app.dashboard.inject;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.contract.ThemeTag;
import app.presenter2.NavigationState;
import nz.co.alvorio.android.ui.dashboard.NoInfoDashboardFragment;
import nz.co.alvorio.android.ui.meter.MeterReadingDoneActivity;

public final class NoInfoMeterReadingClickListener implements View.OnClickListener {
    public final NoInfoDashboardFragment fragment;


    public NoInfoMeterReadingClickListener(NoInfoDashboardFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View v) {
        NavigationState presenter = fragment.presenter;
        ThemeTag presenterView = presenter.view;
        // The local Fragment below shadows the field, so the activity lookup and startActivity go
        // through the presenter's view.
        int consumerId = presenter.state.getSelectedPropertyConsumerId();
        // The presenter's view is the dashboard fragment itself.
        Fragment fragment = (NoInfoDashboardFragment) presenterView;
        // For example, 42 is sent as "extra_consumer_id", while 0 or a negative id starts the
        // screen with no extra.
        if (consumerId > 0) {
            Intent intent = MeterReadingDoneActivity.createIntent(fragment.requireActivity()).putExtra("extra_consumer_id", consumerId);
            fragment.startActivity(intent);
        } else {
            Intent intent = MeterReadingDoneActivity.createIntent(fragment.requireActivity());
            fragment.startActivity(intent);
        }
    }
}
