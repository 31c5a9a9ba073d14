package app.ui.sidenav.drawer;

import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.Property;

/**
 * Define a listener to get callbacks.
 */
public interface AccountSelectionListener {

  /** Invoked when an account is selected. */
  void onAccountSelected(Account account);

  /** Invoked when a property of an account is selected. */
  void onPropertySelected(Account account, Property property);
}
