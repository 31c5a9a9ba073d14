/*
 * Tags each daily usage with the id of the billing period that covers it and returns the same
 * list. It walks the periods and the usages together in one forward pass and never goes back, so
 * both lists must be in ascending date order.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.model.DailyUsage;


public final class UsageBillingAssigner<V> implements Callable {
    public final UsageStateHolder holder;
    public final List usages;
    public final int selectedConsumerId;

    public UsageBillingAssigner(UsageStateHolder usageStateHolder, List list, int i) {
        this.holder = usageStateHolder;
        this.usages = list;
        this.selectedConsumerId = i;
    }

    @Override
    public Object call() {
        List accountReviewPeriods = this.holder.state.getAccountReviewPeriods();
        // Nothing is tagged when there are no usages or the state holds no periods.
        if (!(this.usages.isEmpty() || accountReviewPeriods == null)) {
            int size = this.usages.size();
            Iterator it = accountReviewPeriods.iterator();
            int i = 0;
            while (it.hasNext()) {
                if (i >= size) {
                    break;
                }
                BillingPeriod billingPeriod = (BillingPeriod) it.next();
                Intrinsics.checkNotNullExpressionValue(billingPeriod, "billingPeriod");
                int consumerId = billingPeriod.getConsumerId();
                // Periods with consumer id 0 apply to every consumer; others apply only to the
                // selected one.
                if (consumerId == 0 || consumerId == this.selectedConsumerId) {
                    while (i < size) {
                        DailyUsage usage = (DailyUsage) this.usages.get(i);
                        usage.setDownloaded(true);
                        // A usage past the period's end stops this period and is checked against
                        // the next; it is still marked downloaded. For a period ending on day 10,
                        // days 9 and 10 get its id and day 11 waits for the next period.
                        if (usage.getDate().after(billingPeriod.getEndDate())) {
                            break;
                        }
                        usage.setUsagePeriod(billingPeriod.getPeriodId());
                        i++;
                    }
                }
            }
        }
        return this.usages;
    }
}
