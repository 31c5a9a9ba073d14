/*
 * Pager adapter that renders each billing period as a usage circle whose layout and binding depend
 * on planType. createView inflates the shopper layout for "shopper" and the standard layout for
 * any other value, and attaches a UsageCircleViewImpl tag only to shopper circles; bindView relies
 * on that pairing when it reads the tag back. Closed periods get a past-period background tinted
 * with the colour scheme. A warning icon shows when checkout is enabled and old meter readings
 * exist.
 */
package app.ui.usage;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.koganenergy.android.app.R;

import java.util.List;

import app.core.state.NumberFormats;
import q.a.a.a.presentation.MeterReadingStatus;
import app.ui.propertyselector.RecyclingPagerAdapter;
import app.ui.usagecircle.UsageCircleView;
import app.ui.usagecircle.UsageCircleViewImpl;
import app.ui.colour.ColourScheme;
import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.ui.dashboard.PeriodData;
import nz.co.alvorio.android.ui.widget.usagecircle.UsageCircle;

public class UsageCircleAdapter extends RecyclingPagerAdapter<PeriodData, View> implements UsageCircleView.ViewListener {

    /**
     * Declares no methods; the instance passed to the constructor is only stored.
     */
    public interface AdapterListener {

    }

    public final MeterReadingStatus flagChecker;
    public final String planType;
    public final UsageCircle.OnWarningTappedListener warningListener;
    public final AdapterListener periodListener;
    public final ColourScheme colorProvider;
    /**
     * Starts false and is read only by the shopper binding in this class.
     */
    public boolean highlightCurrent;

    public UsageCircleAdapter(List<PeriodData> periods, String planType, AdapterListener periodListener,
                              UsageCircle.OnWarningTappedListener warningListener, ColourScheme colorProvider,
                              MeterReadingStatus flagChecker) {
        super(periods);
        this.planType = planType;
        this.periodListener = periodListener;
        this.warningListener = warningListener;
        this.colorProvider = colorProvider;
        this.flagChecker = flagChecker;
    }

    @Override
    public void bindView(View view, int position) {
        UsageCircle circle = (UsageCircle) view;
        PeriodData periodData = items.get(position);
        // Only closed periods replace the background image; open periods keep the circle's current
        // background.
        if (periodData.billingPeriod.isClosed()) {
            LayerDrawable background = (LayerDrawable) circle.getContext().getDrawable(R.drawable.usage_circle_bg_past);
            ((GradientDrawable) background.findDrawableByLayerId(R.id.outer_circle_shape)).setColor(circle.getContext().getColor(colorProvider.getColourRes()));
            circle.getBackgroundImage().setImageDrawable(background);
        }
        circle.bindPeriod(periodData, colorProvider.getColourRes());
        // planType must not be null, because switching on a null String throws
        // NullPointerException.
        switch (planType) {
            // Every plan other than shopper shows the cost in the centre of the circle.
            case "vanilla":
            case "smoothpay":
            default:
                TextView value = circle.findViewById(R.id.usageCircleInner_value);
                BillingPeriod period = periodData.billingPeriod;
                value.setText(NumberFormats.dollarFormat.format(period.getTotalValue()));
                TextView desc = circle.findViewById(R.id.usageCircleInner_description);
                // Closed periods are labelled cost and open ones forecast cost, upper-cased using
                // the device's default locale.
                desc.setText(circle.getContext().getString(period.isClosed() ? R.string.cost : R.string.forecast_cost).toUpperCase());
                circle.segments.get(6).setVisibility(View.GONE);
                break;
            case "shopper":
                // This holds because createView tags every shopper circle with a
                // UsageCircleViewImpl; a circle created for another plan carries no such tag.
                UsageCircleView impl = (UsageCircleView) circle.getTag();
                impl.bind(periodData, highlightCurrent);
                break;
        }

        // Both conditions are required, so checkout enabled with no old readings hides the icon;
        // visibility is set in both branches so the circle's earlier state does not carry over.
        if (periodData.isCheckoutEnabled() && flagChecker.hasOldMeterReadings())
            circle.warningIcon.setVisibility(View.VISIBLE);
        else
            circle.warningIcon.setVisibility(View.GONE);
    }

    @Override
    public View createView(ViewGroup parent, int position) {
        UsageCircle circle = null;
        switch (planType) {
            case "vanilla":
            case "smoothpay":
            default:
                // Any plan name other than shopper, including unknown ones, gets the standard
                // layout.
                circle = (UsageCircle) LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_usage_circle_vb, parent, false);
                circle.setOnWarningTappedListener(warningListener);
                break;
            case "shopper":
                circle = (UsageCircle) LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_usage_circle_shopper, parent, false);
                circle.setOnWarningTappedListener(warningListener);
                UsageCircleViewImpl impl = new UsageCircleViewImpl(circle);
                // Routes the impl's callbacks to this adapter, which implements
                // UsageCircleView.ViewListener.
                impl.listener = this;
                circle.setTag(impl);
        }
        return circle;
    }
}
