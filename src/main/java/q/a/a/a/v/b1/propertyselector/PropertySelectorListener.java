/*
 * Implements PropertySelector.OpenedListener around the PropertySelectedField passed to its
 * constructor, which it keeps in a final field.
 */
package q.a.a.a.v.b1.propertyselector;

import nz.co.alvorio.android.ui.widget.propertyselector.PropertySelectedField;
import nz.co.alvorio.android.ui.widget.propertyselector.PropertySelector;

public final class PropertySelectorListener implements PropertySelector.OpenedListener {
  public final PropertySelectedField selectedField;

  public PropertySelectorListener(PropertySelectedField selectedField) {
    this.selectedField = selectedField;
  }
}
