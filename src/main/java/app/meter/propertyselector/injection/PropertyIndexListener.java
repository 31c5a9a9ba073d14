/*
 * Receives the index of the property a user picked.
 */
package app.meter.propertyselector.injection;

public interface PropertyIndexListener {

    void onIndexSelected(int position);
}
