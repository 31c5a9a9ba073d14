/*
 * Combines an account and a billing period into the pending auto-purchase amount as a Float. It
 * returns null when there is no period or no purchase is pending.
 */
package app.presenter;

import java.util.Objects;

import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.BillingPeriod;

public final class AutoPurchaseFunction implements rx.functions.Func2 {
    public final PeriodRepositoryHolder helper;

    public AutoPurchaseFunction(PeriodRepositoryHolder helper) {
        this.helper = helper;
    }

    @Override
    public final Object call(Object t1, Object t2) {
        PeriodRepositoryHolder holder = helper;
        Account account = (Account) t1;
        BillingPeriod billingPeriod = (BillingPeriod) t2;
        Objects.requireNonNull(holder);
        // Short-circuit: a null period returns null before isAutoPurchasePending is called. The
        // shopping cart amount is read and boxed only on the pending branch.
        return billingPeriod != null && billingPeriod.isAutoPurchasePending() ? Float.valueOf(holder.shoppingCart.getAutoPurchaseAmount(account, billingPeriod)) : null;
    }
}
