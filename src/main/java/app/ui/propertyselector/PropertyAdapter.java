/*
 * Drives a RecyclerView that lists the given properties, copied and sorted with
 * MeterReadingComparator, with an optional disclaimer footer row after them. Property rows bind
 * through PropertyViewImpl and show a marker on the selected property when selection display is
 * on. Each gets a PropertyClickListener that can move the selection. The footer gets a
 * DisclaimerClickListener that forwards to the callback. View type 0 is a property row and 1 is
 * the footer.
 */
package app.ui.propertyselector;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import au.com.koganenergy.android.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.util.MeterReadingComparator;
import nz.co.alvorio.android.model.MultiUtilHolder;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.ui.widget.sidenavigation.PropertyViewImpl;
import app.util.text.Values;

public class PropertyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public final SelectionCallback callback;
    public final PropertySelectListener listener;
    public final List<Property> properties;
    public Property selectedProperty;
    public final boolean showFooter;
    public final boolean showSelection;
    public final boolean showUtil;
    public final MultiUtilHolder utilHolder;

    /**
     * flag is showFooter, flag1 is showSelection and flag2 is showUtil, and property is the one
     * selected at the start.
     */
    public PropertyAdapter(List<Property> list, PropertySelectListener propertySelectListener, SelectionCallback selectionCallback, boolean flag, Property property, boolean flag1, MultiUtilHolder multiutilholder, boolean flag2)
    {
        super();
        listener = propertySelectListener;
        callback = selectionCallback;
        showFooter = flag;
        showSelection = flag1;
        selectedProperty = property;
        utilHolder = multiutilholder;
        showUtil = flag2;
        // Sorting a copy leaves the caller's list in its original order.
        properties = new ArrayList(list);
        Collections.sort(properties, new MeterReadingComparator());
    }

    @Override
    public int getItemCount()
    {
        // The footer adds one row: three properties give a count of 4, with the footer at position
        // 3.
        if(showFooter)
            return properties.size() + 1;
        else
            return properties.size();
    }

    @Override
    public long getItemId(int i)
    {
        return (long)properties.get(i).getConsumerId();
    }

    @Override
    public int getItemViewType(int i)
    {
        // Any position past the last property is the footer.
        if(i < properties.size())
            return 0;
        else
            return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
    {
        if(getItemViewType(i) != 0)
        {
            ((DisclaimerViewHolder)viewHolder).disclaimerView.setOnClickListener(new DisclaimerClickListener(this));
        } else
        {
            PropertyViewHolder propertyViewHolder = (PropertyViewHolder)viewHolder;
            Property property = properties.get(i);
            propertyViewHolder.propertyView.bindProperty(utilHolder, property, false, showUtil);
            // Matches by consumer id, so selectedProperty must be non-null whenever showSelection
            // is on.
            if(showSelection && property.getConsumerId() == selectedProperty.getConsumerId())
                propertyViewHolder.selectedMarker.setVisibility(View.VISIBLE);
            else
                propertyViewHolder.selectedMarker.setVisibility(View.GONE);
            // A new listener is made on each bind so that it captures this row's property.
            propertyViewHolder.propertyView.setOnClickListener(new PropertyClickListener(this, property));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        // Any view type other than 1 inflates a property row.
        if(i != 1) {
            View view = Values.layout_inflater_inflate(viewGroup, R.layout.item_selected_property, viewGroup, false);
            return new PropertyViewHolder(view);
        }
        View view = Values.layout_inflater_inflate(viewGroup, R.layout.property_selector_disclaimer, viewGroup, false);
        return new DisclaimerViewHolder(view);
    }

    public static class DisclaimerViewHolder extends RecyclerView.ViewHolder
    {
        public final View disclaimerView;
        public DisclaimerViewHolder(View view)
        {
            super(view);
            disclaimerView = view;
        }
    }

    public static class PropertyViewHolder extends RecyclerView.ViewHolder
    {      
        public final PropertyViewImpl propertyView;
        public final View selectedMarker;
        public PropertyViewHolder(View view)
        {
            super(view);
            // The row layout must hold a PropertyViewImpl with id property and a view with id
            // selected_account.
            propertyView = (PropertyViewImpl)view.findViewById(R.id.property);
            selectedMarker = view.findViewById(R.id.selected_account);
        }
    }

    public static interface PropertySelectListener
    {
        /**
         * PropertyClickListener passes the consumer id, the property and true.
         */
        public abstract void onPropertySelected(int i, Property property, boolean flag);
    }

    public static interface SelectionCallback
    {
        void onAction();
    }
}
