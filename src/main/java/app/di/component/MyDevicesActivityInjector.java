/*
 * Returned by AppComponent.createMyDevices(ServiceHolder); its inject method takes a
 * MyDevicesActivity.
 */
package app.di.component;

import nz.co.alvorio.android.ui.settings.mydevices.MyDevicesActivity;

public interface MyDevicesActivityInjector {
    void inject(MyDevicesActivity myDevicesActivity);
}
