/*
 * Lets the DI component fill an ErrorCustomActivity's injected members.
 */
package app.di.component;

import nz.co.alvorio.android.ui.error.ErrorCustomActivity;

public interface ErrorCustomActivityInjector {
    void inject(ErrorCustomActivity errorCustomActivity);
}
