package unnamed;

import android.view.View;

import app.lanverex.LanveRexPresenter;
import app.lanverex.LanveRexRowView;

/**
 * Click listener of the choose-amount row's buttons: mode 0 is the minus button, mode 1 the plus
 * button. Each tap moves the product's pack quantity by one and writes it to the cart.
 */
public final class AmountButtonClickListener implements View.OnClickListener {

    private final int mode;
    private final LanveRexRowView rowView;

    public AmountButtonClickListener(int mode, LanveRexRowView rowView) {
        this.mode = mode;
        this.rowView = rowView;
    }

    @Override
    public void onClick(View view) {
        LanveRexPresenter presenter = rowView.getLanveRexPresenter();
        switch (mode) {
            case 0:
                presenter.updateQuantity(presenter.shopProduct.packQuantity - 1, true);
                break;
            case 1:
                presenter.updateQuantity(presenter.shopProduct.packQuantity + 1, true);
                break;
            default:
                throw new NullPointerException();
        }
    }
}
