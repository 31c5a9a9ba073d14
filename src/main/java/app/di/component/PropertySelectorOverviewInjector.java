/*
 * Returned by AppComponent.createPropertySelectorOverview(PaymentModuleArgs) to inject a
 * PropertySelectorOverview.
 */
package app.di.component;

import nz.co.alvorio.android.ui.propertyselector.PropertySelectorOverview;

public interface PropertySelectorOverviewInjector {
    void inject(PropertySelectorOverview propertySelectorOverview);

}
