/*
 * A card that shows one property's product rates. It styles itself as a padded, vertical,
 * dark-grey block, inflates its layout, and gets its property-label source from the application's
 * API component. setConsumerProductRates writes the property label, then appends a grey divider
 * followed by a ChargeableRateView for each chargeable rate.
 */
package app.product.rates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import au.com.koganenergy.android.app.R;

import app.display.PropertyLabelSource;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.ChargeableRate;
import nz.co.alvorio.android.model.ConsumerProductRates;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

public class ConsumerProductRatesView extends LinearLayout {

    public PropertyLabelSource propertyNamer;
    public TextView acronymView;
    public TextView propertyNameView;
    public LinearLayout ratesTable;

    public ConsumerProductRatesView(Context context) {
        super(context);

        // One dimension supplies all four paddings and the bottom margin that separates stacked
        // cards.
        int padding = this.getResources().getDimensionPixelSize(R.dimen.layoutPadding);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0, padding);

        this.setPadding(padding, padding, padding, padding);
        this.setLayoutParams(layoutParams);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundResource(R.drawable.dark_grey_background);

        LayoutInflater.from(context).inflate(R.layout.widget_consumer_product_rates, this, true);

        boolean initialized = AlvorioApplication.initialized;
        ((AlvorioApplication) context.getApplicationContext()).apiComponent.inject(this);

        propertyNameView = (TextView) findViewById(R.id.property_name);
        ratesTable = (LinearLayout) findViewById(R.id.product_rates_table);
        acronymView = (TextView) findViewById(R.id.rates_acronym);
    }

    public void setConsumerProductRates(ConsumerProductRates consumerProductRates) {
        String text = propertyNamer.propertyLabel(consumerProductRates.getProperty());
        propertyNameView.setText(text);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Rows are appended without clearing the table, so each call adds to what is already
        // there, and every row, the first included, is preceded by a divider.
        for (ChargeableRate chargeableRate: consumerProductRates.getProductRates().getChargeableRates()) {
            // Passing ratesTable as the root attaches the inflated divider to it.
            inflater.inflate(R.layout.divider_grey, ratesTable);
            ChargeableRateView chargeableRateView = new ChargeableRateView(getContext());
            chargeableRateView.setData(chargeableRate);
            ratesTable.addView(chargeableRateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setRatesAcronym(String text) {
        acronymView.setText(text);
    }

}
