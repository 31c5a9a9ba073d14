package app.presenter;

import app.repository.PromotionCacheSource;

import v.n_2;

public class ContentPresenter {

    public n_2 subscription = new v.w.a();
    public final PromotionCacheSource repository;

    public interface ContentCallback {
    }

    public ContentPresenter(final PromotionCacheSource repository) {
        this.repository = repository;
    }

}
