package nz.co.alvorio.android.model;

/**
 * The action types the app acts on, as the API gives them in {@link Action#type}.
 */
public enum ACTIONS {
    ENTER_READ("enter_read"),
    ADJUST_PAYMENTS("adjust_payments");

    public final String type;

    ACTIONS(String type) {
        this.type = type;
    }
}
