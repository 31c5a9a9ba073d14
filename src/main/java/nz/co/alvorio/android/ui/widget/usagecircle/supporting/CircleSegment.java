package nz.co.alvorio.android.ui.widget.usagecircle.supporting;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.widget.usagecircle.UsageCircle;

import app.ui.widget.usagecircle.drawing.CircleWidthBuilder;
import app.ui.widget.usagecircle.drawing.CirclePageDrawable;

/**
 * A single ring layer of the usage circle.
 * The drawable is clipped to the arc between the animated start and end angles.
 */
public class CircleSegment extends AppCompatImageView implements CircleWidthBuilder
{

    public static final String        TAG             = CircleSegment.class.getSimpleName();
    public static final float         FULL_CIRCLE_DEGREES;
    /**
     * Colour resource per segment id. An absent id maps to 0, which has no colour, so only ids 0,
     * 1, 2, 3, 4 and 6 can be constructed.
     */
    public static final SparseIntArray colourByIndex = new SparseIntArray();

    static
    {
        FULL_CIRCLE_DEGREES = 360f;

        colourByIndex.put(0, R.color.low_emphasis);
        colourByIndex.put(6, R.color.low_emphasis);
        colourByIndex.put(1, R.color.used_electricity);
        colourByIndex.put(2, R.color.past);
        colourByIndex.put(3, R.color.in_cart);
        colourByIndex.put(4, R.color.orange);
    }

    public final Path   clipPath  = new Path();
    public final RectF  bounds    = new RectF();
    //-90 degrees puts the start of the arc at the top of the circle
    public       float  startAngle = -90f;
    /**
     * A sweep length in degrees measured from startAngle, not an absolute angle. A value of 0
     * draws nothing.
     */
    public       float  endAngle = 0f;
    /**
     * onDraw uses the animated pair, while startAngle and endAngle are the targets.
     */
    public       float  animatedStartAngle = -90f;
    public       float  animatedEndAngle = 0f;
    public       int    segmentId; //Used to make logging easier

    public boolean boundsSet = false;

    public CircleSegment(Context context, int id)
    {
        super(context, null);

        ((AlvorioApplication) context.getApplicationContext()).apiComponent.injectCircleSegment(this);

        isInEditMode();

        //Draw in software on Android 7.0
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N)
        {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        setWillNotDraw(false);
        segmentId = id;
        setImageDrawable(new CirclePageDrawable(context,
                                                id != 1 && id != 0,
                                                getContext().getColor(colourByIndex.get(id))));
    }

    /**
     * Not used by ObjectAnimator, which animates the start angle through the "animatedAngles"
     * property. Unlike setAnimatedEndAngle, it does not invalidate.
     */
    @Keep
    private void setAnimatedStartAngle(float startAngle)
    {
        this.animatedStartAngle = startAngle;
    }

    @Override public CircleWidthBuilder setEndPercent(float endPercentage)
    {
        // Only the target changes, so the step from animatedEndAngle can be animated. For example,
        // 0.25 gives a 90-degree sweep.
        endAngle = endPercentage * FULL_CIRCLE_DEGREES;
        String.format("%s New sweepEnd = %f, current end = %f", segmentId, endAngle, animatedEndAngle);
        return this;
    }

    public Animator createAnimator()
    {
        Animator animator = null;
        float angle = 1;
        // When both angles change, they move together as one PointF through setAnimatedAngles.
        if (startAngle != animatedStartAngle && endAngle != animatedEndAngle)
        {
            String.format("%s animating start and end", segmentId);
            animator = ObjectAnimator.ofObject(this, "animatedAngles", new AngleEvaluator(), new PointF(startAngle, endAngle));
            angle = endAngle + 90 - startAngle;
        }
        else if (startAngle != animatedStartAngle)
        {
            String.format("%s animating start", segmentId);
            animator = ObjectAnimator.ofObject(this, "animatedAngles", new AngleEvaluator(), new PointF(startAngle, animatedEndAngle));
            angle = animatedStartAngle - startAngle;
        }
        else if (endAngle != animatedEndAngle)
        {
            String.format("%s animating end", segmentId);
            animator = ObjectAnimator.ofFloat(this, "animatedEndAngle", endAngle);
            angle = animatedEndAngle - endAngle;
        }
        else
        {
            String.format("%s angles are all the same - nothing to animate", segmentId);
        }

        if (animator != null)
        { //one unit represents every degree changed
            animator.setDuration((long) (UsageCircle.doubleAnimationDuration * (Math.abs(angle) / FULL_CIRCLE_DEGREES)));
            animator.setInterpolator(new LinearInterpolator());
        }

        return animator;
    }

    /**
     * Setting the start and end percent together
     * This calls the other set percentage methods, which will not try to invalidate until animation
     * Always set the start percentage first
     */
    public CircleWidthBuilder setPercentages(float startPercentage, float endPercentage)
    {
        String.format("%s setPercentages Start=%.2f End=%.2f", segmentId, startPercentage, endPercentage);

        // Start goes first with false, which also snaps the animated start. That leaves only the
        // end change to animate.
        setStartPercent(startPercentage, false);
        setEndPercent(endPercentage);
        return this;
    }

    //Mutators

    /**
     * Sets the start angle from a percentage of the circle
     */
    public CircleWidthBuilder setStartPercent(float startPercentage, boolean setAsDefaultAngle)
    {
        // Offset by -90 so 0 maps to the top of the circle and 0.5 maps to the bottom (90).
        startAngle = startPercentage * FULL_CIRCLE_DEGREES - 90;
        String.format("%s New sweepStart = %f, current start = %f", segmentId, startAngle, animatedStartAngle);

        //Otherwise keep the current animated start angle so the change can be animated
        if (!setAsDefaultAngle)
        {
            animatedStartAngle = startAngle;
        }
        return this;
    }

    /**
     * This getter and setAnimatedAngles back the "animatedAngles" property that ObjectAnimator
     * uses, so their names must stay matched.
     */
    public PointF getAnimatedAngles()
    {
        return new PointF(animatedStartAngle, animatedEndAngle);
    }

    public void setAnimatedAngles(PointF angles)
    {
        animatedStartAngle = angles.x;
        animatedEndAngle = angles.y;

        invalidate();
    }

    public float getStartAngle()
    {
        return startAngle;
    }

    public float getEndAngle()
    {
        return endAngle;
    }

    public float getAnimatedStartAngle()
    {
        return animatedStartAngle;
    }

    public float getAnimatedEndAngle()
    {
        return animatedEndAngle;
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
    }

    /**
     * Clips the drawable to the current arc before drawing it
     */
    @Override
    public void onDraw(Canvas canvas)
    {
        // Bounds are captured at the first draw and are not updated if the size changes later.
        if (!boundsSet)
        {//only need to create the bounds box once
            bounds.set(0, 0, getWidth(), getHeight());
            boundsSet = true;
        }

        clipPath.reset();

        float sweep = animatedEndAngle;
        float sweepStart = animatedStartAngle;

        // A sweep of exactly 360 draws the drawable unclipped. A sweep of 0 or less, or above 360,
        // clips to an empty rect and hides the segment.
        if (sweep != 360)
        {
            //Restrict drawing to the arc path between the start and end rotation angles. Noting that zero point is on the RIGHT
            if (sweep <= 0 || sweep > FULL_CIRCLE_DEGREES)
            {
                String.format("clipCanvas - Angle %f outside of bounds, hiding", sweep);
                clipPath.addRect(0, 0, 0, 0, Path.Direction.CW);
            } else if (sweep < 360)
            { //anything more than a complete circle is off the range (000-360)
                String.format("clipCanvas(area: %s, start: %f, sweep: %f)", bounds, sweepStart, sweep);
                clipPath.moveTo(bounds.centerX(), bounds.centerY());
                // Centre, along the arc, then back to centre forms a wedge. Angles run clockwise
                // from 3 o'clock.
                clipPath.arcTo(bounds, sweepStart, sweep);
                clipPath.close();
            }

            canvas.clipPath(clipPath);
        }

        super.onDraw(canvas);
    }

    /**
     * Kept as the reflection target of the "animatedEndAngle" property.
     */
    @Keep
    public void setAnimatedEndAngle(float endAngle)
    {
        animatedEndAngle = endAngle;

        invalidate();
    }

    /**
     * Interpolates both angles linearly. Halfway between (-90, 0) and (0, 180) gives (-45, 90).
     */
    public static class AngleEvaluator implements TypeEvaluator
    {

        @Override
        public Object evaluate(float percent, Object startAngle, Object endAngle)
        {

            PointF startPoint = (PointF) startAngle;
            PointF endPoint = (PointF) endAngle;
            PointF result = new PointF();

            result.x = (endPoint.x - startPoint.x) * percent + startPoint.x;
            result.y = (endPoint.y - startPoint.y) * percent + startPoint.y;

            return result;
        }
    }

}
