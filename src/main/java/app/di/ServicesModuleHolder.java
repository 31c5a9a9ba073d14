/*
 * Holds a NotificationTag. EnvironmentFactory only null-checks this holder and never reads the
 * tag.
 */
package app.di;

import app.ui.contract.NotificationTag;

public class ServicesModuleHolder {
    public final NotificationTag servicesModule;

    public ServicesModuleHolder(NotificationTag servicesModule) {
        this.servicesModule = servicesModule;
    }
}
