/*
 * Marks the property selector's view, which adds nothing beyond receiving selected indexes.
 */
package app.meter.propertyselector.injection;

public interface PropertySelectorView extends PropertyIndexListener {




}
