/*
 * Receives half-hour usage loaded by a HalfHourUsageLoader and stores it on the currently selected
 * property. It then asks the daily usage presenter to refresh the half-hour view for the day under
 * the graph's centre bar. Nothing is stored or refreshed when no property is selected.
 */
package app.presenter2;

import java.util.List;
import java.util.Objects;

import app.core.state.ApplicationState;
import app.presenter.HalfHourUsageLoader;
import nz.co.alvorio.android.model.DailyUsage;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.ui.dailyusage.DailyUsageFragment;

public final class HalfHourUsageCallback implements HalfHourUsageLoader.HalfHourUsageCallback {
    public final DailyUsagePresenter presenter;
    public final ApplicationState applicationState;

    public HalfHourUsageCallback(DailyUsagePresenter dailyUsagePresenter, ApplicationState applicationState) {
        this.presenter = dailyUsagePresenter;
        this.applicationState = applicationState;
    }

    @Override
    public final void onHalfHourUsageLoaded(List list) {
        Objects.requireNonNull(this.presenter);
        DailyUsagePresenter dailyUsagePresenter = this.presenter;
        ApplicationState applicationState = this.applicationState;
        Property selectedProperty = applicationState.getSelectedProperty();
        if (selectedProperty != null) {
            selectedProperty.setHalfHourUsages(list);
            // The presenter's view must be a DailyUsageFragment, or this cast throws.
            DailyUsageFragment dailyUsageFragment = (DailyUsageFragment) dailyUsagePresenter.view;
            // getOrNull gives null instead of throwing when the centre bar position is outside the
            // adapter's usage list, e.g. on an empty list, so no refresh happens then.
            DailyUsage dailyUsage = kotlin.collections.CollectionsKt.getOrNull(dailyUsageFragment.graphAdapter.getUsages(), dailyUsageFragment.usageGraph.getCenterBarPosition());
            if (dailyUsage != null) {
                dailyUsagePresenter.updateHalfHourUsage(dailyUsage);
            }
        }
    }
}
