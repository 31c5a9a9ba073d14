/*
 * Lets callers drop cached data, such as JalneTiaRepository's per-range responses.
 */
package app.jalnetia;

public interface JalneTiaCache
{
    void clear();
}
