package transport.event;

/**
 * Receives the error of sending an event.
 */
public interface ErrorCallback {


  /**
   * Receives the Exception when sending through sendWithErrorHandler fails.
   */
  void onError(Exception e);
}
