package app.presenter;

import java.util.concurrent.atomic.AtomicReference;

import app.repository.ProductRepository;

import v.n_2;

public class DataFetcher {
    
    public final ProductRepository repository;
    public n_2 subscriptions;

    public interface DataFetchCallback {
    }

    public DataFetcher(final ProductRepository repository) {
        new AtomicReference<>();
        this.repository = repository;
    }

}
