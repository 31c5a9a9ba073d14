/*
 * Mutable holder for a ContactUsView; RouteProviderFactory reads its field at get() time.
 */
package app.di;

import app.ui.contract.ContactUsView;

public class ConfigHolder {
    public ContactUsView config;

    public ConfigHolder(ContactUsView config) {
        this.config = config;
    }
}
