package app.presenter;

import java.util.List;

import nz.co.alvorio.android.model.Category;
import nz.co.alvorio.android.repository.CategoriesRepository$getCategories$1;

import app.repository.CategoriesCacheSource;

import v.c;
import v.n_2;

public class CategoriesPresenter {
    
    public final CategoriesCacheSource repository;
    public n_2 subscription;

    public interface CategoriesCallback {
        void onCategoriesComplete();
        void onCategoriesLoaded(final List<Category> categories);
        void onCategoriesError(final Throwable error);
    }

    public CategoriesPresenter(final CategoriesCacheSource repository) {
        this.subscription = new v.w.a();
        this.repository = repository;
    }

    public void loadCategories(final int accountId, final boolean b, final CategoriesCallback categoriesCallback) {
        CategoriesCacheSource categoriesCacheSource = this.repository;
        if (b)
            categoriesCacheSource.clear();
        this.subscription = ((v.b) categoriesCacheSource.cache.get(accountId, new CategoriesRepository$getCategories$1(categoriesCacheSource, accountId))).m(new c() {
            @Override
            public void b(Object o) {
                final List categories = (List) o;
                categoriesCallback.onCategoriesLoaded(categories);
            }

            @Override
            public void a() {
                categoriesCallback.onCategoriesComplete();
            }

            @Override
            public void d(final Throwable error) {
                categoriesCallback.onCategoriesError(error);
            }

        });
    }

}
