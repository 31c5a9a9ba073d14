/*
 * A horizontal row that shows one chargeable rate. It inflates its layout into itself, keeps
 * references to the description, meter-number and two rate text views, and leaves binding to a
 * RateViewHolder.
 */
package app.product.rates;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.model.ChargeableRate;
import nz.co.alvorio.android.ui.widget.overrides.LinearLayout;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

public class ChargeableRateView extends LinearLayout {
    public TextView descriptionView;
    public TextView meterNumberView;
    public TextView baseRateView;
    public TextView effectiveRateView;

    public RateViewHolder rateViewHolder;

    public ChargeableRateView(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The layout is attached to this row, so the lookups below find its children.
        LayoutInflater.from(context).inflate(R.layout.widget_chargeable_rate, this, true);
        descriptionView = (TextView) findViewById(R.id.description);
        meterNumberView = (TextView) findViewById(R.id.meter_number);
        baseRateView = (TextView) findViewById(R.id.base_rate);
        effectiveRateView = (TextView) findViewById(R.id.effective_rate);
        // Created last because the holder writes into the view fields assigned above.
        rateViewHolder = new RateViewHolder(this);
    }

    public void setData(ChargeableRate model) {
        rateViewHolder.bindData(model);
    }
}
