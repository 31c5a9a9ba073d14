/*
 * Host contract: supplies a GroupedItemLayoutManager and binds a view at a group and child
 * position.
 */
package app.ui.product.item;

import android.view.View;

import nz.co.alvorio.android.ui.widget.GroupedItemLayoutManager;

public interface GroupedItemHost {

    GroupedItemLayoutManager getGroupedItemLayoutManager();

    void bindGroupedItem(View view, final int groupPos, int childPos);
}
