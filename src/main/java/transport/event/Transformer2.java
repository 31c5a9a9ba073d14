/*
 * Converts a value of type T into a value of type U.
 */
package transport.event;

public interface Transformer2<T, U> {
  U transform(T value);
}
