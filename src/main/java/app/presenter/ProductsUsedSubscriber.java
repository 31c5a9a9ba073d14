package app.presenter;

import nz.co.alvorio.android.model.ministatement.ProductsUsedP4;

import v.c;

public class ProductsUsedSubscriber implements c {
    
    public final ProductsUsedPresenter.ProductsUsedCallback callback;

    public ProductsUsedSubscriber(final ProductsUsedPresenter presenter, final ProductsUsedPresenter.ProductsUsedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a() {
    }

    @Override
    public void b(Object o) {
        final ProductsUsedP4 productsUsedP4 = (ProductsUsedP4) o;
        callback.onSuccess(productsUsedP4);
    }

    @Override
    public void d(final Throwable error) {
        callback.onError(error);
    }

}
