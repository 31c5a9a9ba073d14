/*
 * Empty class used as the module type of NullProvider, which only null-checks it.
 */
package app.di;

public class NoOpModule {
}
