/*
 * Colours the legend's "used" entry to match an account: setAccount asks the colour scheme factory
 * for that account's scheme and passes its colour resource to the legend view.
 */
package app.ui.usagecircle;

import app.ui.colour.ColourSchemeFactory;
import nz.co.alvorio.android.model.AccountModel;

public class UsageCircleLegendModel {

    public final ColourSchemeFactory usageCircleModel;
    public final UsageCircleLegendView legendView;

    public UsageCircleLegendModel(UsageCircleLegendView legendView, ColourSchemeFactory usageCircleModel) {

        this.legendView = legendView;
        this.usageCircleModel = usageCircleModel;
    }

    public void setAccount(AccountModel account) {
        legendView.setUsedColour(usageCircleModel.forAccount(account).getColourRes());
    }
}
