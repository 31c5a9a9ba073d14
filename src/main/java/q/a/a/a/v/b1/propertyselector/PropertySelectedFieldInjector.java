/*
 * Dagger members injector for PropertySelectedField: it rejects a null target, then takes one
 * PropertyLabelSource from the propertyRepository provider and stores it in the field's formatter.
 */
package q.a.a.a.v.b1.propertyselector;

import app.display.PropertyLabelSource;
import dagger.MembersInjector;
import javax.inject.Provider;
import nz.co.alvorio.android.ui.widget.propertyselector.PropertySelectedField;

public final class PropertySelectedFieldInjector implements MembersInjector<PropertySelectedField> {
  public final Provider<PropertyLabelSource> propertyRepository;

  public PropertySelectedFieldInjector(Provider<PropertyLabelSource> propertyRepository) {
    this.propertyRepository = propertyRepository;
  }

  @Override
  public void injectMembers(PropertySelectedField instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is read on every call, so each injected field gets whatever the provider's
    // binding yields at that moment.
    instance.formatter = propertyRepository.get();
  }
}
