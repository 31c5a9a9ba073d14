package app.presenter;

import nz.co.alvorio.android.model.ministatement.ProductsUsedP4;
import nz.co.alvorio.android.repository.ProductsUsedRepository;

import app.core.state.ApplicationState;

import v.n_2;

public class ProductsUsedPresenter {
    
    public final int categoryId;
    public final ApplicationState callbackRepository;
    public final ProductsUsedRepository productsRepository;
    public n_2 subscription;

    public interface ProductsUsedCallback {
        void onError(final Throwable error);
        void onSuccess(final ProductsUsedP4 productsUsed);
    }

    public ProductsUsedPresenter(final int categoryId, final ApplicationState callbackRepository, final ProductsUsedRepository productsRepository) {
        this.subscription = new v.w.a();
        this.categoryId = categoryId;
        this.callbackRepository = callbackRepository;
        this.productsRepository = productsRepository;
    }

}
