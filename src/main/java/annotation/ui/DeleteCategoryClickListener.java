/*
 * Click handler for a page's delete button that asks for confirmation in an AlertDialog before
 * anything is deleted. It keeps the adapter, context and category so that ConfirmDeleteListener
 * can reach them when OK is pressed.
 */
package annotation.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.model.Category;

public class DeleteCategoryClickListener implements View.OnClickListener {
    public final CategoryPagerAdapter adapter;
    public final Context context;
    public final Category category;

    public DeleteCategoryClickListener(CategoryPagerAdapter parent, Context context, Category category) {
        this.adapter = parent;
        this.context = context;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setMessage(R.string.annotation_category_deleteMessage);
        // Only OK starts the delete; Cancel has no listener and just closes the dialog.
        builder.setPositiveButton(R.string.ok, new ConfirmDeleteListener(this))
            .setNegativeButton(R.string.cancel, null);
        builder.show();
    }
}
