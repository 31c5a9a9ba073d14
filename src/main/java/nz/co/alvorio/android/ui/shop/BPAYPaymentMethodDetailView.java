/*
 * Inflates the BPAY details layout into this vertical LinearLayout and exposes its biller code and
 * reference text views as public final fields, so callers fill them in directly.
 */
package nz.co.alvorio.android.ui.shop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.ui.widget.overrides.TextView;

public class BPAYPaymentMethodDetailView extends LinearLayout {

    public final TextView billerCodeView;
    public final TextView referenceView;

    public BPAYPaymentMethodDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout is inflated into this view before the lookups below, so both findViewById
        // calls search the children it just added.
        LinearLayout.inflate(context, R.layout.widget_bpay_payment_details, this);
        setOrientation(VERTICAL);

        billerCodeView = (TextView) findViewById(R.id.bpay_billercode);
        referenceView = (TextView) findViewById(R.id.bpay_ref);
    }
}
