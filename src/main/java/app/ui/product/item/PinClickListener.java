/*
 * Shows the held PinContainer's keyboard whenever the view it is attached to is clicked.
 */
package app.ui.product.item;

import android.view.View;

import nz.co.alvorio.android.ui.widget.PinContainer;

public class PinClickListener implements View.OnClickListener {

    public final PinContainer container;

    public PinClickListener(PinContainer container) {
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        container.showKeyboard();
    }
}
