/*
 * Returned by AppComponent.createBaseActivity(EmptyHolder); its inject method takes a
 * BaseActivity.
 */
package app.di.component;

import nz.co.alvorio.android.ui.BaseActivity;

public interface BaseActivityInjector {
    void inject(BaseActivity baseActivity);
}
