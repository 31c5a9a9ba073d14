package nz.co.alvorio.android.services.dto;

import nz.co.alvorio.android.model.Customer;

/**
 * Response whose data is the customer with its accounts.
 */
public class CustomerDto extends ResponseWithResult<Customer> {
}
