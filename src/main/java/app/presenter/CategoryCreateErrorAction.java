/*
 * Handles a failed category create or save. The held callback must be a CategorySaveListener, and
 * this action updates that listener's dialog. An error whose code matches
 * ERROR_CATEGORY_OPERATION_FAILED dismisses the dialog, and any other error goes to the fragment's
 * error listener. Whether or not a listener is set, the dialog's done button is enabled again
 * afterwards.
 */
package app.presenter;

import java.util.Objects;

import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.services.exception.AlvorioErrorCode;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationFragment;
import nz.co.alvorio.android.ui.dailyusage.annotations.CategoryCreateDialog;
import nz.co.alvorio.android.ui.dailyusage.annotations.CategoryCreateDialog.CategorySaveListener;

public final class CategoryCreateErrorAction implements rx.functions.Action1 {

    public final CustomerAccountPresenter.CustomerAccountCallback presenter;

    @Override
    public final void call(final Object o) {
        final CustomerAccountPresenter.CustomerAccountCallback callback = this.presenter;
        final CategorySaveListener callback2 = (CategorySaveListener) callback;
        final Throwable error = (Throwable) o;
        Objects.requireNonNull(callback2);
        final String tag = CategoryCreateDialog.TAG;
        final String tag5 = CategoryCreateDialog.TAG;
        // With no listener attached the error is neither shown nor dismissed. Only the done button
        // below is re-enabled.
        if (callback2.dialog.listener != null) {
            // fromThrowable turns the plain Throwable into a service error whose code can be
            // compared.
            final AbstractServiceError fromThrowable = AbstractServiceError.fromThrowable(error);
            if (fromThrowable.matchesErrorCode(AlvorioErrorCode.ERROR_CATEGORY_OPERATION_FAILED)) {
                callback2.dialog.dismissDialog();
            } else {
                ((AnnotationFragment) callback2.dialog.listener).errorListener.onServiceError(fromThrowable);
            }
        }
        // This runs after either branch, so the button is usable again after any failure.
        callback2.dialog.doneButton.setEnabled(true);
    }

    public CategoryCreateErrorAction(final CustomerAccountPresenter.CustomerAccountCallback customerAccountCallback) {
        this.presenter = customerAccountCallback;
    }
}
