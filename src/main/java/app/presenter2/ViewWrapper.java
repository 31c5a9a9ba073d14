/*
 * Holds a ContactUsView reference and nothing else.
 */
package app.presenter2;

import app.ui.contract.ContactUsView;

public class ViewWrapper {
  public final ContactUsView view;

  public ViewWrapper(ContactUsView view) {
    this.view = view;
  }
}
