/*
 * Holds an ImageTag. ModelInteractorFactory only null-checks this holder.
 */
package app.di;

import app.ui.contract.ImageTag;

public class ConfigHolder3 {
    public final ImageTag configStore;

    public ConfigHolder3(ImageTag configStore) {
        this.configStore = configStore;
    }
}
