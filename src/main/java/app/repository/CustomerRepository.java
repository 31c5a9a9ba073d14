/*
 * Keeps a single customer stream per repository. The first getCachedCustomer call builds it from
 * the customer service and stores it, and later calls return that same stream until an error or
 * clear nulls the field. Each emitted customer is written into the application components, and
 * getAccounts maps the same stream to the account list.
 */
package app.repository;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.Customer;
import nz.co.alvorio.android.model.TestableAnnotation;
import nz.co.alvorio.android.services.CustomerService;

import app.core.state.AppComponents;
import app.schedulers.SchedulerProvider;
import app.jalnetia.JalneTiaCache;

@TestableAnnotation
public class CustomerRepository implements JalneTiaCache {
    /**
     * Null until first use, and null again after a stream error or a clear.
     */
    public rx.Observable<Customer> cachedCustomerStream;
    public final AppComponents initialSetupManager;
    public final CustomerService customerService;
    public final SchedulerProvider schedulerProvider;

    public CustomerRepository(@NotNull AppComponents appComponents, @NotNull CustomerService customerService, @NotNull SchedulerProvider schedulerProvider) {
        this.initialSetupManager = appComponents;
        this.customerService = customerService;
        this.schedulerProvider = schedulerProvider;
    }

    @NotNull
    public rx.Observable<List<Account>> getAccounts() {
        rx.Observable cachedCustomer = getCachedCustomer();
        AccountsMapper accountsMapper = AccountsMapper.INSTANCE;
        rx.Observable<List<Account>> k = cachedCustomer.map(accountsMapper);
        return k;
    }

    @NotNull
    public rx.Observable<Customer> getCachedCustomer() {
        rx.Observable<Customer> stream;
        if (this.cachedCustomerStream != null) {
            return this.cachedCustomerStream;
        }
        // The stream is cached; it is dropped again on error so the next call refetches
        rx.Observable r = this.customerService.getCustomer().subscribeOn(this.schedulerProvider.io());
        CustomerMapper customerMapper = CustomerMapper.INSTANCE;
        // cache() sits before observeOn, so the service request runs once and its result is
        // replayed; the error and next actions come after it, so they run on the main scheduler
        // for each subscriber.
        this.cachedCustomerStream = r.map(customerMapper).cache().observeOn(this.schedulerProvider.main()).doOnError(new CachedCustomerResetter(this)).doOnNext(new InitialSetupCustomerStore(this));
        stream = this.cachedCustomerStream;
        return stream;
    }

    @Override
    public void clear() {
        this.cachedCustomerStream = null;
    }
}
