package util.callback;

/**
 * Callback that receives a value.
 */
public interface ValueCallback<T> {
    /**
     * Receives one value per call; this interface sets no rule about null.
     */
    void accept(T value);
}
