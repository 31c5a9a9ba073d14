package nz.co.alvorio.android.services.dto;

import nz.co.alvorio.android.model.ministatement.ProductsUsedP4;

/**
 * Response whose data is the products used in a billing period.
 */
public class ProductsUsedP4Dto extends ResponseWithResult<ProductsUsedP4> {
}
