/*
 * Enumerates the parameter keys attached to analytics events; each is paired with a lower-case
 * label, some with spaces, which getDescription returns in place of the constant name.
 */
package nz.co.alvorio.android.model.analytics;

public enum AnalyticsParameterKey {
    DESTINATION("destination"),
    ERROR("error"),
    LINK_NAME("link name"),
    METER_TYPE("meter type"),
    NUMBER_IN_CART("number in cart"),
    PAGE("page"),
    PAYMENT_METHOD("payment method"),
    PAYMENT_TYPE("payment type"),
    PHONE_NUMBER("phone number"),
    PRODUCT("product"),
    SCREEN("screen"),
    URL("url"),
    UTILITY_TYPE("utility type"),
    LABEL("label");

    private final String description;

    AnalyticsParameterKey(final String description) {
        this.description = description;
    }

    public final String getDescription() {
        return description;
    }
}
