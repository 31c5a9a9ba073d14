/*
 * Returned by AppComponent.createWelcomeActivity(ServiceHolder2) to inject a WelcomeActivity.
 */
package app.di.component;

import nz.co.alvorio.android.ui.welcome.WelcomeActivity;

public interface WelcomeActivityInjector {
    void inject(WelcomeActivity welcomeActivity);
}
