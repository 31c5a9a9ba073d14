/*
 * Shows a product with its offer-name parts, Rates array and past description, sets a title, and
 * receives done, close, buy and edit events.
 */
package app.ui.contract;

import nz.co.alvorio.android.model.Product;
import nz.co.alvorio.android.model.Rates;

public interface ProductDetailView {

    public void showProduct2(String[] offerNameParts, Rates[] rates, Product product, String pastDescription);

    public void showLoaded();

    public void setTitle(String title);

    public void onDone();

    public void onClose();

    public void onBuy();

    public void onEdit();

    public void applyVanillaStyle();

}
