/*
 * Error action for the customer stream: it nulls the repository's stored stream so the next
 * getCachedCustomer call builds a new one.
 */
package app.repository;

public final class CachedCustomerResetter<T> implements rx.functions.Action1<Throwable> {
    public final CustomerRepository repository;

    public CachedCustomerResetter(CustomerRepository customerRepository) {
        this.repository = customerRepository;
    }

    @Override
    public final void call(Throwable th) {
        this.repository.cachedCustomerStream = null;
    }
}
