/*
 * Holds a categories cache source and a subscription field that starts null.
 * CategoryDeleteObserver casts the empty callback interface to the annotation presenter.
 */
package app.presenter;

import java.util.concurrent.atomic.AtomicReference;

import app.repository.CategoriesCacheSource;

import rx.Subscription;

public class AnnotationLoader {
    public final CategoriesCacheSource repository;

    public Subscription subscription;

    public AnnotationLoader(CategoriesCacheSource repository) {
        new AtomicReference<>();
        this.repository = repository;
    }

    public interface AnnotationCallback {

    }

}
