/*
 * Holds a LinkTag, stored as given without a null check.
 */
package app.di;

import app.ui.contract.LinkTag;

public class UsageModuleHolder {
    public final LinkTag usageModule;

    public UsageModuleHolder(LinkTag usageModule) {
        this.usageModule = usageModule;
    }
}
