/*
 * Subtype of ServiceErrorListener that adds no methods of its own.
 */
package app.errors;

public interface ErrorListener extends ServiceErrorListener
{
}
