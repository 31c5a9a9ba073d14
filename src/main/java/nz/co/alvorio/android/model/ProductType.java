package nz.co.alvorio.android.model;

/**
 * Product types, named as the API spells them in lower case.
 */
public enum ProductType {
    special,
    nominated,
    everyday,
    powerpack
}
