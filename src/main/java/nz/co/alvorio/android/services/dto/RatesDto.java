package nz.co.alvorio.android.services.dto;

import nz.co.alvorio.android.model.RatesData;

/**
 * Response whose data is the rates of a property.
 */
public class RatesDto extends ResponseWithResult<RatesData> {
}
