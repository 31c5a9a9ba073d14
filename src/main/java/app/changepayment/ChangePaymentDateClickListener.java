/*
 * Click listener bound to one row of ChangePaymentDateAdapter that passes the row's position to
 * the adapter's date-changed callback when the row is tapped.
 */
package app.changepayment;

import android.view.View;

import nz.co.alvorio.android.ui.changepayment.ChangePaymentDateAdapter;

public final class ChangePaymentDateClickListener implements View.OnClickListener {
    public final ChangePaymentDateAdapter adapter;
    public final int position;

    public ChangePaymentDateClickListener(ChangePaymentDateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The callback is looked up at click time, so a callback set on the adapter after this
        // listener was made is still the one invoked.
        this.adapter.getOnDateItemChanged().invoke(this.position);
    }
}
