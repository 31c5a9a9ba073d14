/*
 * Shows an account's properties as rows of PropertyViewImpl, each bound through bindProperty with
 * the customer and the adapter's fixed display flags. Rows become clickable only when both
 * available and showChecked hold. Every row is marked unavailable when available is false.
 */
package app.ui.sidenav.drawer;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import au.com.koganenergy.android.app.R;

import java.util.List;

import app.util.text.Values;

import nz.co.alvorio.android.model.MultiUtilHolder;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.ui.widget.sidenavigation.PropertyViewImpl;

/**
 * Lists the properties of an account.
 */
public class PropertyAdapter extends RecyclerView.Adapter {

  /**
   * The inflated item view itself must be a PropertyViewImpl, or the cast throws.
   */
  public static class PropertyHolder extends RecyclerView.ViewHolder {
    public final PropertyViewImpl propertyView;
    public PropertyHolder(View v) {
      super(v);
      propertyView = (PropertyViewImpl) v;
    }
  }

  public final MultiUtilHolder customer;
  public final List<Property> properties;
  public final PropertyListHost host;
  public final boolean showChecked;
  public final boolean selectable;
  public final boolean available;

  /**
   * Construct the adapter.
   */
  public PropertyAdapter(
      MultiUtilHolder customer,
      List<Property> properties,
      PropertyListHost host,
      boolean showChecked,
      boolean selectable,
      boolean available) {
    this.customer = customer;
    this.properties = properties;
    this.host = host;
    this.showChecked = showChecked;
    this.selectable = selectable;
    this.available = available;
  }

  @Override
  public int getItemCount() {
    return properties.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    PropertyHolder propertyHolder = (PropertyHolder) holder;
    Property property = properties.get(position);
    propertyHolder.propertyView.bindProperty(customer, property, showChecked, selectable);
    // The flags are fixed per adapter, so either every row gets a listener built from this adapter
    // and its property, or none does.
    if (available && showChecked) {
      propertyHolder.propertyView.setOnClickListener(new AccountRowClickListener(this, property));
    }
    // Runs after bindProperty, so this availability call comes last for the row.
    propertyHolder.propertyView.setPropertyUnavailable(!available);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
    return new PropertyHolder(Values
        .layout_inflater_inflate(container, R.layout.item_property, container, false));
  }
}
