/*
 * Pairs a ThemeTag view with the application state. It holds references and has no behaviour.
 */
package app.presenter2;

import app.core.state.ApplicationState;
import app.ui.contract.ThemeTag;

public class NavigationState {
  public final ApplicationState state;
  public final ThemeTag view;

  public NavigationState(ThemeTag view, ApplicationState state) {
    this.view = view;
    this.state = state;
  }
}
