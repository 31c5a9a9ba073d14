/*
 * Holds the current billing period selection as an index plus a date, where -1 and null mean
 * nothing is selected. Picking a period stores its end date, while picking a date looks its index
 * up in the application state's review period list. Both paths end in updateSelection, which
 * resets to the empty state whenever either value is missing.
 */
package app.ui.home;

import java.util.Date;

import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.model.PeriodList;

import app.core.state.ApplicationState;

public class BillingPeriodSelector implements BillingPeriodSelection {
    public Date selectedDate;
    public int selectedIndex = -1;

    public final ApplicationState periodProvider;

    public BillingPeriodSelector(ApplicationState periodManager) {
        this.periodProvider = periodManager;
    }

    @Override
    public Date getSelectedDate() {
        return selectedDate;
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void selectPeriod(int index, BillingPeriod period) {
        updateSelection(index, period.getEndDate(), false);
    }

    @Override
    public void selectDate(Date date) {
        PeriodList periods = periodProvider.getAccountReviewPeriods();
        // With no review periods loaded, the call does nothing and any earlier selection stays.
        if(periods != null){
            int index = periods.findIndexForDate(date);
            updateSelection(index, date, true);
        }
    }

    /**
     * always forces a store even when the index is unchanged, e.g. a second date inside the same
     * period. Otherwise only an index change updates the pair.
     */
    public final void updateSelection(int index, Date date, boolean always) {
        if (index != selectedIndex || always) {
            selectedIndex = index;
            selectedDate = date;
        }

        if (index == -1 || date == null) {
            clear();
        }

        logState();
    }

    @Override
    public void clear() {
        selectedDate = null;
        selectedIndex = -1;

        logState();
    }

    @Override
    public boolean hasSelection() {
        return selectedIndex != -1;
    }


    public final void logState() {
        // The state description is built but not used
        new StringBuilder("currentPeriodIndex(").append(selectedIndex).append(") - selectedDate(").append(selectedDate).append(")").toString();
    }
}
