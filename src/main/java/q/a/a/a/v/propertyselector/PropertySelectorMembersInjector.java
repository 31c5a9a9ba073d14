/*
 * Sets a PropertySelectorOverview's presenter from the provider. Each injectMembers call takes a
 * new get(), so whether overviews share a presenter depends on the provider's scope.
 */
package q.a.a.a.v.propertyselector;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import nz.co.alvorio.android.ui.propertyselector.PropertySelectorOverview;

import app.presenter2.HomeCustomerPresenter;

public final class PropertySelectorMembersInjector implements MembersInjector<PropertySelectorOverview> {
  public final Provider<HomeCustomerPresenter> presenterProvider;

  public PropertySelectorMembersInjector(Provider<HomeCustomerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PropertySelectorOverview instance) {
    // Throws NullPointerException with this message for a null instance, before the provider is
    // read.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }
}
