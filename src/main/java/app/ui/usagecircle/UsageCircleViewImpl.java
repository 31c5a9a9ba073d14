/*
 * Renders the presenter's decisions into the header, value and footer text views inside a
 * UsageCircle. bind injects the presenter and draws the first mode. Tapping the inner flipper of
 * an open period toggles the mode and runs a two-stage 3D flip, which swaps the content while the
 * flipper is edge-on. The last dollar and day values are stored as tags on the value text, so
 * refresh can animate from them. The flipping and startingFlip flags are read by the value
 * animator listeners, which cancel their animations while a flip runs.
 */
package app.ui.usagecircle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import au.com.koganenergy.android.app.R;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import app.ui.usage.UsageCircleAdapter;
import app.dashboard.balance.BalancePresenter;
import app.core.state.NumberFormats;
import app.di.PeriodViewModel;

import nz.co.alvorio.android.core.AnimationDuration;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.dashboard.BalanceFragment;
import nz.co.alvorio.android.ui.dashboard.PeriodData;
import nz.co.alvorio.android.ui.widget.overrides.TextView;
import nz.co.alvorio.android.ui.widget.usagecircle.UsageCircle;

public class UsageCircleViewImpl implements UsageCircleView, View.OnClickListener {

    /**
     * The view rotated during flips, hidden behind the looks-good text, and used as the click
     * target set in bind.
     */
    public View innerFlipper;
    public TextView headerText;
    public TextView valueText;
    public TextView footerText;
    public ImageView footerImage;
    public TextView looksGoodText;

    /**
     * Assigned by injection in bind. refresh, the flips, the value animations, setShowingDays and
     * onClick dereference it, so bind must run before them.
     */
    public UsageCirclePresenter presenter;

    /**
     * Not set within this class; while it is null, notifyViewSwapped does nothing.
     */
    public ViewListener listener;
    // true while the flipper rotates back in with the new content
    public boolean flipping;
    // true while the flipper rotates out with the old content
    public boolean startingFlip;

    public UsageCircleViewImpl(UsageCircle circle) {

        // Child views are looked up once; an id missing from the circle's layout leaves its field
        // null.
        innerFlipper = circle.findViewById(R.id.circle_inner_flipper);

        headerText = circle.findViewById(R.id.header);
        valueText = circle.findViewById(R.id.value);
        footerText = circle.findViewById(R.id.footer);
        footerImage = circle.findViewById(R.id.footer_image);
        looksGoodText = circle.findViewById(R.id.circle_looks_good);
    }

    /**
     * Returns the signed amount last stored by showDollars, showForecastCost, showPrePurchased or
     * animateDollars; showCost does not update it.
     */
    @Override
    public float getDollarValue() {
        return (float) valueText.getTag(R.id.circle_dollar_key);
    }

    /**
     * Spreads a mode switch across the pager. It records the mode on the adapter and the balance
     * presenter, sets it on each page from the first partially paid period on, rebinds the account
     * and logs an analytics event. Nothing happens unless the listener, the adapter callback and
     * the review periods are all present.
     */
    @Override
    public void notifyViewSwapped(boolean showingDays) {

        if (listener != null) {

            // The listener is cast to the pager adapter and its callback to BalanceFragment; other
            // types make the casts throw.
            UsageCircleAdapter adapter = (UsageCircleAdapter) listener;
            adapter.highlightCurrent = showingDays;
            UsageCircleAdapter.AdapterListener callback = adapter.periodListener;
            if (callback != null) {

                BalancePresenter balancePresenter = ((BalanceFragment) callback).presenter;
                if (balancePresenter.periodRepository.getAccountReviewPeriods() != null) {

                    balancePresenter.showingDays = showingDays;
                    BalanceFragment fragment = (BalanceFragment) balancePresenter.view;
                    int position = balancePresenter.periodRepository.getAccountReviewPeriods().indexOfFirstPartiallyPaidPeriodP4();
                    // keep every open circle from the first partially paid period on in the same mode
                    for (; position < fragment.pagerAdapter.getCount(); position++) {
                        // A null page is skipped; otherwise the layout's tag must be that page's
                        // UsageCircleView. For the page that started the swap, the presenter
                        // already holds the new mode, so setShowingDays leaves it unchanged.
                        FrameLayout layout = fragment.circlePager.getPageObject(position);
                        if (layout != null) {
                            ((UsageCircleView) layout.getTag()).setShowingDays(showingDays);
                        }
                    }
                    // The new mode is stored on the balance presenter before this rebind runs.
                    balancePresenter.bindPeriod(balancePresenter.account);
                    BalanceFragment balanceView = (BalanceFragment) balancePresenter.view;
                    if (showingDays) {
                        balanceView.analytics.trackEvent("Swapped to days", "Swapped to view day");
                    } else {
                        balanceView.analytics.trackEvent("Swapped to dollars P4", "Swapped to view dollars P4");
                    }
                }
            }
        }
    }

    /**
     * Re-renders the current period, either directly or by animating from the value last stored on
     * the value text. Dollar mode is used whenever days are off or the period is not open,
     * matching the check in applyAnimatedDollars.
     */
    @Override
    public void refresh(boolean animate) {

        PeriodData period = presenter.periodData;

        if (!presenter.showDays || !period.isOpen()) {

            float dollars = (float) period.getBalanceWithShopper();
            if (animate) {

                // Animation starts from the stored dollar tag, so a dollar value must have been
                // stored before; without a tag the unboxing cast fails.
                float startDollars = presenter.view.getDollarValue();
                presenter.view.animateDollars(startDollars, dollars);
            } else {
                presenter.applyAnimatedDollars(dollars);
            }

        } else if (period.isOpen()) {

            // Reached only in day mode for an open period, so this branch's isOpen test always
            // holds here.
            float days = (float) period.estimateRemainingBalance();
            if (animate) {

                // Like the dollar path, this needs a day tag stored earlier by showDays or
                // animateDays.
                float startDays = presenter.view.getDayValue();
                presenter.view.animateDays(startDays, days);
            } else {
                presenter.applyAnimatedDays(days);
            }
        }
    }

    @Override
    public void bind(PeriodData period, boolean showDays) {

        AlvorioApplication from = AlvorioApplication.getInstance(innerFlipper.getContext());
        from.apiComponent.createUsageCircleViewImpl(new PeriodViewModel(this, period)).inject(this);
        // setShowDays also limits day mode to open periods, so the stored mode can differ from the
        // argument.
        presenter.setShowDays(showDays);
        innerFlipper.setOnClickListener(this);
    }

    @Override
    public void showDollars(float dollarValue) {
        // Only the absolute amount is printed, leaving the sign to the ahead/behind footer. The
        // signed value goes into the tag for later animations. INVISIBLE hides the header but
        // keeps its space.
        headerText.setVisibility(View.INVISIBLE);
        valueText.setText(NumberFormats.dollarFormat.format(Math.abs(dollarValue)));
        valueText.setTag(R.id.circle_dollar_key, dollarValue);
        footerImage.setImageResource(R.drawable.ic_flip_days_white);
    }

    /**
     * Rotates the flipper to -90 degrees over 183 ms, where it is edge-on. At that point it
     * renders the already toggled mode, notifies the pager, jumps to +90 and rotates back to 0, so
     * the new face turns in from the opposite side.
     */
    @Override
    public void flipToDollars() {

        // rotate out, swap the content at the edge, then rotate back in
        ViewPropertyAnimatorCompat outFlip = ViewCompat.animate(innerFlipper);
        outFlip.rotationY(-90f);
        outFlip.setDuration(183);
        ViewPropertyAnimatorListenerAdapter outListener = new ViewPropertyAnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(View view) {
                // While this is set, the day and dollar animator listeners cancel their animations
                // on the next frame.
                startingFlip = true;
            }

            public void onAnimationEnd(final View view) {

                startingFlip = false;
                // flipping stays true until the second half ends, so value animations stay blocked
                // for the whole flip.
                flipping = true;
                // onClick has already toggled showDays, so passing it back renders the new mode
                // while the flipper is edge-on.
                presenter.setShowDays(presenter.showDays);
                presenter.view.notifyViewSwapped(presenter.showDays);

                // Starting from the mirrored angle makes the turn continue in the same direction
                // instead of reversing.
                view.setRotationY(90);

                ViewPropertyAnimatorCompat inFlip = ViewCompat.animate(view);
                inFlip.rotationY(0);
                inFlip.setDuration(183);
                ViewPropertyAnimatorListenerAdapter inListener = new ViewPropertyAnimatorListenerAdapter() {

                    public void onAnimationEnd(View view) {
                        flipping = false;
                    }
                };
                inFlip.setListener(inListener);
                inFlip.start();
            }
        };
        outFlip.setListener(outListener);
        outFlip.start();
    }

    /**
     * The same two-stage flip as flipToDollars with the angles mirrored: out to +90, then back in
     * from -90.
     */
    @Override
    public void flipToDays() {

        // rotate out, swap the content at the edge, then rotate back in
        ViewPropertyAnimatorCompat outFlip = ViewCompat.animate(innerFlipper);
        outFlip.rotationY(90f);
        outFlip.setDuration(183);
        ViewPropertyAnimatorListenerAdapter outListener = new ViewPropertyAnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(View view) {
                startingFlip = true;
            }

            public void onAnimationEnd(final View view) {

                startingFlip = false;
                flipping = true;
                presenter.setShowDays(presenter.showDays);
                presenter.view.notifyViewSwapped(presenter.showDays);

                // Starting from the mirrored angle makes the turn continue in the same direction
                // instead of reversing.
                view.setRotationY(-90f);

                ViewPropertyAnimatorCompat inFlip = ViewCompat.animate(view);
                inFlip.rotationY(0);
                inFlip.setDuration(183);
                ViewPropertyAnimatorListenerAdapter inListener = new ViewPropertyAnimatorListenerAdapter() {

                    public void onAnimationEnd(View view) {
                        flipping = false;
                    }
                };
                inFlip.setListener(inListener);
                inFlip.start();
            }
        };
        outFlip.setListener(outListener);
        outFlip.start();
    }

    @Override
    public void showDays(float dayValue) {

        headerText.setVisibility(View.VISIBLE);
        // The absolute day count is rounded for the plural string, while the tag keeps the
        // unrounded signed value. For example, -2.6 is displayed as 3 and stored as -2.6.
        int value = Math.round(Math.abs(dayValue));
        valueText.setText(valueText.getResources().getQuantityString(R.plurals.number_days, value, value));
        valueText.setTag(R.id.circle_day_key, dayValue);
        footerImage.setImageResource(R.drawable.ic_switch_currency_white);
    }

    @Override
    public void showCost(float totalCost) {

        // Closed-period display: total cost with a cost footer. GONE removes the header and footer
        // icon from the layout. The dollar tag is not changed.
        headerText.setVisibility(View.GONE);
        valueText.setText(NumberFormats.dollarFormat.format(totalCost));
        footerText.setText(R.string.cost);
        footerImage.setVisibility(View.GONE);
    }

    @Override
    public void showForecastCost(float simpleCost) {

        headerText.setVisibility(View.GONE);
        valueText.setText(NumberFormats.dollarFormat.format(simpleCost));
        footerText.setText(R.string.forecast_cost);
        // Storing 0 means a later dollar animation starts from zero rather than from the forecast
        // figure.
        valueText.setTag(R.id.circle_dollar_key, 0f);
        footerImage.setVisibility(View.GONE);
    }

    @Override
    public void showAhead() {
        footerText.setText(R.string.ahead);
    }

    @Override
    public void showBehind() {
        footerText.setText(R.string.behind);
    }

    @Override
    public void showPrePurchased(float prePurchased) {

        headerText.setVisibility(View.GONE);
        valueText.setText(NumberFormats.dollarFormat.format((float) prePurchased));
        footerText.setText(R.string.usage_circle_prePurchased);
        // Unlike showForecastCost, the tag holds the shown amount, so a later animation continues
        // from it.
        valueText.setTag(R.id.circle_dollar_key, prePurchased);
        footerImage.setVisibility(View.GONE);
    }

    @Override
    public void showLooksGood() {
        // The whole flipper is swapped for the looks-good text; INVISIBLE keeps the circle's
        // layout size unchanged.
        innerFlipper.setVisibility(View.INVISIBLE);
        looksGoodText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLooksGood() {
        innerFlipper.setVisibility(View.VISIBLE);
        looksGoodText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void animateDays(float fromDays, final float toDays) {

        // Animates from fromDays to toDays over the shared animation duration. Each frame goes
        // through DayAnimatorListener to applyAnimatedDays, and the end listener applies toDays
        // once more so the last shown value is exact.
        ValueAnimator anim = ValueAnimator.ofFloat(fromDays, toDays);
        anim.addUpdateListener(new DayAnimatorListener(this));
        anim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {

                // Android also calls onAnimationEnd after a cancel, such as one caused by a flip;
                // applyAnimatedDays then drops the value unless day mode still applies.
                presenter.applyAnimatedDays(toDays);
            }
        });
        // The tag is set to the target at once, so a refresh during the animation starts from
        // where this one ends, not from the value shown mid-animation.
        valueText.setTag(R.id.circle_day_key, toDays);
        anim.setDuration(AnimationDuration.ANIMATION_DURATION.getDuration());
        anim.start();
    }

    @Override
    public void animateDollars(float fromValue, final float toValue) {

        // The dollar counterpart of animateDays, with each frame going through
        // DollarAnimatorListener to applyAnimatedDollars.
        ValueAnimator anim = ValueAnimator.ofFloat(fromValue, toValue);
        anim.addUpdateListener(new DollarAnimatorListener(this));
        anim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // This repeats refresh's dollar-mode test, so an animation that ends or is
                // cancelled after a switch to days writes no dollars.
                if (!presenter.showDays || !presenter.periodData.isOpen()) {
                    presenter.applyAnimatedDollars(toValue);
                }
            }
        });
        // The tag is set to the target at once, so a refresh during the animation starts from
        // where this one ends.
        valueText.setTag(R.id.circle_dollar_key, toValue);
        anim.setDuration(AnimationDuration.ANIMATION_DURATION.getDuration());
        anim.start();
    }

    @Override
    public float getDayValue() {
        // Returns the signed day value written by showDays or animateDays.
        return (float) valueText.getTag(R.id.circle_day_key);
    }

    @Override
    public void setShowingDays(boolean showingDays) {

        PeriodData period = presenter.periodData;
        // Used by notifyViewSwapped to keep pages in step. Only open periods react, and only when
        // the mode actually changes, so pages already in that mode are not re-rendered.
        if (period.isOpen()) {

            if (presenter.showDays != showingDays) {
                presenter.setShowDays(showingDays);
            }
        }
    }

    @Override
    public void onClick(View v) {

        PeriodData period = presenter.periodData;
        // Taps on periods that are not open are ignored.
        if (period.isOpen()) {

            // The mode is toggled before the flip starts, so the flip's midpoint renders the new
            // mode.
            presenter.showDays = !presenter.showDays;
            if (presenter.showDays) {
                presenter.view.flipToDays();
            } else {
                presenter.view.flipToDollars();
            }
        }
    }
}
