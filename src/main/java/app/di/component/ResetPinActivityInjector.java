/*
 * Returned by AppComponent.createResetPinActivity(PlanHolder); its inject method takes a
 * ResetPinActivity.
 */
package app.di.component;

import nz.co.alvorio.android.ui.register.ResetPinActivity;

public interface ResetPinActivityInjector {
    void inject(ResetPinActivity activity);
}
