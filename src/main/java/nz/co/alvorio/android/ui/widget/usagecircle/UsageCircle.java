package nz.co.alvorio.android.ui.widget.usagecircle;

import android.animation.Animator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.core.AnimationDuration;
import nz.co.alvorio.android.ui.dashboard.PeriodData;
import nz.co.alvorio.android.ui.widget.usagecircle.supporting.CircleSegment;

import app.ui.usagecircle.MeterReadWarningClickListener;

/**
 * A large coloured circle that represents a billing period. We bind the circle to a {@link PeriodData} object and pass it around. It has multiple visual states that it supports through the internal layering of multiple {@link CircleSegment} views, indexed as follows:
 *
 * Segment 0 - The grey background that fills the period circle.
 *
 * Segment 1 - The fill for usage this period, tinted with the account colour. Set while the period is open. Ratio is used so far / utility cost.
 *
 * Segment 2 - The fill for the covered part of the period. Set while the period is open. Ratio is {@link PeriodData#getCoveredRatio()}.
 *
 * Segment 3 - The fill extension for items that are in your cart, starting where segment 2 ends. Ratio is {@link PeriodData#getCreditRatio()}.
 *
 * Segment 4 - The 'progress' ring after the cart segment, shown for a pending auto purchase. Also hosts the warning icon.
 *
 * Segment 6 - The secondary line around the bill circle to differentiate the period circle.
 *
 */
public class UsageCircle extends FrameLayout
{

    public static final String TAG = UsageCircle.class.getSimpleName();
    /**
     * Twice the standard duration. CircleSegment scales it by how much of the circle an animation
     * sweeps, so a full 360-degree change takes this long and a 90-degree change takes a quarter
     * of it.
     */
    public static final int doubleAnimationDuration = AnimationDuration.ANIMATION_DURATION.getDuration() * 2;
    /**
     * Keyed by segment index as listed in the class doc. valueAt walks these in ascending key
     * order, but drawing order follows the order the views were added.
     */
    public final SparseArray<CircleSegment> segments = new SparseArray<>();
    public final ImageView backgroundImage;
    public PeriodData period;

    public RelativeLayout warningContainer;
    public View warningIcon;

    public OnWarningTappedListener warningTappedListener;
    public int accountColour;
    public boolean reset = true;

    public UsageCircle(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setForegroundGravity(Gravity.CENTER);

        //Background static ring
        backgroundImage = new ImageView(context);
        // Added first so it draws beneath every segment.
        addView(backgroundImage);

        // The order of these calls is the z-order, because each first getSegment call adds its
        // view on top. Segments 0 and 6 lie beneath 1, 2 and 3, and the progress ring with its
        // warning icon sits topmost.
        final CircleSegment background = getSegment(0);
        background.setPercentages(0f, 1f);

        final CircleSegment bill = getSegment(6);
        bill.setPercentages(0f, 1f);

        // Created now with no percentages so later code can reach them through segments.get, which
        // never creates a segment and would return null.
        getSegment(1); //leave to bind
        getSegment(2); //leave to bind
        getSegment(3); //leave to bind
        getSegment(4); //leave to bind

        // warningContainer is non-null here only because getSegment(4) has already run. The icon
        // is inflated into it, over the progress ring.
        View view = FrameLayout.inflate(getContext(), R.layout.warning_icon, warningContainer);
        warningIcon = view.findViewById(R.id.warningIcon);

        warningIcon.setOnClickListener(new MeterReadWarningClickListener(this));
    }

    /**
     * Returns the segment for an id, creating it and adding it as a child on first use; later
     * calls return the same instance. Id 4 is placed inside warningContainer instead of directly
     * in this layout.
     */
    public final CircleSegment getSegment(int id)
    {
        CircleSegment segment = segments.get(id);
        if (segment == null)
        {
            segment = new CircleSegment(getContext(), id);
            if (id == 4)
            {
                //the progress ring is wrapped so the warning icon can sit on top of it
                warningContainer = new RelativeLayout(getContext());
                warningContainer.addView(segment);
                addView(warningContainer);
            } else
            {
                addView(segment);
            }
            segments.put(id, segment);
        }
        return segment;
    }

    public UsageCircle bindPeriod(PeriodData data, int accountColour)
    {
        if(period != null && period.billingPeriod != null) {
            period.billingPeriod.getPeriodId();
        }

        reset = true;

        this.period = data;
        this.accountColour = accountColour;

        // Closed periods skip the usage, covered, cart and progress updates, so those segments
        // keep whatever angles they already hold.
        if(!period.billingPeriod.isClosed()) {
            final CircleSegment usage = segments.get(1);

            usage.setPercentages(0f, period.billingPeriod.getUsedSoFarUtilityCost() / period.billingPeriod.getUtilityCost());

            final CircleSegment covered = segments.get(2);
            covered.setPercentages(0f, period.getCoveredRatio());

            // Applied without animation so a rebind snaps to the new period instead of sweeping
            // from the previous one.
            animateSegments(false);
        }

        Drawable drawable = segments.get(1).getDrawable();
        // accountColour is a colour resource id and is resolved here. It is not a colour int.
        drawable.setColorFilter(getContext().getColor(accountColour), PorterDuff.Mode.SRC_IN);

        synchronized (this) {
            checkSelected(false);
        }

        return this;
    }

    /**
     * Sets the cart and progress targets from the bound period, then either starts animators
     * towards the target angles or snaps every segment to them. A period must already be bound.
     */
    public void animateSegments(boolean animate) {
        final CircleSegment cart = segments.get(3);
        final CircleSegment progress = segments.get(4);

        //cart segment starts where the covered segment ends
        cart.setPercentages(period.getCoveredRatio(), period.getCreditRatio());

        //Note: set the start percent AFTER the cart as they overlap. Otherwise we could just set the percentages from 0 - 1
        progress.setStartPercent(period.getCoveredRatio() + period.getCreditRatio(), true);

        // The ring extends past the cart only while an auto purchase is pending for a non-vanilla
        // customer. Its sweep is the usage ratio minus the covered and credit ratios, floored at
        // zero. For example, 0.7 - 0.4 - 0.1 = 0.2, which is a 72-degree sweep.
        progress.setEndPercent(period.billingPeriod.isAutoPurchasePending() && !period.billingPeriod.isVanillaCustomer() ?
                Math.max(0, (period.billingPeriod.getUsedSoFarUtilityCost() / period.billingPeriod.getUtilityCost()) - period.getCoveredRatio() - period.getCreditRatio()) : 0);

        //Animate each segment
        for (int i = 0, size = segments.size(); i < size; i++)
        {
            final CircleSegment segment = segments.valueAt(i);

            // createAnimator returns null when no angle changed, and such segments are left
            // untouched.
            if (animate)
            {
                final Animator animator = segment.createAnimator();
                if (animator != null)
                {
                    // This replaces the angle-scaled duration set in createAnimator, so every
                    // animated segment runs for the same time.
                    animator.setDuration(AnimationDuration.ANIMATION_DURATION.getDuration());
                    animator.start();
                }
            } else
            { //no animation
                segment.animatedStartAngle = segment.startAngle;
                segment.animatedEndAngle = segment.endAngle;
                segment.invalidate();
            }
        }
    }

    /**
     * Formats the selection state of the bound period
     */
    private void checkSelected(boolean animateIfSelected)
    {
        String.format("checkSelected(id: %d, historic: %b, selected: %b, animateIfSelected: %b)",
                period.billingPeriod.getPeriodId(), period.billingPeriod.isClosed(), period.selected, animateIfSelected);

        if (!period.billingPeriod.isClosed() && !period.selected)
        {
            String.format("stopCircleAnimation(%d)", period.billingPeriod.getPeriodId());
        }
    }

    public ImageView getBackgroundImage()
    {
        return backgroundImage;
    }

    public PeriodData getData()
    {
        return period;
    }

    /**
     * Taken from the usage segment's height, so this is 0 before layout.
     */
    public int getSize()
    {
        return segments.get(1).getHeight();
    }

    @Override
    public void onRestoreInstanceState(Parcelable restored)
    {
        // Only bundles written by onSaveInstanceState are unpacked. Anything else goes to the
        // superclass unchanged.
        if (restored instanceof Bundle)
        {
            final Bundle savedState = (Bundle) restored;
            super.onRestoreInstanceState(savedState.getParcelable("viewState"));

            final PeriodData period = (PeriodData) savedState.getSerializable("billingPeriod");
            // Falls back to the electricity selection colour when no colour was saved. Rebinding
            // restores the angles without animation.
            final int accountColourRes = savedState.getInt("accountColour", R.color.selection_electricity);
            if (period != null)
            {
                bindPeriod(period, accountColourRes);
            }
            return;
        }
        super.onRestoreInstanceState(restored);
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        final Bundle bundle = new Bundle();
        final Parcelable parcelable = super.onSaveInstanceState();

        bundle.putParcelable("viewState", parcelable);
        bundle.putParcelable("billingPeriod", period);
        bundle.putInt("accountColour", accountColour);
        return bundle;
    }

    public void setIsReset(boolean reset)
    {
        this.reset = reset;
    }

    public void setOnWarningTappedListener(OnWarningTappedListener listener)
    {
        warningTappedListener = listener;
    }

    @Override
    public String toString()
    {
        // Requires a bound period.
        return String.format(TAG + "(%s)", period.billingPeriod.name);
    }


    /**
     * Children added without layout params default to wrap_content and centred, which stacks all
     * the rings on one centre.
     */
    @Override
    public FrameLayout.LayoutParams generateDefaultLayoutParams() {
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p.gravity = Gravity.CENTER;
        return p;
    }

    public interface OnWarningTappedListener
    {
    }
}
