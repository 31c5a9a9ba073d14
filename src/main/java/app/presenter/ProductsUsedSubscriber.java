/*
 * Observer that casts each emitted item to ProductsUsedP4 and passes it to onSuccess, and passes
 * errors to onError. Completion is ignored, so the callback hears nothing when the stream ends.
 * The presenter argument is not stored.
 */
package app.presenter;

import nz.co.alvorio.android.model.ministatement.ProductsUsedP4;

import rx.Observer;

public class ProductsUsedSubscriber implements Observer {
    
    public final ProductsUsedPresenter.ProductsUsedCallback callback;

    public ProductsUsedSubscriber(final ProductsUsedPresenter presenter, final ProductsUsedPresenter.ProductsUsedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(Object o) {
        final ProductsUsedP4 productsUsedP4 = (ProductsUsedP4) o;
        callback.onSuccess(productsUsedP4);
    }

    @Override
    public void onError(final Throwable error) {
        callback.onError(error);
    }

}
