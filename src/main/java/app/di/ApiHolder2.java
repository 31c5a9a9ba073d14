/*
 * Mutable holder for an InvoiceTag; SettingsPresenterFactory passes its client into
 * DevelopmentSettingsPresenter.
 */
package app.di;

import app.ui.contract.InvoiceTag;

public class ApiHolder2 {

    public InvoiceTag client;

    public ApiHolder2(InvoiceTag client) {
        this.client = client;
    }
}
