/*
 * Maps an emitted customer to its account list; the shared INSTANCE is what the customer
 * repository uses to derive its accounts stream.
 */
package app.repository;

import java.util.List;

import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.Customer;

import rx.functions.Func1;

public final class AccountsMapper<T, R> implements Func1<Customer, List<? extends Account>> {
    public static final AccountsMapper INSTANCE = new AccountsMapper();

    public AccountsMapper() {
    }

    @Override
    public final List<Account> call(Customer customer) {
        return customer.getAccounts();
    }
}
