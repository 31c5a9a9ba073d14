/*
 * Observer for a product list that reports to a DataFetchCallback, which must be a DataProvider or
 * the cast fails. A list and an error both call checkProductsLoaded, so the provider's loading
 * check runs either way. An error is then also converted with fromThrowable and passed to
 * notifyError. The list itself is not read.
 */
package app.presenter;

import java.util.List;

import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.services.exception.AbstractServiceError;

import rx.Observer;

public class DataProviderSubscriber implements Observer {

    public final DataFetcher.DataFetchCallback callback;
    
    public DataProviderSubscriber(final DataFetcher dataFetcher, final DataFetcher.DataFetchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(Object o) {
        final List products = (List) o;
        final DataProvider dataProvider = (DataProvider) callback;
        dataProvider.checkProductsLoaded();
    }

    @Override
    public void onError(final Throwable error) {
        final DataProvider dataProvider = (DataProvider) callback;

        // The check runs before the error is reported, as on the success path.
        dataProvider.checkProductsLoaded();
        dataProvider.notifyError(AbstractServiceError.fromThrowable(error));
    }

}
