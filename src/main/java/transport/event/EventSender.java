package transport.event;

/**
 *
 * @param <T> the event payload type
 */
public interface EventSender<T> {

    /**
     * Sends without a callback; use sendWithErrorHandler to receive failures.
     */
    void send(Event<T> event);

    /**
     * {@link #send(Event)} with an error callback.
     *
     * @param event the event to send
     * @param callback error callback
     */
    void sendWithErrorHandler(Event<T> event, ErrorCallback callback);
}
