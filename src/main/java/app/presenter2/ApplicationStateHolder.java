/*
 * Bundles a GetItInFutureView and an ApplicationState into one holder whose two public final
 * fields are set once by the constructor.
 */
package app.presenter2;

import app.core.state.ApplicationState;
import app.ui.contract.GetItInFutureView;

public class ApplicationStateHolder {

  public final GetItInFutureView view;
  public final ApplicationState applicationState;

  public ApplicationStateHolder(GetItInFutureView view, ApplicationState applicationState2) {
    this.view = view;
    this.applicationState = applicationState2;
  }
}
