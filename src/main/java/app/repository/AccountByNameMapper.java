/*
 * Maps an emitted customer to the one account it returns for the name given at construction, for
 * use in an Rx map step.
 */
package app.repository;

import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.Customer;

import rx.functions.Func1;

public final class AccountByNameMapper<T, R> implements Func1<Customer, Account> {
    public final String accountName;

    public AccountByNameMapper(String str) {
        this.accountName = str;
    }

    @Override
    public final Account call(Customer customer) {
        return customer.getAccount(this.accountName);
    }
}
