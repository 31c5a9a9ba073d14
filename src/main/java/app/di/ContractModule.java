/*
 * Holds a FilterTag given at construction, stored without a null check.
 */
package app.di;

import app.ui.contract.FilterTag;

public class ContractModule {
    public final FilterTag dependency;

    public ContractModule(FilterTag filterTag) {
        this.dependency = filterTag;
    }
}
