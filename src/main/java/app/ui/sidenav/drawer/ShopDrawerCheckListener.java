/*
 * Reacts to the shop drawer's radio group by setting includeOwing on the account manager's
 * shopping cart.
 */
package app.ui.sidenav.drawer;

import android.widget.RadioGroup;

import au.com.koganenergy.android.app.R;

import java.util.Objects;

import nz.co.alvorio.android.ui.widget.sidenavigation.ShopDrawerFragment;

/**
 * Switches whether the shopping cart includes the amount owing.
 */
public final class ShopDrawerCheckListener implements RadioGroup.OnCheckedChangeListener {
  public final ShopDrawerFragment drawer;

  @Override
  public final void onCheckedChanged(RadioGroup group, int id) {
    ShopDrawerFragment drawer = this.drawer;
    Objects.requireNonNull(drawer);
    // The don't-include button sets includeOwing false and the include button sets it true. Any
    // other id, such as -1 when the group is cleared, leaves the cart unchanged. A null drawer
    // throws first.
    if (id != R.id.menuShoppingCart_radioDontIncludeOwing) {
      if (id == R.id.menuShoppingCart_radioIncludeOwing) {
        drawer.accountManager.getShoppingCart().includeOwing = true;
      }
    } else {
      drawer.accountManager.getShoppingCart().includeOwing = false;
    }
  }

  public ShopDrawerCheckListener(ShopDrawerFragment drawer) {
    this.drawer = drawer;
  }
}
