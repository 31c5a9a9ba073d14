/*
 * Writes a customer's properties into a PropertyCardSource: presentText fills a card from one
 * property, and showProperties puts many addresses on one card.
 */
package app.ui.accountselector.cards;

import java.util.List;

import nz.co.alvorio.android.model.MultiUtilHolder;
import nz.co.alvorio.android.model.Property;

/**
 * Fills the text block of a property card: the utility name, only for a customer with more than
 * one utility type, and the property's address.
 */
public class PropertyCardPresenter {

    public final PropertyCardSource cardView;
    public boolean compact;

    public PropertyCardPresenter(PropertyCardSource cardView) {
        this.cardView = cardView;
    }

    public void presentText(MultiUtilHolder customer, Property property) {
        if (customer.hasMultipleUtilityTypes()) {
            String utilityType = property.getUtilityType();
            // A type that is neither electricity nor gas passes false for both flags.
            cardView.setUtilityType("electricity".equals(utilityType), "gas".equals(utilityType));
        } else {
            cardView.hideUtilityText();
        }
        // A property without an address sends null, not an empty string.
        cardView.setAddress(property.address != null ? property.address.constructed : null);
    }

    public void showProperties(List<Property> properties) {
        StringBuilder addresses = new StringBuilder();
        for (Property property : properties) {
            if (property.address == null) {
                continue;
            }
            // The separator goes only between written addresses, so properties A, one without an
            // address, then C give A and C on two lines with no blank line.
            if (addresses.length() > 0) {
                addresses.append('\n');
            }
            addresses.append(property.address.constructed);
        }
        // An empty list, or one with no addresses, sets an empty string.
        cardView.setAddress(addresses.toString());
    }
}
