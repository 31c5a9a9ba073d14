/*
 * Lets the property selector component inject its dependencies into a PropertySelectorFragment
 * passed to inject.
 */
package app.di.component;

import nz.co.alvorio.android.ui.meter.propertyselector.PropertySelectorFragment;

/**
 * Obtained from AppComponent.propertySelectorComponent(ViewModelConfigHolder).
 */
public interface PropertySelectorFragmentInjector {
    void inject(PropertySelectorFragment propertySelectorFragment);
}
