/*
 * Click handler that toggles the selected field's PropertySelector open or closed on each click.
 */
package q.a.a.a.v.b1.propertyselector;

import android.view.View;

import nz.co.alvorio.android.ui.widget.propertyselector.PropertySelectedField;
import nz.co.alvorio.android.ui.widget.propertyselector.PropertySelector;

public final class SelectedFieldClickListener implements View.OnClickListener {
  public final PropertySelectedField selectedField;

  public SelectedFieldClickListener(PropertySelectedField selectedField) {
    this.selectedField = selectedField;
  }

  @Override
  public final void onClick(View v) {
    // The selector is read on each click, so one set on the field after construction is still
    // used.
    PropertySelector selector = selectedField.selector;
    // With no selector set on the field, a click does nothing.
    if (selector != null) {
      // Toggles the selector between its expanded and collapsed state
      if (selector.expanded) {
        selector.collapse();
      } else {
        selector.expand();
      }
    }
  }
}
