/*
 * Holds one ContactUsView, fixed at construction, for ContactUsPresenterFactory to pass on to its
 * presenter.
 */
package app.di;

public final class ContactUsViewModule {
  public final app.contactus.di.ContactUsView view;

  public ContactUsViewModule(app.contactus.di.ContactUsView view) {
    this.view = view;
  }
}
