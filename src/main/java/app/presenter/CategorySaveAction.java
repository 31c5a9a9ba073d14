/*
 * Merges a saved category into the cached category list for the selected property's consumer, then
 * passes the saved name to the annotation fragment and closes the create dialog. The callback is
 * cast to the dialog's save listener to reach the dialog and its session state. The list returned
 * by getCategories is changed in place rather than stored back.
 */
package app.presenter;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import nz.co.alvorio.android.model.Category;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationFragment;
import nz.co.alvorio.android.ui.dailyusage.annotations.CategoryCreateDialog;
import nz.co.alvorio.android.ui.dailyusage.annotations.CategoryCreateDialog.CategorySaveListener;

import app.core.state.ApplicationState;

public final class CategorySaveAction implements rx.functions.Action1 {
    public final CustomerAccountPresenter.CustomerAccountCallback callback;

    public CategorySaveAction(CustomerAccountPresenter.CustomerAccountCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void call(Object t) {
        CustomerAccountPresenter.CustomerAccountCallback callback = this.callback;
        Category category = (Category) t;

        CategorySaveListener listener = (CategorySaveListener) callback;
        CategoryCreateDialog dialog = listener.dialog;
        Objects.requireNonNull(listener);
        String str = CategoryCreateDialog.TAG;
        String str2 = CategoryCreateDialog.TAG;

        ApplicationState appState = dialog.session;
        int consumerId = appState.getSelectedPropertyConsumerId();
        List categoriesList = appState.getCategories(consumerId);
        Iterator it = categoriesList.iterator();
        boolean replaced = false;
        // Update the cached category with the same id, or add it when it is new
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Category category2 = (Category) it.next();
            // The first entry with the same id is updated field by field and the loop stops there.
            // The cached object keeps its identity, and any later entry with that id is left
            // untouched.
            if (category2.getId() == category.getId()) {
                category2.setVisible(category.isVisible());
                category2.setIconName(category.getIconName());
                category2.setName(category.getName());
                category2.setIsDefault(category.isDefault());
                replaced = true;
                break;
            }
        }

        // With no matching id, the saved object itself is appended. For example, a new category
        // with id 7 on a list holding ids 1 and 2 gives three entries.
        if (!replaced) {
            categoriesList.add(category);
        }

        // The fragment is told the saved name only when a listener is set; the dialog is dismissed
        // either way.
        if (dialog.listener != null) {
            String categoryName = category.getName();
            ((AnnotationFragment) dialog.listener).updateCategories(categoryName);
        }
        dialog.dismissDialog();
        // Runs on every save, including when no listener is set.
        dialog.doneButton.setEnabled(true);
    }
}
