/*
 * Declares how properties and contact-us entries become display labels; PropertyLabelFormatter
 * implements it.
 */
package app.display;

import nz.co.alvorio.android.model.ContactUsProperties;
import nz.co.alvorio.android.model.Property;

public interface PropertyLabelSource {
    String propertyLabel(Property property);
    String contactUsLabel(ContactUsProperties cup);
}
