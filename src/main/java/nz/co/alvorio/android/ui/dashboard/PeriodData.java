/*
 * Wraps one BillingPeriod with the UI state of a dashboard list: whether it is selected, its
 * position and a credit amount. It answers the ShopCartState questions directly from the billing
 * period's flags and costs, and the helper methods isSkipped, canApply and isFullyPaid reuse those
 * answers. It also derives ratios and balances from the credit and the period's costs. It is
 * written to a Parcel field by field.
 */
package nz.co.alvorio.android.ui.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.model.Currency;
import nz.co.alvorio.android.model.Product;
import nz.co.alvorio.android.model.TestableAnnotation;
import nz.co.alvorio.android.ui.shop.ShopProduct;

import app.core.constants.DateUtils2;
import app.dashboard.inject.ShopCartState;

/**
 * Object representing a billing period.
 */
@TestableAnnotation public class PeriodData implements Parcelable, ShopCartState {
    /**
     * Every derived value reads this field, so methods other than writeToParcel fail if it is
     * still null after the no-argument constructor.
     */
    public BillingPeriod billingPeriod;
    public boolean selected;
    public int index;
    /**
     * A dollar amount applied on top of the period's covered cost; a value above zero marks the
     * cart as loading.
     */
    public float credit;

    /**
     * Builds one wrapper for each period in the same order, with selected false, index 0 and
     * credit 0; an empty list gives an empty result.
     */
    public static List<PeriodData> fromBillingPeriods(final List<BillingPeriod> billingPeriods) {
        final List<PeriodData> result = new ArrayList<>(billingPeriods.size());

        for (BillingPeriod billingPeriod : billingPeriods) {
            result.add(new PeriodData(billingPeriod));
        }

        return result;
    }

    //
    // ShopCartState.
    //
    @Override
    public boolean isCartEmpty() {
        // A closed period counts as an empty cart, and isSkipped returns this same value.
        return billingPeriod.isClosed();
    }

    @Override
    public boolean hasCartItems() {
        return billingPeriod.getCoveredUtilityCost() > 0;
    }

    @Override
    public boolean isCheckoutEnabled() {
        return billingPeriod.isCurrent();
    }

    @Override
    public boolean canAddProduct(final ShopProduct product) {
        final Product value = product.product;
        final Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(value.getStartDate());

        return isBeforeEnd(selectedDate);
    }

    @Override
    public boolean isCartLoading() {
        return credit > 0;
    }

    @Override
    public boolean isCartVisible() {
        // True when the period is closed or when credit plus covered cost reaches the utility
        // cost; for example, credit 20 plus covered 80 against a cost of 100 gives true.
        return billingPeriod.isClosed() || new Currency(credit)
                .add(new Currency(billingPeriod.getCoveredUtilityCost())) >= billingPeriod.getUtilityCost();
    }

    //
    // Public methods.
    //
    public double estimateRemainingBalance() {
        // Starts from the period's day balance, then adds the number of days the credit would pay
        // for at the remaining daily rate.
        double result = 0D;

        // Add the day balance.
        result += billingPeriod.dayBalance;
        // Add the estimated day balance based on the time between the end of covered dates and cover amount.
        final int remainingDayCost = DateUtils2.daysBetween(billingPeriod.getStartDate(), billingPeriod.getEndDate()) + 1
                - billingPeriod.getCoveredDays();

        if (remainingDayCost > 0) {
            // For example, an inclusive span of 30 days with 10 covered leaves 20; a cost of 100
            // with 40 covered gives 60 / 20 = 3 a day, so a credit of 15 adds 5 days.
            final float dailyCost = (billingPeriod.getUtilityCost() - billingPeriod.getCoveredUtilityCost()) / remainingDayCost;

            result += credit / dailyCost;
        }
        return result;
    }

    public float getBalanceWithShopper() {
        // The shopper dollar balance plus the credit scaled up by the premium ratio.
        return billingPeriod.getShopperDollarBalance() + getPremiumCredit();
    }

    public float getCreditRatio() {
        return credit / billingPeriod.getUtilityCost();
    }

    public float getCoveredRatio() {
        return billingPeriod.getCoveredUtilityCost() / billingPeriod.getUtilityCost();
    }

    public float getPremiumCredit() {
        // For example, a credit of 10 with a premium ratio of 0.5 gives 20.
        return credit / billingPeriod.getPremiumRatio();
    }

    public float getRemainingValue() {
        // The value of the units used, less what is already covered and less the credit scaled by
        // the premium ratio.
        return billingPeriod.getUnitsUsedValue() - billingPeriod.getCoveredCost() - getPremiumCredit();
    }

    public boolean isOpen() {
        return billingPeriod.isOpen();
    }

    public boolean isSkipped() {
        return isCartEmpty();
    }

    public boolean canApply(final ShopProduct product) {
        return canAddProduct(product);
    }

    public boolean isFullyPaid() {
        return isCartVisible();
    }

    public boolean isCurrent() {
        return billingPeriod.isCurrent();
    }

    public boolean isFuture() {
        return billingPeriod.isFuture();
    }

    //
    // Parcelable.
    //

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // Fields are written as selected, index, billing period and credit, and a reader must read
        // them back in that same order.
        parcel.writeByte((byte) (selected ? 1 : 0));
        parcel.writeInt(index);
        parcel.writeParcelable(billingPeriod, flags);
        parcel.writeFloat(credit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PeriodData() {}

    public PeriodData(final BillingPeriod billingPeriod) {
        this.billingPeriod = billingPeriod;
    }

    public final boolean isBeforeEnd(final Calendar date) {
        final Calendar end = Calendar.getInstance();
        end.setTime(billingPeriod.getEndDate());

        // Inclusive of the end: a date equal to the period's end date counts as before it.
        return date.equals(end) || date.before(end);
    }
}
