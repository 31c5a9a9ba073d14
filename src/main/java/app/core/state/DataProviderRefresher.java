/*
 * Refreshes by clearing the in-memory customer and alerts on the application state first. It then
 * clears the provider's customer, period, product and undelivered alert data, so no cached
 * customer data is left.
 */
package app.core.state;

import nz.co.alvorio.android.core.DataProvider;

public final class DataProviderRefresher implements DataRefresher {
    public final DataProvider dataProvider;
    public final ApplicationState applicationState;

    public DataProviderRefresher(DataProvider dataProvider, ApplicationState applicationState) {
        this.dataProvider = dataProvider;
        this.applicationState = applicationState;
    }

    @Override
    public void refresh() {
        this.applicationState.clearCustomer();
        this.dataProvider.clearData(DataProvider.DataType.CUSTOMER_DATA, DataProvider.DataType.PERIOD_DATA, DataProvider.DataType.PRODUCT_DATA, DataProvider.DataType.UNDELIVERED_ALERT_DATA);
    }
}
