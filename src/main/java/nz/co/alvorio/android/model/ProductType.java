package nz.co.alvorio.android.model;

/**
 * Product types; BaseProduct.getType maps the API's lower-case names to them.
 */
public enum ProductType {
    SPECIAL,
    NOMINATED_BILLER,
    EVERYDAY_POWERPACK,
    POWERPACK
}
