package nz.co.alvorio.android.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.core.rx.ProductRequest;
import app.core.state.AddToCartTask;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.model.PaymentMethod;
import nz.co.alvorio.android.model.PeriodList;
import nz.co.alvorio.android.ui.shop.ShopProduct;

/**
 * The products picked in the shop for the selected account, with the purchase options chosen in the
 * cart (payment method, paying what is owed) and the sizing helpers that cover a billing period.
 * Changes are handed to the listener on the main thread as an AddToCartTask.
 */
public class ShoppingCart {

    /** Marker for the owner of the cart (ApplicationState), which posts the cart's changes. */
    public interface Listener {
    }

    public final List<ShopProduct> items = new ArrayList<>();
    /** Sum of the items' costs; null until computed and after each change. */
    public Float cachedTotals;
    public ProductRequest pendingOrder;
    public Listener listener;
    public PaymentMethod paymentMethod;
    public boolean includeOwing;
    public boolean confirmed;
    public boolean propertyValidated;
    /** True while the shop drawer shows this cart. */
    public boolean drawerOpen;
    private boolean dirty;

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isEmpty() {
        synchronized (items) {
            return items.isEmpty();
        }
    }

    public int itemCount() {
        synchronized (items) {
            return items.size();
        }
    }

    public boolean contains(ShopProduct product) {
        synchronized (items) {
            return items.contains(product);
        }
    }

    public List<ShopProduct> getProducts() {
        synchronized (items) {
            return new ArrayList<>(items);
        }
    }

    public void add(ShopProduct product) {
        synchronized (items) {
            items.add(product);
            cachedTotals = null;
        }
        changed(product);
    }

    /** Replaces the entry for the same product with the given one. */
    public void update(ShopProduct product) {
        synchronized (items) {
            int index = items.indexOf(product);
            if (index < 0) {
                return;
            }
            items.set(index, product);
            cachedTotals = null;
        }
        changed(product);
    }

    /** Adds the product, or replaces its entry when the cart already holds it. */
    public void addProduct(ShopProduct product) {
        if (contains(product)) {
            update(product);
        } else {
            add(product);
        }
    }

    public void removeProduct(ShopProduct product) {
        synchronized (items) {
            if (!items.remove(product)) {
                return;
            }
            cachedTotals = null;
        }
        changed(product);
    }

    private void changed(ShopProduct product) {
        dirty = true;
        confirmed = false;
        notifyChanged(itemCount(), product);
    }

    /** Hands the change to the listener on the main thread; nothing happens without a listener. */
    public void notifyChanged(int quantity, ShopProduct product) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new AddToCartTask(this, quantity, product));
        }
    }

    /** 2 once the purchase is confirmed, 1 with items or an owed balance to pay, else 0. */
    public int getCartState(boolean owing) {
        if (confirmed) {
            return 2;
        }
        if (!isEmpty() || owing) {
            return 1;
        }
        return 0;
    }

    private float getTotal() {
        synchronized (items) {
            if (cachedTotals == null) {
                float total = 0f;
                for (ShopProduct item : items) {
                    total += item.getCost();
                }
                cachedTotals = total;
            }
            return cachedTotals;
        }
    }

    /** Dollars still needed to cover the rest of the period after what is covered and in the cart. */
    public double amountToCoverPeriod(Account account, BillingPeriod period) {
        if (period == null) {
            return 0.0;
        }
        double amount = uncoveredDays(period) * period.averagePricePerDay - getTotal();
        return Math.max(0.0, amount);
    }

    /** What a pending auto purchase buys: the dollars that still cover the rest of the period. */
    public float getAutoPurchaseAmount(Account account, BillingPeriod period) {
        return (float) amountToCoverPeriod(account, period);
    }

    /** Days of the period that neither the period's cover nor the cart pays for. */
    public int getPeriodTotalDays(Account account, BillingPeriod period) {
        if (period == null || period.averagePricePerDay <= 0.0) {
            return 0;
        }
        return (int) Math.ceil(amountToCoverPeriod(account, period) / period.averagePricePerDay);
    }

    /** Units (dollars) still needed to cover the period. */
    public int getUnitLimit(Account account, BillingPeriod period) {
        return (int) Math.ceil(amountToCoverPeriod(account, period));
    }

    /** Units for the product, up to the limit and to what is left of the product. */
    public static int calculateUnits(int unitLimit, Account account, ShopProduct product) {
        int units = Math.max(0, unitLimit);
        Float remaining = product.product.getRemainingValue();
        if (remaining != null) {
            units = Math.min(units, (int) Math.floor(remaining));
        }
        return units;
    }

    /** Units (dollars) of the product that pay for the given days at the account's daily price. */
    public static int getUnitsToCover(int days, Account account, ShopProduct product) {
        BillingPeriod period = currentPeriod(account);
        if (period == null || days <= 0) {
            return 0;
        }
        return calculateUnits((int) Math.ceil(days * period.averagePricePerDay), account, product);
    }

    /** Price of the given energy units at the account's average unit price in the current period. */
    public static double priceForUnits(float units, Account account, ShopProduct product) {
        BillingPeriod period = currentPeriod(account);
        if (period == null || period.averageUnitsPerDay <= 0.0) {
            return 0.0;
        }
        return units * (period.averagePricePerDay / period.averageUnitsPerDay);
    }

    private static BillingPeriod currentPeriod(Account account) {
        if (account == null) {
            return null;
        }
        PeriodList periods = account.getAccountReviews();
        return periods != null ? periods.currentPeriod() : null;
    }

    private static int uncoveredDays(BillingPeriod period) {
        if (period.getStartDate() == null || period.getEndDate() == null) {
            return 0;
        }
        long millis = period.getEndDate().getTime() - period.getStartDate().getTime();
        int days = (int) Math.ceil(millis / 86400000.0);
        return Math.max(0, days - period.getCoveredDays());
    }

    /** What the cart spends now for the account: the cost of the items with no start date. */
    public float totalFor(Account account) {
        float total = 0f;
        synchronized (items) {
            for (ShopProduct item : items) {
                if (item.getStartDate() == null) {
                    total += item.getCost();
                }
            }
        }
        return total;
    }

    /** Cost of the items with a start date, summed per start day, in date order. */
    public Map<Calendar, Float> amountsByDate(Account account) {
        Map<Calendar, Float> amounts = new TreeMap<>();
        synchronized (items) {
            for (ShopProduct item : items) {
                if (item.getStartDate() == null) {
                    continue;
                }
                Calendar day = Calendar.getInstance();
                day.setTime(item.getStartDate());
                day.set(Calendar.HOUR_OF_DAY, 0);
                day.set(Calendar.MINUTE, 0);
                day.set(Calendar.SECOND, 0);
                day.set(Calendar.MILLISECOND, 0);
                Float amount = amounts.get(day);
                amounts.put(day, (amount != null ? amount : 0f) + item.getCost());
            }
        }
        return amounts;
    }

    /** The items paid within the period: those starting in it, and those starting now when it is the current one. */
    public List<ShopProduct> itemsForPeriod(Account account, BillingPeriod period) {
        List<ShopProduct> result = new ArrayList<>();
        if (period == null) {
            return result;
        }
        synchronized (items) {
            for (ShopProduct item : items) {
                java.util.Date start = item.getStartDate();
                boolean inPeriod = start == null ? period.isCurrent()
                        : period.getStartDate() != null && period.getEndDate() != null
                        && !start.before(period.getStartDate()) && start.before(period.getEndDate());
                if (inPeriod) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /** Dollars of the product that cover the rest of the account's current period beyond what the given items pay for. */
    public static float amountToCoverPeriod(List<ShopProduct> periodItems, Account account, ShopProduct product) {
        BillingPeriod period = currentPeriod(account);
        if (period == null) {
            return 0f;
        }
        double amount = uncoveredDays(period) * period.averagePricePerDay;
        for (ShopProduct item : periodItems) {
            amount -= item.getCost();
        }
        return calculateUnits((int) Math.ceil(amount), account, product);
    }
}
