/*
 * Returned by AppComponent.createUsageCircleLegend(ViewHolderModule) to inject a
 * UsageCircleLegend.
 */
package app.di.component;

import nz.co.alvorio.android.ui.widget.usagecircle.UsageCircleLegend;

public interface UsageCircleLegendInjector {
    void inject(UsageCircleLegend legend);
}
