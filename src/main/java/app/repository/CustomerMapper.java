/*
 * Unwraps the customer from a customer DTO by casting its payload; any other payload type throws
 * ClassCastException inside the map step.
 */
package app.repository;

import nz.co.alvorio.android.model.Customer;
import nz.co.alvorio.android.services.dto.CustomerDto;

import rx.functions.Func1;

public final class CustomerMapper<T, R> implements Func1<CustomerDto, Customer> {
    public static final CustomerMapper INSTANCE = new CustomerMapper();

    public CustomerMapper() {
    }

    @Override
    public final Customer call(CustomerDto customerDto) {
        return (Customer) customerDto.data;
    }
}
