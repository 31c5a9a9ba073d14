package app.product.rates;

import java.util.Objects;

import app.display.PropertyLabelSource;

/**
 * Fills propertyNamer on a ConsumerProductRatesView from its provider.
 */
public final class ProductRatesInjector implements l.a {
  public final n.a.a<PropertyLabelSource> propertyNamerProvider;

  public ProductRatesInjector(n.a.a<PropertyLabelSource> propertyNamerProvider) {
    this.propertyNamerProvider = propertyNamerProvider;
  }

  @Override
  public void a(Object o) {
    // A null passes the cast, then fails the check with this message.
    ConsumerProductRatesView instance = (ConsumerProductRatesView) o;
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");

    instance.propertyNamer = propertyNamerProvider.get();
  }
}
