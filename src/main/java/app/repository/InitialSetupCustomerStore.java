/*
 * Next action on the customer stream that publishes each received customer to the application. It
 * stores the customer in the application state, sets whether property labels include the utility
 * type, and tags analytics and crash reporting with the customer's tracking UUID.
 */
package app.repository;

import nz.co.alvorio.android.model.Customer;

import app.core.state.AppComponents;
import app.core.state.ApplicationState;
import app.display.PropertyLabelFormatter;

public final class InitialSetupCustomerStore<T> implements rx.functions.Action1<Customer> {
    public final CustomerRepository customerRepository;

    public InitialSetupCustomerStore(CustomerRepository customerRepository) {
        this.customerRepository = customerRepository;
    }

    @Override
    public final void call(Customer customer) {
        AppComponents appComponents = this.customerRepository.initialSetupManager;
        ApplicationState applicationState = appComponents.applicationState;
        // Written under the application state's lock so synchronized readers of it see the new
        // customer.
        synchronized (applicationState) {
            applicationState.mCustomer = customer;
        }
        PropertyLabelFormatter propertyLabelFormatter = appComponents.propertyNameFormatter;
        propertyLabelFormatter.includeUtilityType = customer.hasMultipleUtilityTypes();
        appComponents.analytics.setUserId(customer.getTrackingUUID());
        appComponents.crashReporting.setUserId(customer.getTrackingUUID());
    }
}
