/*
 * Contract for loading a location with a Listener attached, plus cancel; the Listener declares no
 * methods.
 */
package app.session.contracts;

public interface DataRequest {

    interface Listener {
    }

    void load(Listener listener, String location);
    void cancel();
}
