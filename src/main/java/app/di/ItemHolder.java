/*
 * Bundles a UsedProductsView, a count and an enabled flag; only the flag is fixed after
 * construction.
 */
package app.di;

import app.ui.contract.UsedProductsView;

public class ItemHolder {
    public final boolean enabled;
    public int count;
    public UsedProductsView request;

    public ItemHolder(UsedProductsView request, int count, boolean enabled) {
        this.request = request;
        this.count = count;
        this.enabled = enabled;
    }
}
