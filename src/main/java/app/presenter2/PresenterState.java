/*
 * Bundles the application state with a navigation drawer view used as its event handler. The
 * constructor takes them in the reverse order of the fields.
 */
package app.presenter2;

import app.cart.NavigationDrawerView;
import app.core.state.ApplicationState;

public class PresenterState {
  public final NavigationDrawerView eventHandler;
  public final ApplicationState state;

  public PresenterState(ApplicationState state, NavigationDrawerView eventHandler) {
    this.state = state;
    this.eventHandler = eventHandler;
  }
}
