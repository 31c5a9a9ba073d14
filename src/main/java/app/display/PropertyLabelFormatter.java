/*
 * Builds display labels for properties and contact-us entries, optionally prefixed with a
 * localised utility type; both interface methods route through withUtilityPrefix, which reads the
 * includeUtilityType flag.
 */
package app.display;

import android.content.res.Resources;
import android.text.TextUtils;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.model.ContactUsProperties;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.model.SimplePropertyIdentifier;

public class PropertyLabelFormatter implements PropertyLabelSource {
    public final Resources r;
    /**
     * Defaults to false, so labels are bare names until a caller sets it.
     */
    public boolean includeUtilityType;

    public PropertyLabelFormatter(Resources resources) {
        r = resources;
    }

    @Override
    public String contactUsLabel(ContactUsProperties cup) {
        return withUtilityPrefix(cup, cup.getName());
    }


    @Override
    public String propertyLabel(Property property) {
        if (property == null) {
            return null;
        }
        String name = property.getName();
        if (TextUtils.isEmpty(name)) {
            // A property with a null or empty name is labelled by its constructed address.
            name = property.address.constructed;
        }
        return withUtilityPrefix(property, name);
    }

    public final String withUtilityPrefix(SimplePropertyIdentifier prop, String name) {
        if (!includeUtilityType) {
            return name;
        }
        String fuelType = prop.getUtilityType();
        String typestr;
        // The utility type must be non-null when prefixing is on, since switching on a null String
        // throws NullPointerException.
        switch (fuelType) {
            case "gas":
                typestr = r.getString(R.string.gas);
                break;
            case "electricity":
                typestr = r.getString(R.string.electricity);
                break;
            default:
                typestr = "";
        }
        // "gas" with "Home" gives the gas string, " - ", then "Home"; an unknown type gives " -
        // Home".
        return String.format("%s - %s", typestr, name);
    }

}
