package app.core.rx;

/**
 * An event for passing a message
 */
public class MessageEvent {

    /**
     * Public and mutable; subscribers may see the message changed or null.
     */
    public String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
