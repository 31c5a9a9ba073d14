/*
 * Holds one DeviceView, fixed at construction and exposed as the public final field service.
 */
package app.di;

import app.ui.contract.DeviceView;

public class ServiceHolder {

    public final DeviceView service;

    public ServiceHolder(DeviceView service) {
        this.service = service;
    }
}
