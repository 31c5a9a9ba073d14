/*
 * Writes one ChargeableRate into a ChargeableRateView: the description, a meter number only when
 * one is present, and the base and effective rate texts.
 */
package app.product.rates;

import android.view.View;

import app.analytics.AppUtilsKt;
import app.core.state.NumberFormats;

import nz.co.alvorio.android.model.ChargeableRate;
import nz.co.alvorio.android.model.Rate;

public class RateViewHolder {
    public final ChargeableRateView rateView;

    public RateViewHolder(ChargeableRateView v) {
        rateView = v;
    }

    public void bindData(ChargeableRate chargeableRate) {

        String description = chargeableRate.getDescription();
        rateView.descriptionView.setText(description);

        String meterNumber = chargeableRate.getMeterNumber();
        // A null or empty meter number hides the meter view with GONE, so it takes no space.
        if (meterNumber != null && !meterNumber.isEmpty()) {
            rateView.meterNumberView.setText(meterNumber);
            rateView.meterNumberView.setVisibility(View.VISIBLE);
        } else {
            rateView.meterNumberView.setVisibility(View.GONE);
        }

        Rate[] rates = chargeableRate.getRates();

        for (Rate rate : rates) {
            StringBuilder valueString = new StringBuilder();
            // Inclusive values are formatted to two decimals and joined by newlines, and more than
            // one value adds a trailing asterisk. For example, two values give two lines with " *"
            // after the second; no values give a dash.
            if (rate.getInclusive().length > 0) {

                String value = AppUtilsKt.joinFormatted("\n", rate.getInclusive(), NumberFormats.twoDecimalFormat);
                valueString.append(value);

                if (rate.getInclusive().length > 1) {
                    valueString.append(" *");
                }
            } else {
                valueString.append("-");
            }
            // Only the base and effective types are written and other types are ignored; a later
            // rate of the same type overwrites the text of an earlier one.
            switch (rate.getRateType()) {
                case "base" -> {
                    String discountedValue = valueString.toString();
                    rateView.baseRateView.setText(discountedValue);
                }
                case "effective" -> {
                    String nonDiscountedValue = valueString.toString();
                    rateView.effectiveRateView.setText(nonDiscountedValue);
                }
            }
        }
    }
}
