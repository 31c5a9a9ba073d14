/*
 * Keeps the signed-in session in memory: customer, selected account and property, cart, icon cache
 * and many flags. The constructor loads a subset of these from SharedPreferences, and saveState
 * writes that subset back. The selection getters repair themselves: when the stored account or
 * property no longer fits the customer, they pick a default and save it, so a read can write
 * preferences. It is the listener of its lazily made shopping cart and answers the demo-mode
 * check. Most methods lock the instance, so nested calls such as getSelectedProperty into
 * setSelectedAccount reenter the same lock.
 */
package app.core.state;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.SparseArray;

import au.com.koganenergy.android.app.R;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.analytics.AnalyticsService;
import app.analytics.AppUtilsKt;
import q.a.a.a.presentation.EnabledCheck;
import annotation.ui.CategoryIcon;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.core.ShoppingCart;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.Alert;
import nz.co.alvorio.android.model.Category;
import nz.co.alvorio.android.model.Customer;
import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.model.PeriodList;
import nz.co.alvorio.android.model.Product;
import nz.co.alvorio.android.model.Property;

public class ApplicationState implements ShoppingCart.Listener, EnabledCheck {
    public Context context;

    /**
     * Read by the constructor and written by saveState and by a few setters directly.
     */
    public final SharedPreferences preferences;
    /**
     * Trackers told through notifyAnalyticsEnabled whether collection is on.
     */
    public final Set<AnalyticsService> listeners;
    /**
     * The bus AddToCartTask posts cart selections on.
     */
    public final com.squareup.otto.Bus eventBus;
    public boolean isSkeletonKeyActive;
    public boolean ratesHidden;
    /**
     * Null until setCustomer is called and again after clearCustomer; the selection getters then
     * return null, and the name getters return the restored names.
     */
    public Customer mCustomer;
    /**
     * Emptied together with the customer by clearCustomer.
     */
    public HashSet<Alert> mAlerts = new HashSet<>();
    /**
     * Returned by both isEnabled and isDemoMode.
     */
    public boolean demoMode;
    public boolean mRegistrationCompleted;
    /**
     * Persisted under its own name as key; isRegistrationComplete needs it non-empty.
     */
    public String ot;
    public String os;
    public String mFirstName;
    public String mLastName;
    /**
     * A product to show once the dashboard is up (from a shop link or a push); -1 when none is pending.
     */
    public int mLastPropertyId = -1;
    /**
     * Category lists keyed by an int and read by getCategories; a missing key gives null.
     */
    public SparseArray<List<Category>> mCategories = new SparseArray<>();
    /**
     * Null or empty makes getSelectedAccountNumber pick the customer's default account.
     */
    public String selectedAccountNumber;
    /**
     * Consumer id of the selected property, or -1 when none is chosen; -1 makes
     * getSelectedProperty take the account's default.
     */
    public int selectedPropertyId;
    /**
     * Built once by getAnnotationIcons and reused, so later calls ignore the context they pass.
     */
    public Map<String, CategoryIcon> iconCache;
    /**
     * Created lazily; read it through getShoppingCart.
     */
    public ShoppingCart mShoppingCart;
    public boolean mShouldShowWalkthrough;
    public boolean mDeviceRegistered;

    public boolean analyticsEnabled;
    public boolean quavaVikAlertsEnabled;
    public boolean usesPin;
    public boolean accountChanged;
    public boolean hasSeenWalkthroughP4;
    public boolean hasSeenVanillaWelcome;
    public String userIdentifier;
    /**
     * Set when the review periods were reloaded; the balance screen reads and clears it on resume.
     */
    public boolean periodsChanged;
    /** When set, the cart's BPAY panel leaves the biller code and reference empty. */
    public boolean bpayDetailsHidden;
    /** Whether the account history shown after a purchase is already current. */
    public boolean accountHistoryCurrent;
    /** Set while a future billing period is the one shown; screens then hide the current rates. */
    public boolean showingFuturePeriod;
    /** Set when a screen added to the cart, so the screen it returns to can refresh. */
    public boolean cartChanged;

    public ApplicationState(com.squareup.otto.Bus eventBus, Context context, Set<AnalyticsService> listeners, SharedPreferences preferences) {
        this.listeners = listeners;
        this.eventBus = eventBus;
        this.context = context;
        this.preferences = preferences;
        this.ot = preferences.getString("ot", null);
        this.os = preferences.getString("os", null);
        this.mRegistrationCompleted = preferences.getBoolean("completedRegistration", false);
        this.mFirstName = preferences.getString("mFirstName", null);
        this.mLastName = preferences.getString("mLastName", null);
        this.selectedAccountNumber = preferences.getString("selectedAccount", null);
        this.selectedPropertyId = preferences.getInt("selectedProperty", -1);
        this.mShouldShowWalkthrough = preferences.getBoolean("shouldShowWalkthrough", true);
        this.mDeviceRegistered = preferences.getBoolean("registeredDeviceId", false);
        this.analyticsEnabled = preferences.getBoolean("analyticsOptOut", true);
        this.quavaVikAlertsEnabled = preferences.getBoolean("pref_switch_your_mates_alerts_enabled", true);
        // Pushes the restored setting to every tracker before any of them is used.
        notifyAnalyticsEnabled(this.analyticsEnabled);
        this.usesPin = preferences.getBoolean("usesPin", false);
        this.hasSeenWalkthroughP4 = preferences.getBoolean("hasSeenWalkthroughP4", false);
        // Unlike the other seen flags, this one defaults to true when never stored.
        this.hasSeenVanillaWelcome = preferences.getBoolean("setHasSeenVanillaWelcome", true);
        preferences.getBoolean("isSkeletonKeyActive", false);
        this.userIdentifier = preferences.getString("userIdentifier", null);
    }

    @Override
    public boolean isEnabled() {
        return this.demoMode;
    }

    /**
     * Always resets the dirty flag but only empties a non-empty cart, so listeners get the change
     * notice only when something was removed.
     */
    public synchronized void clearCart() {
        ShoppingCart c = getShoppingCart();
        c.setDirty(false);
        if (!c.isEmpty()) {
            // Never null here, because getShoppingCart has just created the cart if needed.
            ShoppingCart shoppingCart = this.mShoppingCart;
            // Items and cached totals are cleared together under the items lock, so no reader sees
            // totals for removed items.
            synchronized (shoppingCart.items) {
                shoppingCart.items.clear();
                shoppingCart.cachedTotals = null;
            }
            shoppingCart.pendingOrder = null;
            shoppingCart.notifyChanged(1, null);
        }
    }

    public synchronized void clearCustomer() {
        setCustomer(null);
        this.mAlerts.clear();
    }

    /**
     * Null when no account is selected, for example before a customer is set.
     */
    public synchronized PeriodList getAccountReviewPeriods() {
        Account selectedAccount = getSelectedAccount();
        if (selectedAccount != null) {
            return selectedAccount.getAccountReviews();
        }
        return null;
    }

    public List<Category> getCategories(int key) {
        return this.mCategories.get(key);
    }

    /**
     * Joins four parallel resource arrays by index: name i maps to the category, grid and graph
     * image ids at position i, with -1 for a missing id. The LinkedHashMap keeps the resource
     * order of the names. The loop runs over the category image array's length, so the other
     * arrays must be at least that long.
     */
    public synchronized Map<String, CategoryIcon> getAnnotationIcons(Context context) {
        if (this.iconCache == null) {
            Map<String, CategoryIcon> linkedHashMap = new LinkedHashMap<>();
            CharSequence[] textArray = context.getResources().getTextArray(R.array.annotation_icon_names);
            TypedArray obtainTypedArray = context.getResources().obtainTypedArray(R.array.annotation_category_images);
            TypedArray obtainTypedArray2 = context.getResources().obtainTypedArray(R.array.annotation_grid_icons);
            TypedArray obtainTypedArray3 = context.getResources().obtainTypedArray(R.array.annotation_graph_icons);
            for (int i = 0; i < obtainTypedArray.length(); i++) {
                CategoryIcon categoryIcon = new CategoryIcon(obtainTypedArray.getResourceId(i, -1), obtainTypedArray2.getResourceId(i, -1), obtainTypedArray3.getResourceId(i, -1));
                linkedHashMap.put(textArray[i].toString(), categoryIcon);
            }
            // Each TypedArray must be recycled after use; the ids are already copied into the
            // icons.
            obtainTypedArray.recycle();
            obtainTypedArray2.recycle();
            obtainTypedArray3.recycle();
            this.iconCache = linkedHashMap;
        }
        return this.iconCache;
    }

    public synchronized Customer getCustomer() {
        return this.mCustomer;
    }

    /**
     * Prefers the loaded customer's name and falls back to the name restored from preferences;
     * getLastName works the same way.
     */
    public synchronized String getFirstName() {
        Customer customer = this.mCustomer;
        if (customer != null) {
            return customer.getFirstName();
        }
        return this.mFirstName;
    }

    public synchronized String getLastName() {
        Customer customer = this.mCustomer;
        if (customer != null) {
            return customer.getLastName();
        }
        return this.mLastName;
    }

    public synchronized List<Product> getProducts() {
        Account selectedAccount;
        selectedAccount = getSelectedAccount();
        return selectedAccount != null ? selectedAccount.getProducts() : null;
    }

    /**
     * Needs a selected account; allowExpired is passed straight to the account's lookup.
     */
    public Property getProperty2(int propertyId, boolean allowExpired) {
        return getSelectedAccount().getProperty(propertyId, allowExpired);
    }

    /**
     * Goes through getSelectedAccountNumber, which may change and save the selection before the
     * lookup.
     */
    public synchronized Account getSelectedAccount() {
        Customer customer = this.mCustomer;
        return customer == null ? null : customer.getAccount(getSelectedAccountNumber());
    }

    /**
     * Drops a stored number whose account is gone or has no active property. It then selects the
     * customer's default account when the number is empty and accounts exist, and that path saves
     * state through setSelectedAccount. With no customer, the stored number is returned unchanged.
     */
    public synchronized String getSelectedAccountNumber() {
        if (this.mCustomer != null) {
            if (AppUtilsKt.isNotNullOrEmpty(this.selectedAccountNumber)) {
                Account account = this.mCustomer.getAccount(this.selectedAccountNumber);
                if (account == null || !account.hasActiveProperties()) {
                    this.selectedAccountNumber = null;
                }
            }
            if (AppUtilsKt.isNullOrEmpty(this.selectedAccountNumber) && this.mCustomer.hasAccounts()) {
                setSelectedAccount(this.mCustomer.getDefaultAccount());
            }
        }
        return this.selectedAccountNumber;
    }

    /**
     * With id -1 the account's default property is taken and stored. Otherwise the selected
     * account is searched without expired properties; on a miss, every account is searched with
     * them, and the account holding the property becomes selected. An archived hit is discarded
     * while the customer has an active property, and the default then comes from the account
     * selected on entry. Example: id 42 found archived in another account, while an active
     * property exists, yields that default property.
     */
    public synchronized Property getSelectedProperty() {
        int propertyId;
        propertyId = this.selectedPropertyId;
        Property property = null;
        if (this.mCustomer != null) {
            Account selectedAccount = getSelectedAccount();
            if (selectedAccount != null) {
                if (propertyId == -1) {
                    property = selectedAccount.getDefaultProperty();
                    selectProperty(property);
                } else {
                    property = selectedAccount.getProperty(propertyId, false);
                    if (property == null) {
                        Iterator<Account> it = this.mCustomer.getAccounts().iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Account next = it.next();
                            property = next.getProperty(propertyId, true);
                            if (property != null) {
                                setSelectedAccount(next);
                                break;
                            }
                        }
                        // an archived property is dropped while the customer still has an active one
                        if (property != null && property.isArchived() && this.mCustomer.hasAnActiveProperty()) {
                            property = null;
                        }
                        if (property == null) {
                            String.format("Defaulting property to %d", Integer.valueOf(propertyId));
                            property = selectedAccount.getDefaultProperty();
                        }
                        selectProperty(property);
                    }
                }
            }
        }
        return property;
    }

    /**
     * Resolves the id through getSelectedProperty only when none is stored; the result stays -1 if
     * no property is found.
     */
    public synchronized int getSelectedPropertyConsumerId() {
        if (this.selectedPropertyId == -1) {
            Property selectedProperty = getSelectedProperty();
            if (selectedProperty != null) {
                this.selectedPropertyId = selectedProperty.getConsumerId();
            }
        }
        return this.selectedPropertyId;
    }

    /**
     * Not synchronized; the first call registers this object as the cart's listener, which
     * AddToCartTask relies on to reach the event bus.
     */
    public ShoppingCart getShoppingCart() {
        if (this.mShoppingCart == null) {
            ShoppingCart shoppingCart = new ShoppingCart();
            this.mShoppingCart = shoppingCart;
            shoppingCart.listener = this;
        }
        return this.mShoppingCart;
    }

    public synchronized boolean isRegistrationComplete() {
        // True when registration was completed and ot is non-empty.
        return this.mRegistrationCompleted && AppUtilsKt.isNotNullOrEmpty(this.ot) && AppUtilsKt.isNotNullOrEmpty(this.ot);
    }

    /**
     * Forwards the flag to each tracker in the set.
     */
    public final void notifyAnalyticsEnabled(boolean enabled) {
        Iterator<AnalyticsService> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().setCollectionEnabled(enabled);
        }
    }

    /**
     * Saves with a synchronous commit.
     */
    public final synchronized void save() {
        saveState(false);
    }

    /**
     * Writes every persisted field through one editor; apply true saves in the background, and
     * false commits on the calling thread. Outside debug builds the enableShopper entry is removed
     * in the same edit. hasSeenWalkthroughP4 is not written here; its setter writes it directly.
     */
    public final synchronized void saveState(boolean apply) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("ot", this.ot).putString("os", this.os).putBoolean("completedRegistration", this.mRegistrationCompleted).putString("mFirstName", this.mFirstName).putString("mLastName", this.mLastName).putString("selectedAccount", this.selectedAccountNumber).putInt("selectedProperty", this.selectedPropertyId).putBoolean("shouldShowWalkthrough", this.mShouldShowWalkthrough).putBoolean("registeredDeviceId", this.mDeviceRegistered).putBoolean("analyticsOptOut", this.analyticsEnabled).putBoolean("pref_switch_your_mates_alerts_enabled", this.quavaVikAlertsEnabled).putBoolean("usesPin", this.usesPin).putString("userIdentifier", this.userIdentifier);
        if (!AlvorioApplication.DEBUG) {
            editor.remove("enableShopper");
        }
        if (apply) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    public synchronized void setCustomer(Customer customer) {
        this.mCustomer = customer;
    }

    /**
     * Stores the account number and mirrors it into userIdentifier before saving; a null account
     * clears both.
     */
    public synchronized void setSelectedAccount(Account account) {
        this.selectedAccountNumber = account != null ? account.getAccountNumber() : null;
        String.format("Updated selectedAccountNumber to %s", this.selectedAccountNumber);
        setUserIdentifier(this.selectedAccountNumber);
        saveState(true);
    }

    public synchronized void saveSelectedAccountNumber(String accountNumber) {
        this.selectedAccountNumber = accountNumber;
        saveState(true);
    }

    public synchronized void setAccountChanged(boolean accountChanged) {
        this.accountChanged = accountChanged;
    }

    /**
     * Only a change to a different id marks the cart's property as unvalidated, so setting the
     * same id again keeps the validation.
     */
    public synchronized void setSelectedPropertyId(int selectedPropertyId) {
        if (this.selectedPropertyId != selectedPropertyId) {
            getShoppingCart().propertyValidated = false;
        }
        this.selectedPropertyId = selectedPropertyId;
        String.format("Updated selected Property Consumer Id to %d", Integer.valueOf(selectedPropertyId));
        saveState(true);
    }

    public synchronized void selectProperty(Property property) {
        // A null property stores -1, which makes the next read choose a default.
        setSelectedPropertyId(property != null ? property.getConsumerId() : -1);
    }

    public synchronized void setHasSeenWalkthroughP4(boolean hasSeenWalkthroughP4) {
        this.hasSeenWalkthroughP4 = hasSeenWalkthroughP4;
        this.preferences.edit().putBoolean("hasSeenWalkthroughP4", hasSeenWalkthroughP4).apply();
    }

    /**
     * Writes the identifier on its own, then saves all state again in the background.
     */
    public synchronized void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
        this.preferences.edit().putString("userIdentifier", this.userIdentifier).apply();
        saveState(true);
    }

    public synchronized boolean isDemoMode() {
        return this.demoMode;
    }

    /**
     * This getter and those below are aliases for the selection methods above and share their side
     * effects, including saving state.
     */
    public ShoppingCart getCart() {
        return getShoppingCart();
    }

    public synchronized Account getAccount() {
        return getSelectedAccount();
    }

    public synchronized Account getCurrentAccount() {
        return getSelectedAccount();
    }

    public synchronized Property getProperty() {
        return getSelectedProperty();
    }

    public synchronized Property getCurrentProperty() {
        return getSelectedProperty();
    }

    public synchronized PeriodList getBillingPeriods() {
        return getAccountReviewPeriods();
    }

    public synchronized String getAccountNumber() {
        return getSelectedAccountNumber();
    }

    /**
     * Needs a selected account, because getBillingPeriods returns null without one.
     */
    public synchronized BillingPeriod getCurrentPeriod() {
        return getBillingPeriods().currentPeriod();
    }

    public synchronized int getPropertyId() {
        return getSelectedPropertyConsumerId();
    }
}
