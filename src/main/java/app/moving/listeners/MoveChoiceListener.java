/*
 * Keeps a list owned by the caller in step with the ticks of a multi-choice dialog: ticking row
 * which adds items[which], and unticking removes it.
 */
package app.moving.listeners;

import android.content.DialogInterface;

import java.util.ArrayList;

public final class MoveChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

  /**
   * The creator of this listener holds the same list and reads the labels from it, so rows are
   * stored by label, not by index.
   */
  public final ArrayList selectedItems;
  public final String[] items;

  public MoveChoiceListener(ArrayList selectedItems, String[] items) {
    this.selectedItems = selectedItems;
    this.items = items;
  }

  @Override public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
    if (isChecked) {
      selectedItems.add(items[which]);
    } else {
      // Unticking a label that is not in the list does nothing; if a label was added twice, remove
      // drops only its first occurrence.
      if (
          selectedItems.contains(items[which])
      ) {
        selectedItems.remove(items[which]);
      }
    }
  }
}
