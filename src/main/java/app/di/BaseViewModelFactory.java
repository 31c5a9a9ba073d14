/*
 * Adds a ShopDrawerMarker view and passes the FragmentActivity to ActivityHolder's constructor.
 */
package app.di;

import app.ui.sidenav.drawer.ShopDrawerMarker;

public class BaseViewModelFactory extends ActivityHolder {
  public final ShopDrawerMarker view;

  public BaseViewModelFactory(ShopDrawerMarker view, androidx.fragment.app.FragmentActivity activity) {
    super(activity);
    this.view = view;
  }
}
