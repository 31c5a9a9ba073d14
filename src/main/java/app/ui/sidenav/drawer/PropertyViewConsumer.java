/*
 * Callback that takes one PropertyViewImpl and returns nothing.
 */
package app.ui.sidenav.drawer;

import nz.co.alvorio.android.ui.widget.sidenavigation.PropertyViewImpl;

public interface PropertyViewConsumer {
  void accept(PropertyViewImpl o);
}
