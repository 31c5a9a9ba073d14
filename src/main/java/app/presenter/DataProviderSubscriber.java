package app.presenter;

import java.util.List;

import nz.co.alvorio.android.core.DataProvider;

import v.c;

public class DataProviderSubscriber implements c {

    public final DataFetcher.DataFetchCallback callback;
    
    public DataProviderSubscriber(final DataFetcher dataFetcher, final DataFetcher.DataFetchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a() {
    }

    @Override
    public void b(Object o) {
        final List products = (List) o;
        final DataProvider dataProvider = (DataProvider) callback;
        dataProvider.checkProductsLoaded();
    }

    @Override
    public void d(final Throwable error) {
        final DataProvider dataProvider = (DataProvider) callback;

        dataProvider.checkProductsLoaded();
        dataProvider.errors.b(error);
    }

}
