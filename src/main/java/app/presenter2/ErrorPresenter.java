/*
 * Holds a view contract and the application state together, with no behaviour beyond keeping both
 * references.
 */
package app.presenter2;

import app.core.state.ApplicationState;
import app.ui.contract.KeyTag;

public class ErrorPresenter {
   public final ApplicationState analyticsEvents;
   public final KeyTag view;

   public ErrorPresenter(KeyTag view, ApplicationState analyticsEvents) {
      this.view = view;
      this.analyticsEvents = analyticsEvents;
   }
}
