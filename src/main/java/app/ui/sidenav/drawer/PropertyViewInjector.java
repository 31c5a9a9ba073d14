/*
 * Sets a PropertyViewImpl's presenter field to the PropertyPresenterDependencies bundle supplied
 * by the provider. A null view throws NullPointerException before the provider is asked; each call
 * asks the provider once.
 */
package app.ui.sidenav.drawer;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

import nz.co.alvorio.android.ui.widget.sidenavigation.PropertyViewImpl;

/** Injects the presenter dependencies into a {@link PropertyViewImpl}. */
public final class PropertyViewInjector implements MembersInjector<PropertyViewImpl> {

  public final Provider<PropertyPresenterDependencies> provider;

  public PropertyViewInjector(Provider<PropertyPresenterDependencies> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(PropertyViewImpl instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = provider.get();
  }
}
