/*
 * Reacts to a category delete stream by updating the annotation screen. Each item refreshes the
 * category list with no name selected, completion hides the loading dialog, and an error hides it
 * and shows a long toast.
 */
package app.presenter;

import android.widget.Toast;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.model.Category;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationFragment;

import app.presenter2.AnnotationPresenter;

import rx.Observer;

public class CategoryDeleteObserver implements Observer {

    public final AnnotationLoader.AnnotationCallback callback;

    /**
     * The loader argument is not stored and only the callback is kept. Every handler casts the
     * callback to AnnotationPresenter and its view to AnnotationFragment.
     */
    public CategoryDeleteObserver(AnnotationLoader loader, AnnotationLoader.AnnotationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
        ((AnnotationFragment) ((AnnotationPresenter) callback).view).hideLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {
        ((AnnotationFragment) ((AnnotationPresenter) callback).view).hideLoadingDialog();
        Toast.makeText(((AnnotationFragment) ((AnnotationPresenter) callback).view).requireActivity(), R.string.delete_category_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onNext(Object t) {
        ((AnnotationFragment) ((AnnotationPresenter) callback).view).updateCategories(null);
    }
}
