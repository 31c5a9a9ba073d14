/*
 * Member injector for ConsumerProductRatesView: it gets a PropertyLabelSource from its provider
 * and stores it in the view's propertyNamer field, and it rejects a null target with an explicit
 * message.
 */
package app.product.rates;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import app.display.PropertyLabelSource;

public final class ProductRatesInjector implements MembersInjector {
  public final Provider<PropertyLabelSource> propertyNamerProvider;

  public ProductRatesInjector(Provider<PropertyLabelSource> propertyNamerProvider) {
    this.propertyNamerProvider = propertyNamerProvider;
  }

  @Override
  public void injectMembers(Object o) {
    ConsumerProductRatesView instance = (ConsumerProductRatesView) o;
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");

    instance.propertyNamer = propertyNamerProvider.get();
  }
}
