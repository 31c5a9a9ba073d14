package app.ui.accountselector.cards;

import java.util.List;

import nz.co.alvorio.android.model.MultiUtilHolder;
import nz.co.alvorio.android.model.Property;

/**
 * Shows the utility icons of an account card. Icons are shown only for a customer with more than
 * one utility type, one icon per utility type among the given properties.
 */
public class AccountCardPresenter {

    public final AccountCardSource cardView;

    public AccountCardPresenter(AccountCardSource cardView) {
        this.cardView = cardView;
    }

    public void presentIcons(MultiUtilHolder customer, List<Property> properties) {
        cardView.hideAll();
        if (!customer.hasMultipleUtilityTypes()) {
            return;
        }
        for (Property property : properties) {
            if ("electricity".equals(property.getUtilityType())) {
                cardView.showElectricity();
            } else if ("gas".equals(property.getUtilityType())) {
                cardView.showGas();
            }
        }
    }
}
