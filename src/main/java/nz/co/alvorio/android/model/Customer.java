/*
 * Models a customer with names, a list of accounts, friend-get-friend referral data and a tracking
 * UUID, filled by Gson or from a Parcel. The two filtered account lists (accounts with open
 * properties and with active properties) are built lazily on first request and cached, and
 * setAccounts clears both caches so the next call rebuilds them from the new accounts. Most
 * lookups and notification counts walk the open-properties list, while getAccount,
 * getDefaultAccount and hasAnActiveProperty walk every account. The Parcel constructor reads
 * fields in the same order writeToParcel writes them.
 */
package nz.co.alvorio.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import android.text.TextUtils;

public class Customer extends BaseModel implements Parcelable, MultiUtilHolder, CustomerModel {

    public static final Parcelable.Creator<Customer> CREATOR = new Parcelable.Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel source) {
            return new Customer(source);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };

    @com.google.gson.annotations.SerializedName("first_name")
    private final String firstName;
    @com.google.gson.annotations.SerializedName("last_name")
    private final String lastName;

    @com.google.gson.annotations.SerializedName("accounts")
    private final List<Account> accounts;

    @com.google.gson.annotations.SerializedName("fgf")
    private final FriendGetFriend friendGetFriend;

    @com.google.gson.annotations.SerializedName("tracking_uuid")
    private String trackingUUID;

    /**
     * Lazy cache filled by getAccountsWithOpenProperties; null means not yet built or reset by
     * setAccounts.
     */
    private List<Account> accountsWithOpenProperties;
    /**
     * Lazy cache filled by getAccountsWithActiveProperties; null means not yet built or reset by
     * setAccounts.
     */
    private List<Account> accountWithActiveProperties;

    public Customer(String firstName, String lastName, List<Account> accounts, FriendGetFriend friendGetFriend) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.accounts = accounts;
        this.friendGetFriend = friendGetFriend;
    }

    /**
     * Searches only accounts in the open-properties cache, returning the first whose active
     * properties include the consumer id, or null if none does.
     */
    public Account findAccountWithConsumerId(int consumerId) {
        for (Account account : getAccountsWithOpenProperties()) {
            Property property = account.findActiveProperty(consumerId);
            if (property != null) {
                return account;
            }
        }
        return null;
    }

    @Override
    public Account getAccount(String accountNumber) {
        // A null or empty account number returns null without scanning; otherwise the first
        // account with an equal number wins.
        if (!TextUtils.isEmpty(accountNumber)) {
            for (Account account : accounts) {
                if (account.getAccountNumber().equals(accountNumber)) {
                    return account;
                }
            }
        }
        return null;
    }

    @Override
    public List<Account> getAccounts() {
        return accounts;
    }

    @Override
    public synchronized List<Account> getAccountsWithActiveProperties() {
        // Built once and then reused, so later changes to an account's properties are not seen
        // until setAccounts resets the cache.
        if (accountWithActiveProperties == null) {
            accountWithActiveProperties = new ArrayList<>();
            for (Account account : getAccounts()) {
                if (account.hasActiveProperties()) {
                    accountWithActiveProperties.add(account);
                }
            }
        }

        return accountWithActiveProperties;
    }

    @Override
    public synchronized List<Account> getAccountsWithOpenProperties() {
        if (accountsWithOpenProperties == null) {
            accountsWithOpenProperties = new ArrayList<>();
            for (Account account : getAccounts()) {
                if (account.hasOpenProperties()) {
                    accountsWithOpenProperties.add(account);
                }
            }
        }
        return accountsWithOpenProperties;
    }

    /**
     * Collects the active properties of each account in the open-properties list, in account
     * order, into a new list the caller may modify.
     */
    public List<Property> getAllActiveProperties() {
        List<Property> allProperties = new LinkedList<>();

        for (Account account : getAccountsWithOpenProperties()) {
            allProperties.addAll(account.getActiveProperties());
        }
        return allProperties;
    }

    @Override
    public Account getDefaultAccount() {
        if (getAccounts().size() == 0) {
            return null;
        }
        // Maps each candidate default property back to its account so the account can be found
        // after the properties are sorted; properties that are equal as map keys keep only the
        // later account.
        Map<Property, Account> primaryPropertiesToAccounts = new HashMap<>();
        List<Property> properties = new ArrayList<>();
        for (Account account : getAccounts()) {
            Property defaultProperty = account.getDefaultProperty();
            // getExperience must not be null here; accounts whose experience is exactly "advanced
            // billing" never become the default.
            boolean isAdvanceBillingProperty = account.getExperience().equals("advanced billing");
            if (defaultProperty != null && !isAdvanceBillingProperty) {
                primaryPropertiesToAccounts.put(defaultProperty, account);
                properties.add(defaultProperty);
            }
        }
        if (properties.isEmpty()) {
            return null;
        }
        // The account whose default property sorts first under PropertyStatusComparator is chosen.
        // For example, with account A holding default property p1 and account B on advanced
        // billing, only p1 is sorted and A is returned.
        Collections.sort(properties, new PropertyStatusComparator());

        return primaryPropertiesToAccounts.get(properties.get(0));
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public FriendGetFriend getFriendGetFriend() {
        return friendGetFriend;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    @Override
    public int getTotalUnreadNotificationCountForAllAccounts() {
        int notificationCount = 0;
        // Only accounts in the open-properties list count; accounts without open properties add
        // nothing to the total.
        for (Account account : getAccountsWithOpenProperties()) {
            notificationCount = notificationCount + account.getUnreadNotificationCount();
        }
        return notificationCount;
    }

    public String getTrackingUUID() {
        return trackingUUID;
    }

    @Override
    public int getUnreadNotificationCountExcludingAccount(AccountModel currentAccount) {
        int notificationCount = 0;
        for (Account account : getAccountsWithOpenProperties()) {
            // Accounts are matched by account number, so currentAccount must be non-null with a
            // non-null number.
            if (!account.getAccountNumber().equals(currentAccount.getAccountNumber())) {
                notificationCount = notificationCount + account.getUnreadNotificationCount();
            }
        }

        return notificationCount;
    }

    @Override
    public boolean hasAccounts() {
        return !accounts.isEmpty();
    }

    @Override
    public boolean hasAnActiveProperty() {
        for (Account account : getAccounts()) {
            // Returns true as soon as any account reports open properties, without touching the
            // cached lists.
            if (account.hasOpenProperties()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasMultipleUtilityTypes() {
        boolean gasAttached = false;
        boolean electricityAttached = false;
        // Scans the open properties of each cached account and stops once both "electricity" and
        // "gas" have appeared, possibly on different accounts; properties with a null type or any
        // other type are ignored. For example, electricity on one account and gas on another
        // returns true when the gas property is reached.
        for (Account account : getAccountsWithOpenProperties()) {
            for (Property property : account.getOpenProperties()) {
                if (property.getUtilityType() != null) {
                    switch (property.getUtilityType()) {
                        case "electricity":
                            electricityAttached = true;
                            break;
                        case "gas":
                            gasAttached = true;
                    }
                }

                if (gasAttached && electricityAttached) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setAccounts(List<Account> accounts) {
        // Replaces the contents of the existing list rather than the reference, so the held list
        // must be mutable and any caller keeping the getAccounts list sees the new accounts.
        this.accounts.clear();
        this.accounts.addAll(accounts);
        // Dropping both caches makes the next filtered-list call rebuild them from the new
        // accounts.
        accountsWithOpenProperties = null;
        accountWithActiveProperties = null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeTypedList(this.accounts);
        dest.writeParcelable(friendGetFriend, flags);
        dest.writeString(trackingUUID);
    }

    public Customer(Parcel in) {
        this.firstName = in.readString();
        this.lastName = in.readString();
        // Reads the fields in the order writeToParcel writes them; trackingUUID is set only here
        // or by Gson, never by the four-argument constructor.
        this.accounts = in.createTypedArrayList(Account.CREATOR);
        friendGetFriend = in.readParcelable(FriendGetFriend.class.getClassLoader());
        trackingUUID = in.readString();
    }

}
