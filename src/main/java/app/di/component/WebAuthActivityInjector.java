/*
 * Returned by AppComponent.createWebAuthActivity(CheckoutHolder) to inject a WebAuthActivity.
 */
package app.di.component;

import nz.co.alvorio.android.ui.widget.webauth.WebAuthActivity;

public interface WebAuthActivityInjector {
    void inject(WebAuthActivity webAuthActivity);
}
