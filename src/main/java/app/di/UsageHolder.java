/*
 * Immutable holder for a single KeyTag, assigned once in the constructor without a null check.
 */
package app.di;

import app.ui.contract.KeyTag;

public class UsageHolder {

    public final KeyTag usage;

    public UsageHolder(KeyTag usage) {
        this.usage = usage;
    }

}
