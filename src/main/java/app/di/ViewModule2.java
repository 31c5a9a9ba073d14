/*
 * Carries one AlertView2, fixed at construction, that ViewPresenterFactory reads as module.view.
 */
package app.di;

import app.ui.alerts2.AlertView2;

public final class ViewModule2 {
  public final AlertView2 view;

  public ViewModule2(AlertView2 view) {
    this.view = view;
  }
}
