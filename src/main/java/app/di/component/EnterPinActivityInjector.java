/*
 * Lets the DI component fill an EnterPinActivity's injected members.
 */
package app.di.component;

import nz.co.alvorio.android.ui.login.EnterPinActivity;

public interface EnterPinActivityInjector {
    void inject(EnterPinActivity enterPinActivity);
}
