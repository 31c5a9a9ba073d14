/*
 * Sizes and positions the value text inside a usage circle page from the cached circle page width,
 * with one layout for "shopper" plans and another for all others.
 */
package app.ui.usagecircle2;

import android.content.Context;
import android.view.View;

import au.com.koganenergy.android.app.R;

import app.ui.util.DimensionCache;

import nz.co.alvorio.android.ui.widget.MultiViewPager;
import nz.co.alvorio.android.ui.widget.overrides.TextView;
import nz.co.alvorio.android.ui.widget.usagecircle.UsageCircle;

public class UsageCirclePageBinder implements MultiViewPager.ViewInstantiatedListener {

    public final Context context;
    public final String planType;

    public UsageCirclePageBinder(Context context, String planType) {
        this.context = context;
        this.planType = planType;
    }

    public void bindPage(int i, Object inflatedView) {
        UsageCircle usageCircle = (UsageCircle) inflatedView;

        // A null planType throws here, since switching on a null String throws
        // NullPointerException.
        switch (planType) {
            case "vanilla":
            case "smoothpay":
            // Any plan other than "shopper" uses the standard circle layout
            default:
                View circleInner = usageCircle.findViewById(R.id.circle_inner_content);
                int circlePageWidth = DimensionCache.getCachedDimension(context, R.dimen.circlePageWidth);

                // Integer division comes first: width 300 gives 60*4=240, and 303 gives the same.
                int valueWidth = circlePageWidth / 5 * 4;

                // Width 300 gives 33*3=99, minus half the description's height; before layout
                // getHeight returns 0, which leaves just 99.
                int valueTextTopMargin = (circlePageWidth / 9 * 3)
                        - (circleInner.findViewById(R.id.usageCircleInner_description).getHeight() / 2);

                TextView value = (TextView) circleInner.findViewById(R.id.usageCircleInner_value);
                value.updateMetrics(0, valueTextTopMargin);
                value.getLayoutParams().width = valueWidth;
                break;

            // Matched on its own even though default is written earlier, because a switch tries
            // every case label before falling to default.
            case "shopper":
                View circleInnerFlipper = usageCircle.findViewById(R.id.circle_inner_flipper);
                int circleWidth = DimensionCache.getCachedDimension(context, R.dimen.circlePageWidth);

                valueWidth = circleWidth / 3 * 2;

                // Width 300: 300/8 is 37, times 1.5 is 55.5; with a flipper height of 40 that is
                // 55.5-20=35.5, cut to 35.
                valueTextTopMargin = (int) ((circleWidth / 8 * 1.5) - (circleInnerFlipper.getHeight() / 2));

                TextView circleInnerValue = (TextView) circleInnerFlipper.findViewById(R.id.value);
                circleInnerValue.updateMetrics(0, valueTextTopMargin);
                circleInnerValue.getLayoutParams().width = valueWidth;
                // Only this branch asks for a redraw after changing the metrics.
                circleInnerValue.invalidate();
                break;
        }
    }
}
