/*
 * An empty class with no fields or methods, so an instance carries no state.
 */
package app.di;

public class ContextModule {
}
