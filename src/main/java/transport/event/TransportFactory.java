package transport.event;

/**
 * Creates senders for events.
 */
public interface TransportFactory {

    <T> EventSender<T> createTransport(String name, Class<T> payloadType, Encoding payloadEncoding, Transformer2<T, byte[]> payloadTransform);
}
