/*
 * Supplies a PropertyCardPresenter for injection by wrapping the propertySource held in the given
 * PropertyModule; each get() builds a new presenter around that same source.
 */
package app.ui.sidenav.drawer;

import app.ui.accountselector.cards.PropertyCardPresenter;

import dagger.internal.Factory;

/** Builds the property card presenter from the module's source. */
public final class PropertyCardPresenterFactory implements Factory<PropertyCardPresenter> {

  public final PropertyModule module;

  public PropertyCardPresenterFactory(PropertyModule module) {
    this.module = module;
  }

  @Override
  public PropertyCardPresenter get() {
    PropertyModule module = this.module;
    return new PropertyCardPresenter(module.propertySource);
  }
}
