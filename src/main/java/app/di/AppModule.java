/*
 * Module with no members; the cache and repository factories only null-check it.
 */
package app.di;

public class AppModule {
}
