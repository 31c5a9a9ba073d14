/*
 * Declares an empty interface with no methods, so implementing it requires nothing.
 */
package error.injection;

public interface ErrorActivityInjector {

}
