/*
 * Single-method callback through which a cart change is reported to a listener.
 */
package app.dashboard.inject;

public interface CartUpdateListener {
    void onCartUpdated();
}
