/*
 * Returned by AppComponent.createForgotPassword(ServicesModuleHolder) to inject a
 * ForgotPasswordFragment.
 */
package app.di.component;

import nz.co.alvorio.android.ui.register.ForgotPasswordFragment;

public interface ForgotPasswordInjector {
    void inject(ForgotPasswordFragment forgotPasswordFragment);
}
