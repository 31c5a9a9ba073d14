/*
 * Returned by AppComponent.createAlertView(ViewModule2); its inject method takes an AlertView.
 */
package app.di.component;

import nz.co.alvorio.android.ui.alerts.AlertView;

public interface AlertViewInjector {
    void inject(AlertView alertView);
}
