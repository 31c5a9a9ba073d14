/*
 * Declares the contract for picking a billing period by list position or by date, reading that
 * choice back and clearing it.
 */
package app.ui.home;

import java.util.Date;

import nz.co.alvorio.android.model.BillingPeriod;

public interface BillingPeriodSelection {
    int getSelectedIndex();

    Date getSelectedDate();

    void selectPeriod(int position, BillingPeriod period);

    void selectDate(Date date);

    boolean hasSelection();

    void clear();
}
