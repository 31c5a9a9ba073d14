/*
 * Handles a tap on one property row. When the adapter has a listener and selection is shown, it
 * first makes this row's property the selection and redraws the list. It then reports the
 * property's consumer id and the property to the listener with the flag true.
 */
package app.ui.propertyselector;

import android.view.View;

import nz.co.alvorio.android.model.Property;

public final class PropertyClickListener implements View.OnClickListener {
    public final PropertyAdapter adapter;
    public final Property property;

    public PropertyClickListener(PropertyAdapter adapter, Property property)
    {
        super();
        this.adapter = adapter;
        this.property = property;
    }

    @Override
    public final void onClick(View view)
    {
        PropertyAdapter adapter = this.adapter;
        Property p = this.property;
        if (adapter.listener != null) {
            if (adapter.showSelection) {
                adapter.selectedProperty = p;
                adapter.notifyDataSetChanged();
            }
            adapter.listener.onPropertySelected(p.getConsumerId(), p, true);
        }

    }
}
