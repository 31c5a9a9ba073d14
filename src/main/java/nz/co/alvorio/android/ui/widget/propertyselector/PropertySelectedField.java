/*
 * Shows the name of the selected property with an arrow icon that points down while the linked
 * PropertySelector is collapsed and up while it is expanded. The constructor reads styled
 * attributes, injects the label formatter, inflates the layout and sets the down arrow.
 * setPropertySelector must be called afterwards. It registers a listener that rewrites the name on
 * each selection, plus an opened listener through which the selector later swaps and retints the
 * arrow using upIconRes, downIconRes and applyIconTint.
 */
package nz.co.alvorio.android.ui.widget.propertyselector;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import au.com.koganenergy.android.app.R;

import javax.inject.Inject;

import app.display.PropertyLabelSource;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.widget.overrides.LinearLayout;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

import app.common.android.core.AttrStyleables;
import q.a.a.a.v.b1.propertyselector.PropertySelectorListener;
import q.a.a.a.v.b1.propertyselector.SelectedFieldClickListener;

public class PropertySelectedField extends LinearLayout {

    @Inject
    public PropertyLabelSource formatter;

    public TextView nameView;
    public PropertySelector selector;
    public int upIconRes = R.drawable.ic_keyboard_arrow_up_white_24dp;
    public int downIconRes = R.drawable.ic_keyboard_arrow_down_white_24dp;
    /**
     * The constructor always replaces this value with the styled color, or with black when that
     * attribute is absent, so the arrow is tinted black by default.
     */
    public int textColor = Color.TRANSPARENT;

    public PropertySelectedField(final Context context, AttributeSet attrs) {
        super(context, attrs);

        boolean hasTextColor;
        boolean showShadow;
        TypedArray propertiesAttr = context.getTheme().obtainStyledAttributes(
                attrs,
                AttrStyleables.propertySelectedField,
                0, 0);
        try {
            // Index 1 is both checked and read. Only an explicit value recolors the text, while
            // textColor still falls back to black for the tint.
            hasTextColor = propertiesAttr.hasValue(1);
            textColor = propertiesAttr.getColor(1, Color.BLACK);
            showShadow = propertiesAttr.getBoolean(3, false);
            upIconRes = propertiesAttr.getResourceId(2, upIconRes);
            downIconRes = propertiesAttr.getResourceId(0, downIconRes);
        } finally {
            propertiesAttr.recycle();
        }

        AlvorioApplication application = (AlvorioApplication) context.getApplicationContext();
        // Injection must finish before setPropertySelector, whose listener uses formatter.
        application.apiComponent.injectPropertySelectedField(this);

        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_property_selected_field, this, true);
        View shadow = findViewById(R.id.shadow);

        this.setOnClickListener(new SelectedFieldClickListener(this));

        nameView = (TextView) findViewById(R.id.property_name);

        if (hasTextColor) {
            nameView.setTextColor(textColor);
        }

        if (showShadow) {
            shadow.setVisibility(VISIBLE);
        }

        nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, downIconRes, 0);
        applyIconTint();
    }

    private void setName(String name) {
        nameView.setText(name);
    }

    public final void applyIconTint() {
        // Index 2 is the right compound drawable, so a right icon must already be set. The
        // constructor and PropertySelector.updateArrow always set one just before calling this.
        // SRC_IN keeps the icon's shape and paints it in textColor.
        nameView.getCompoundDrawables()[2].setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
    }

    public void setPropertySelector(PropertySelector sel) {
        // Passing true makes the selector call the listener at once if it already holds a
        // selection, so the name appears without waiting for the next pick. The opened listener is
        // built around this field, which is how updateArrow reaches the arrow.
        this.selector = sel;

        // setName when the property is selected
        selector.addListener((sender, property, app_initiated) ->
                setName(formatter.propertyLabel(property)), true);

        selector.setOpenedListener(new PropertySelectorListener(this));
    }

}
