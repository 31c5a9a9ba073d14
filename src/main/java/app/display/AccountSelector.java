/*
 * Picks which account to show. The account number saved under the "selectedAccount" preference
 * wins if it matches an account that has active properties. Otherwise the account whose default
 * property sorts first under PropertyStatusComparator is chosen. A remembered account with no
 * active properties falls through to that fallback. The result is null only when nothing matches
 * and the list is empty.
 */
package app.display;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.model.PropertyStatusComparator;

public class AccountSelector {
    public final SelectionPolicy selectionPolicy;
    public final SharedPreferences prefs;

    public AccountSelector(SelectionPolicy selectionPolicy,
                           SharedPreferences prefs) {
        this.selectionPolicy = selectionPolicy;
        this.prefs = prefs;
    }

    public Account selectAccount(List<Account> accounts) {
        Account seledAcct = null;
        String selectedAccountNumber = prefs.getString("selectedAccount", null);
        if (!TextUtils.isEmpty(selectedAccountNumber)) {
            for (Account acct : accounts) {
                if (acct.getAccountNumber().equals(selectedAccountNumber) &&
                        acct.hasActiveProperties()) {
                    seledAcct = acct;
                    break;
                }
            }
        }
        if (seledAcct == null) {
            // Only reached when no remembered account qualified; a null policy throws here even if
            // the list is empty.
            Objects.requireNonNull(selectionPolicy);
            if (!accounts.isEmpty()) {
                // Fall back to the account whose default property sorts first by status.
                HashMap<Property, Account> selPropertyAccount = new HashMap<>();

                ArrayList<Property> properties = new ArrayList<>();

                for (Account account : accounts) {
                    Property p = account.getDefaultProperty();
                    // If two accounts give equal default properties, the later account replaces
                    // the earlier in the map, so both sorted copies map back to it.
                    selPropertyAccount.put(p, account);
                    properties.add(p);
                }

                Collections.sort(properties, new PropertyStatusComparator());

                seledAcct = selPropertyAccount.get(properties.get(0));
            }
        }
        return seledAcct;
    }
}
