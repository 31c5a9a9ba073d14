/*
 * Drop-down list of properties that keeps the current selection and passes each selection on to
 * registered listeners. setProperties fills the RecyclerView and picks an initial property. Taps
 * come back through onPropertySelected, which collapses the list and then calls selectProperty.
 * expand and collapse toggle the list container and, through updateArrow, the arrow on the linked
 * PropertySelectedField. In compact mode the list is shown once properties are set, and collapse
 * does nothing, so the list stays open.
 */
package nz.co.alvorio.android.ui.widget.propertyselector;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.koganenergy.android.app.R;

import java.util.LinkedList;
import java.util.List;

import app.ui.propertyselector.PropertyAdapter;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.Customer;
import nz.co.alvorio.android.model.Property;

import app.common.android.core.AttrStyleables;
import app.ui.product.item.DividerItemDecoration;
import q.a.a.a.v.b1.propertyselector.PropertySelectorListener;
import q.a.a.a.v.b1.propertyselector.SelectorTouchListener;
import q.a.a.a.v.b1.propertyselector.VisibilityTransitionListener;

public class PropertySelector extends FrameLayout implements PropertyAdapter.PropertySelectListener {
    /**
     * Duplicates are kept, so a listener added twice is notified twice per selection.
     */
    public final List<PropertyAdapter.PropertySelectListener> listeners = new LinkedList<>();
    public RecyclerView recyclerView;
    public FrameLayout selector;
    public Property selectedProperty;
    /**
     * Always copied from selectedProperty.getConsumerId() in selectProperty, and passed to
     * listeners alongside the property.
     */
    public int selectedConsumerId;
    public final boolean compact;
    public boolean expanded = false;
    public OpenedListener openedListener;
    public final boolean showDisclaimer;
    public final boolean showSelectedIndicator;

    public PropertySelector(final Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray propertySelectorTypedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                AttrStyleables.propertySelector,
                0, 0);
        try {
            // Indices 0 to 2 are read as compact, disclaimer and selected indicator. The last two
            // fall back to boolean resources rather than false.
            compact = propertySelectorTypedArray.getBoolean(0, false);
            showDisclaimer = propertySelectorTypedArray.getBoolean(1,
                    context.getResources().getBoolean(R.bool.default_show_disclaimer));
            showSelectedIndicator = propertySelectorTypedArray.getBoolean(2,
                    context.getResources().getBoolean(R.bool.default_show_selected_indicator));
        } finally {
            propertySelectorTypedArray.recycle();
        }

        LayoutInflater.from(getContext()).inflate(R.layout.daily_usage_property_picker, this, true);

        AlvorioApplication.getInstance(getContext()).apiComponent.injectPropertySelector(PropertySelector.this);

        // Raising this view, then the background above its siblings, lets the open list draw over
        // neighbouring content.
        bringToFront();
        FrameLayout background = (FrameLayout) findViewById(R.id.property_selector_background);
        background.bringToFront();
        View shadow = findViewById(R.id.property_selector_shadow);

        shadow.setOnTouchListener(new SelectorTouchListener(this));

        if (!compact) {
            LayoutTransition bgLayoutTransition = new LayoutTransition();
            // A zero appearing duration shows the background at once. Delaying its disappearance
            // by the change-disappearing duration keeps it visible until the other views have
            // finished moving.
            bgLayoutTransition.setDuration(LayoutTransition.APPEARING, 0);
            bgLayoutTransition.setStartDelay(LayoutTransition.DISAPPEARING, bgLayoutTransition.getDuration(LayoutTransition.CHANGE_DISAPPEARING));
            bgLayoutTransition.addTransitionListener(new VisibilityTransitionListener(this, shadow));
            background.setLayoutTransition(bgLayoutTransition);
        }

        selector = (FrameLayout) findViewById(R.id.property_selector);

        if (compact) {
            // Compact mode removes any layout transition from both the list container and the
            // background, so showing and hiding are immediate.
            selector.setLayoutTransition(null);
            background.setLayoutTransition(null);
        }

        recyclerView = (RecyclerView) findViewById(R.id.property_recycler);
    }

    public void addListener(PropertyAdapter.PropertySelectListener listener, boolean supplySelection) {
        if (listener == null) {
            return;
        }

        listeners.add(listener);

        // supply existing selection if requested
        if (supplySelection && selectedProperty != null) {
            // This immediate call happens only when a selection already exists, and it always
            // passes app_initiated as false.
            listener.onPropertySelected(selectedConsumerId,
                    selectedProperty, false);
        }
    }

    public void collapse() {
        // Compact selectors never collapse. Since expanded is cleared only here, it stays true
        // once set in compact mode.
        if (compact) return;

        if (expanded) {
            selector.setVisibility(GONE);
            expanded = false;
            updateArrow(false);
        }
    }

    /**
     * prop must be non-null because its consumer id is read before any listener runs. Listeners
     * are notified in registration order.
     */
    public final void selectProperty(Property prop, boolean app_initiated) {
        this.selectedProperty = prop;
        this.selectedConsumerId = prop.getConsumerId();
        // notify listeners
        for (PropertyAdapter.PropertySelectListener listener : listeners) {
            listener.onPropertySelected(selectedConsumerId, selectedProperty, app_initiated);
        }
    }

    /**
     * The adapter gets this selector as its select listener. Its disclaimer flag is true only when
     * showDisclaimer is set and the customer has more than one account with open properties, so
     * customer must be non-null.
     */
    public void setProperties(List<Property> properties,
                              Customer customer,
                              PropertyAdapter.SelectionCallback callback,
                              Property selectedProperty,
                              boolean multiAccount) {
        // Set the adapter
        PropertyAdapter adapter = new PropertyAdapter(properties, this, callback,
                showDisclaimer && customer.getAccountsWithOpenProperties().size() > 1,
                selectedProperty, showSelectedIndicator, customer, multiAccount);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), true));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        if (properties != null && properties.size() > 0) {
            Property chosen;

            // contains compares with equals. Example: with properties [A, B], a selectedProperty
            // of B is kept, while a C not in the list falls back to A. An empty or null list
            // leaves the previous selection untouched and notifies no one.
            if (selectedProperty != null && properties.contains(selectedProperty)) {
                chosen = selectedProperty;
            } else {
                chosen = properties.get(0);
            }
            selectProperty(chosen, false);
        }

        // compact selectors are always expanded
        if (compact) expand();
    }

    public final void updateArrow(boolean expanded) {
        if (openedListener != null) {
            // The opened listener must be a PropertySelectorListener, because it is cast to reach
            // the field whose arrow is swapped. With no opened listener the call does nothing. The
            // parameter shadows the field, so callers pass the new state explicitly.
            PropertySelectedField field = ((PropertySelectorListener) openedListener).selectedField;
            if (expanded) {
                field.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, field.upIconRes, 0);
                field.applyIconTint();
            } else {
                field.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, field.downIconRes, 0);
                field.applyIconTint();
            }
        }
    }

    @Override
    public void onPropertySelected(int consumerId, Property property, boolean app_initiated) {
        // collapse the view
        collapse();
        // Collapsing first means listeners see the new selection with the list already hidden.
        selectProperty(property, app_initiated);
    }

    public void expand() {
        // Returns early when already open, so repeated calls neither re-raise views nor refresh
        // the arrow.
        if (expanded) return;

        selector.setVisibility(VISIBLE);
        expanded = true;
        // Both this view and the list container are raised so the open list sits above its
        // siblings.
        bringToFront();
        selector.bringToFront();
        updateArrow(true);
    }

    public void setOpenedListener(OpenedListener listener) {
        this.openedListener = listener;
    }

    /**
     * Empty type. In this class its only use is the cast to PropertySelectorListener in
     * updateArrow.
     */
    public interface OpenedListener {
    }
}
