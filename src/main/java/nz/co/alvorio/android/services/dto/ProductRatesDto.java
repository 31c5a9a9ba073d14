package nz.co.alvorio.android.services.dto;

import nz.co.alvorio.android.model.ConsumerProductRates;

/**
 * Response whose data is the product rates per consumer.
 */
public class ProductRatesDto extends ResponseWithResult<ConsumerProductRates[]> {
}
