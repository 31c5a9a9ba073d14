/*
 * Returns the list's current period, or, if that period has an auto-purchase pending, the entry
 * indexOf finds for the next period id; a null or empty list gives null.
 */
package app.display;

import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.model.PeriodList;

public class BillingPeriodSelector {
    public BillingPeriodSelector() {

    }

    public BillingPeriod activePeriod(PeriodList list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        BillingPeriod curPeriod = list.currentPeriod();
        if (curPeriod.isAutoPurchasePending()) {
            // Id 7 looks up id 8; a miss keeps period 7.
            int id = curPeriod.getPeriodId() + 1;
            int index = list.indexOf(id);
            if (index >= 0 && index < list.size()) {
                curPeriod = list.get(index);
            }
        }
        return curPeriod;
    }
}
