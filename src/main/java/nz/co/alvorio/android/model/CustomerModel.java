/*
 * Declares the queries a customer model answers: one account by number, all accounts or those with
 * active or open properties, a default account, names, a FriendGetFriend and unread notification
 * counts.
 */
package nz.co.alvorio.android.model;

import java.util.List;

/**
 * Read side of a customer and its accounts.
 */
public interface CustomerModel extends MultiUtilHolder {
    Account getAccount(String accountNumber);

    List<Account> getAccounts();

    List<Account> getAccountsWithActiveProperties();

    List<Account> getAccountsWithOpenProperties();

    Account getDefaultAccount();

    String getFirstName();

    FriendGetFriend getFriendGetFriend();

    String getLastName();

    int getTotalUnreadNotificationCountForAllAccounts();

    int getUnreadNotificationCountExcludingAccount(AccountModel currentAccount);

    boolean hasAccounts();

    boolean hasAnActiveProperty();
}
