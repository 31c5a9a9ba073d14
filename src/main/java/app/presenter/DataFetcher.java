/*
 * Holds a ProductRepository and a subscription field that starts null. DataFetchCallback declares
 * no methods, and DataProviderSubscriber casts it to DataProvider.
 */
package app.presenter;

import java.util.concurrent.atomic.AtomicReference;

import app.repository.ProductRepository;

import rx.Subscription;

public class DataFetcher {
    
    public final ProductRepository repository;
    public Subscription subscriptions;

    public interface DataFetchCallback {
    }

    public DataFetcher(final ProductRepository repository) {
        new AtomicReference<>();
        this.repository = repository;
    }

}
