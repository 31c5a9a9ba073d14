/*
 * Models an account as Gson reads it through the SerializedName keys, and carries it between
 * components as a Parcelable. Lookups over properties and payment methods filter the stored lists
 * on each call: the active, open and pay-now results are new lists, and the null-safe getters hand
 * back an empty list where the stored one is null. Reviews, products, alerts and the E322 flag are
 * set after construction through setters and are not written to a parcel, so a parcelled copy
 * comes back without them. writeToParcel and the Parcel constructor must write and read the same
 * fields in the same order.
 */
package nz.co.alvorio.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A customer's account with its properties, balance and payment methods. Reviews, products and
 * alerts are loaded separately and kept on the account; they are not written to a parcel.
 */
public class Account extends BaseModel implements AccountModel {
    /**
     * Rebuilds an account through the Parcel constructor below; newArray only allocates the array.
     */
    public static final Parcelable.Creator<Account> CREATOR = new Parcelable.Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel source) {
            return new Account(source);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };

    @SerializedName("account_number")
    private final String accountNumber;
    @SerializedName("type")
    private final String type;
    @SerializedName("experience")
    private final String experience;
    @SerializedName("utility_type")
    private final String accountUtilityType;
    @SerializedName("billing_unit")
    private final String billingUnit;
    @SerializedName("invoiced_monthly")
    private final boolean invoicedMonthly;
    @SerializedName("balance")
    private final double balance;
    @SerializedName("discount_vouchers_balance")
    private final double discountVouchersBalance;
    @SerializedName("savings_value")
    private final float savingsValue;
    @SerializedName("credits_value")
    private final float creditsValue;
    @SerializedName("savings_months")
    private final int savingsMonths;
    @SerializedName("power_copy")
    private final String powerCopy;
    @SerializedName("power_copy_acronym")
    private final String powerCopyAcronym;
    @SerializedName("can_update_next_payment_date")
    private final boolean canUpdateNextPaymentDate;
    @SerializedName("earliest_start_date")
    private final Date earliestStartDate;
    @SerializedName("unread_notification_count")
    private int unreadNotificationCount;
    @SerializedName("properties")
    private final List<Property> properties;
    /**
     * Not final, unlike most parsed fields, because setPaymentMethods replaces it.
     */
    @SerializedName("payment_methods")
    private List<PaymentMethod> paymentMethods;
    /** The most that one top-up may pay; null when the account has no limit. */
    @SerializedName("maximum_top_up_amount")
    private Double maximumTopUpAmount;

    /**
     * Null until setAccountReviews is called; left out of the parcel, so an unparcelled account
     * has none.
     */
    private PeriodList accountReviews;
    private List<Product> products;
    private List<Alert> undeliveredAlerts;
    /**
     * Not parcelled, so an account rebuilt from a parcel reads false here.
     */
    private boolean isInE322State;

    /**
     * Takes no maximum top-up amount, so an account built here reports null for it; reviews,
     * products and alerts stay null and the E322 flag false.
     */
    public Account(String accountNumber, String type, String experience, String accountUtilityType, String billingUnit, boolean invoicedMonthly, double balance, double discountVouchersBalance, float savingsValue, float creditsValue, int savingsMonths, String powerCopy, String powerCopyAcronym, boolean canUpdateNextPaymentDate, Date earliestStartDate, int unreadNotificationCount, List<Property> properties, List<PaymentMethod> paymentMethods) {
        this.accountNumber = accountNumber;
        this.type = type;
        this.experience = experience;
        this.accountUtilityType = accountUtilityType;
        this.billingUnit = billingUnit;
        this.invoicedMonthly = invoicedMonthly;
        this.balance = balance;
        this.discountVouchersBalance = discountVouchersBalance;
        this.savingsValue = savingsValue;
        this.creditsValue = creditsValue;
        this.savingsMonths = savingsMonths;
        this.powerCopy = powerCopy;
        this.powerCopyAcronym = powerCopyAcronym;
        this.canUpdateNextPaymentDate = canUpdateNextPaymentDate;
        this.earliestStartDate = earliestStartDate;
        this.unreadNotificationCount = unreadNotificationCount;
        this.properties = properties;
        this.paymentMethods = paymentMethods;
    }

    public boolean canUpdateNextPaymentDate() {
        return canUpdateNextPaymentDate;
    }

    /**
     * Passes allowExpired true, so a property that is not open still counts as contained.
     */
    public boolean containsProperty(int consumerId) {
        return getProperty(consumerId, true) != null;
    }

    /**
     * Searches only active properties; an inactive property with this consumer id yields null here
     * even though containsProperty reports true for it.
     */
    public Property findActiveProperty(int consumerId) {
        for (Property property : getActiveProperties()) {
            if (property.getConsumerId() == consumerId) {
                return property;
            }
        }
        return null;
    }

    /**
     * Example: a balance of -42.5 gives 42.5, the same as a credit of 42.5; isOwing and isInCredit
     * tell the two apart.
     */
    public double getAbsBalance() {
        return Math.abs(balance);
    }

    @Override
    public String getAccountNumber() {
        return accountNumber;
    }

    public PeriodList getAccountReviews() {
        return accountReviews;
    }

    @Override
    public String getAccountUtilityType() {
        return accountUtilityType;
    }

    /**
     * Returns the same field as getAccountUtilityType.
     */
    public String getUtilityType() {
        return accountUtilityType;
    }

    @Override
    public List<Property> getActiveProperties() {
        // A new list on each call, so adding to or removing from it does not change the account.
        List<Property> result = new ArrayList<>();
        for (Property property : getProperties()) {
            if (property.isActive()) {
                result.add(property);
            }
        }
        return result;
    }

    public double getBalance() {
        return balance;
    }

    @Override
    public String getBillingUnit() {
        return billingUnit;
    }

    public float getCreditsValue() {
        return creditsValue;
    }

    /**
     * The first active property, else the first open one, else null.
     */
    public Property getDefaultProperty() {
        // Example: with an open but inactive property A listed before an active property B this
        // returns B; with only A it returns A; with an empty or null list it returns null.
        List<Property> active = getActiveProperties();
        if (!active.isEmpty()) {
            return active.get(0);
        }
        List<Property> open = getOpenProperties();
        return open.isEmpty() ? null : open.get(0);
    }

    public double getDiscountVouchersBalance() {
        return discountVouchersBalance;
    }

    public Date getEarliestStartDate() {
        return earliestStartDate;
    }

    @Override
    public String getExperience() {
        return experience;
    }

    /**
     * Hands the raw experience string to ExperienceType.forName; the result for an unknown or null
     * name is whatever that method returns.
     */
    public ExperienceType getExperienceType() {
        return ExperienceType.forName(experience);
    }

    @Override
    public List<Property> getOpenProperties() {
        List<Property> result = new ArrayList<>();
        for (Property property : getProperties()) {
            if (property.isOpen()) {
                result.add(property);
            }
        }
        return result;
    }

    /**
     * First pay-later method in list order, or null when there is none or the list is null.
     */
    public PaymentMethod getPayLaterPaymentMethod() {
        for (PaymentMethod paymentMethod : getPaymentMethods()) {
            if (paymentMethod.isPayLaterType()) {
                return paymentMethod;
            }
        }
        return null;
    }

    public List<PaymentMethod> getPayNowPaymentMethods() {
        List<PaymentMethod> result = new ArrayList<>();
        for (PaymentMethod paymentMethod : getPaymentMethods()) {
            if (!paymentMethod.isPayLaterType()) {
                result.add(paymentMethod);
            }
        }
        return result;
    }

    public List<PaymentMethod> getPaymentMethods() {
        // A null list yields a fresh empty list, so callers can loop without a null check, but
        // adding to that list changes nothing on the account.
        return paymentMethods != null ? paymentMethods : new ArrayList<PaymentMethod>();
    }

    @Override
    public String getPowerCopy() {
        return powerCopy;
    }

    public String getPowerCopyAcronym() {
        return powerCopyAcronym;
    }

    /**
     * The preferred pay-now method, else the first pay-now method, else null.
     */
    public PaymentMethod getPreferredOrDefaultPaymentMethod() {
        // Example: with pay-now methods X (not preferred) then Y (preferred) this returns Y; with
        // neither preferred it returns X. A preferred pay-later method is never returned, because
        // only pay-now methods are searched.
        PaymentMethod preferred = getPreferredPaymentMethod();
        if (preferred != null) {
            return preferred;
        }
        List<PaymentMethod> payNow = getPayNowPaymentMethods();
        return payNow.isEmpty() ? null : payNow.get(0);
    }

    public PaymentMethod getPreferredPaymentMethod() {
        for (PaymentMethod paymentMethod : getPayNowPaymentMethods()) {
            if (paymentMethod.isPreferred()) {
                return paymentMethod;
            }
        }
        return null;
    }

    public Product getProduct(int productId) {
        // Products stay null until setProducts is called, and then every id yields null.
        if (products != null) {
            for (Product product : products) {
                if (product.getProductId() == productId) {
                    return product;
                }
            }
        }
        return null;
    }

    public List<Product> getProducts() {
        // Unlike getProperties and getPaymentMethods, this may return null.
        return products;
    }

    public List<Property> getProperties() {
        return properties != null ? properties : new ArrayList<Property>();
    }

    /**
     * With allowExpired false only open properties are searched.
     */
    @Override
    public Property getProperty(int consumerId, boolean allowExpired) {
        for (Property property : getProperties()) {
            // The first match in list order wins, so later entries with the same consumer id are
            // never returned.
            if (property.getConsumerId() == consumerId && (allowExpired || property.isOpen())) {
                return property;
            }
        }
        return null;
    }

    public int getSavingsMonths() {
        return savingsMonths;
    }

    public float getSavingsValue() {
        return savingsValue;
    }

    public String getType() {
        return type;
    }

    public List<Alert> getUndeliveredAlerts() {
        return undeliveredAlerts;
    }

    public int getUnreadNotificationCount() {
        return unreadNotificationCount;
    }

    public boolean hasActiveProperties() {
        return !getActiveProperties().isEmpty();
    }

    public boolean hasFeedIn() {
        for (Property property : getActiveProperties()) {
            if (property.hasFeedIn()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasMultipleActiveProperties() {
        // Example: two active properties give true, one or none gives false.
        return getActiveProperties().size() > 1;
    }

    public boolean hasOpenProperties() {
        return !getOpenProperties().isEmpty();
    }

    public boolean hasPayLaterPaymentMethod() {
        return getPayLaterPaymentMethod() != null;
    }

    public boolean hasPaymentMethods() {
        return !getPaymentMethods().isEmpty();
    }

    public boolean hasTouProperty() {
        for (Property property : getActiveProperties()) {
            if (property.isFullTouPricing()) {
                return true;
            }
        }
        return false;
    }

    public boolean isInCredit() {
        // A zero balance counts as neither in credit nor owing.
        return balance > 0;
    }

    public boolean isInE322State() {
        return isInE322State;
    }

    @Override
    public boolean isInvoicedMonthly() {
        return invoicedMonthly;
    }

    public boolean isOwing() {
        return balance < 0;
    }

    /**
     * All properties of the account keyed by consumer id.
     */
    public SparseArray<Property> newPropertyNameMap() {
        SparseArray<Property> map = new SparseArray<>();
        for (Property property : getProperties()) {
            // With duplicate consumer ids the last property in list order is kept, since put
            // replaces the earlier entry.
            map.put(property.getConsumerId(), property);
        }
        return map;
    }

    public void setAccountReviews(PeriodList accountReviews) {
        this.accountReviews = accountReviews;
    }

    public void setIsInE322State(boolean isInE322State) {
        this.isInE322State = isInE322State;
    }

    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setUndeliveredAlerts(List<Alert> undeliveredAlerts) {
        this.undeliveredAlerts = undeliveredAlerts;
    }

    public Double getMaximumTopUpAmount() {
        return maximumTopUpAmount;
    }

    public void setUnreadNotificationCount(int unreadNotificationCount) {
        this.unreadNotificationCount = unreadNotificationCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write must match a read at the same position in the Parcel constructor; moving one
        // field on one side misreads every value after it.
        dest.writeString(accountNumber);
        dest.writeString(type);
        dest.writeString(experience);
        dest.writeString(accountUtilityType);
        dest.writeString(billingUnit);
        // Booleans are written as 1 or 0, and the constructor reads only 1 as true.
        dest.writeInt(invoicedMonthly ? 1 : 0);
        dest.writeDouble(balance);
        dest.writeDouble(discountVouchersBalance);
        dest.writeFloat(savingsValue);
        dest.writeFloat(creditsValue);
        dest.writeInt(savingsMonths);
        dest.writeString(powerCopy);
        dest.writeString(powerCopyAcronym);
        dest.writeInt(canUpdateNextPaymentDate ? 1 : 0);
        // A null date is written as -1, which the constructor turns back into null.
        dest.writeLong(earliestStartDate != null ? earliestStartDate.getTime() : -1);
        dest.writeInt(unreadNotificationCount);
        // A null properties list goes out as a null typed list, comes back null from
        // createTypedArrayList, and getProperties then turns it into an empty list.
        dest.writeTypedList(properties);
        dest.writeList(paymentMethods);
        // writeValue keeps a null, so an account with no top-up limit still has none after
        // unparcelling.
        dest.writeValue(maximumTopUpAmount);
    }

    public Account(Parcel in) {
        accountNumber = in.readString();
        type = in.readString();
        experience = in.readString();
        accountUtilityType = in.readString();
        billingUnit = in.readString();
        invoicedMonthly = in.readInt() == 1;
        balance = in.readDouble();
        discountVouchersBalance = in.readDouble();
        savingsValue = in.readFloat();
        creditsValue = in.readFloat();
        savingsMonths = in.readInt();
        powerCopy = in.readString();
        powerCopyAcronym = in.readString();
        canUpdateNextPaymentDate = in.readInt() == 1;
        long start = in.readLong();
        earliestStartDate = start == -1 ? null : new Date(start);
        unreadNotificationCount = in.readInt();
        properties = in.createTypedArrayList(Property.CREATOR);
        // Read with PaymentMethod's class loader so the entries written by writeList come back as
        // payment methods.
        paymentMethods = in.readArrayList(PaymentMethod.class.getClassLoader());
        maximumTopUpAmount = (Double) in.readValue(Double.class.getClassLoader());
    }
}
