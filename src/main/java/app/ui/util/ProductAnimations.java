package app.ui.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import au.com.koganenergy.android.app.R;

import app.ui.animation.bezier.BezierEvaluator;
import app.ui.animation.bezier.CurvePoint;
import app.ui.translate.TranslatableImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import nz.co.alvorio.android.core.AnimationDuration;
import nz.co.alvorio.android.ui.shop.ShopProduct;
import nz.co.alvorio.android.ui.widget.ProductItem;

/**
 * Convenience class for animating ImageViews with {@link AnimationDuration#ANIMATION_DURATION
 * standard} timing option.
 *
 */
public class ProductAnimations {

    public static final String TAG = "i";

    /**
     * Fraction of the cart view's height subtracted from the end y, so the image lands that far
     * above the cart's top edge: a 48 px cart raises the end point by 38.4 px.
     */
    private static final float ANIMATION_TRANSLATION_PERCENT = 0.8f;

    /**
     * Animation sequence used to add products to cart
     */
    public static void animateProductToCart(
            final Picasso picasso,
            final ShopProduct product,
            final ProductItem productItem,
            final Activity activity,
            final ProductAddedListener productAddedListener
    ) {
        // Simple no image item handling
        if (productItem == null) {
            // With no productItem, the product is added at once and nothing below runs.
            productAddedListener.onProductAdded(product);
            return;
        }

        final Context context = productItem.getContext();
        // Blocks repeat taps while this add is in progress. It is re-enabled in onError() and when the
        // fly animation ends.
        productItem.setPositiveButtonEnabled(false);

        // Create the new product image
        TranslatableImageView translatableProductImage = new TranslatableImageView(context);
        // The flying image is a square the size of the product image dimension.
        int dialogImageSize = DimensionCache.getCachedDimension(
                context, R.dimen.productImageSize);
        translatableProductImage.setLayoutParams(new FrameLayout.LayoutParams(
                dialogImageSize, dialogImageSize));

        // Get the image URL, cache the fetched image and simultaneously set it for animation.
        picasso
                .load(product.product.getImageUrl())
                .into(translatableProductImage, new ProductFlyAnimationCallback(
                        activity,
                        productAddedListener,
                        product,
                        translatableProductImage,
                        productItem,
                        context
                ));
    }

    /**
     * Receives the outcome of loading the product image into the flying view. onError() adds the product
     * straight away; onSuccess() adds it after the fly animation, or at once if there is no cart view.
     */
    public static final class ProductFlyAnimationCallback implements com.squareup.picasso.Callback {
        public final Activity activity;
        public final ProductAddedListener listener;
        public final ShopProduct product;
        public final TranslatableImageView translatableProductImage;
        public final ProductItem productItem;
        public final Context context;

        public ProductFlyAnimationCallback(
                Activity activity,
                ProductAddedListener listener,
                ShopProduct product,
                TranslatableImageView translatableProductImage,
                ProductItem productItem,
                Context context
        ) {
            this.activity = activity;
            this.listener = listener;
            this.product = product;
            this.translatableProductImage = translatableProductImage;
            this.productItem = productItem;
            this.context = context;
        }

        /**
         * Adds the product without the fly animation.
         */
        @Override
        public void onError() {
            // Enable the positive button again and add the product
            productItem.setPositiveButtonEnabled(true);
            listener.onProductAdded(product);
        }

        /**
         * Flies the product image into the cart and adds the product when the animation ends.
         */
        @Override
        public void onSuccess() {
            // The decor view is the window's top view, so the image can fly over the toolbar and
            // every other view.
            final ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
            final View cartView = rootView.findViewById(R.id.action_cart);

            // If we cannot add the view for whatever reason we just add the product anyway
            if (cartView == null) {
                productItem.setPositiveButtonEnabled(true);
                listener.onProductAdded(product);
                return;
            }

            // bringChildToFront keeps the flying image drawn above the decor view's other
            // children.
            rootView.addView(translatableProductImage);
            rootView.bringChildToFront(translatableProductImage);

            // End point
            Point endPoint = new Point(cartView.getLeft(), cartView.getTop());

            // Loop all the nodes between end point and root
            ViewParent node = cartView.getParent();
            // Cart left/top are relative to its parent. Adding each ancestor's offset up to the
            // decor view gives decor coordinates: a cart at (300, 8) in a toolbar at (0, 24) ends
            // at (300, 32).
            while (node != null && node != rootView) {
                if (node instanceof ViewGroup) {
                    final ViewGroup viewGroup = (ViewGroup) node;
                    final int l = viewGroup.getLeft();
                    final int t = viewGroup.getTop();
                    endPoint.x += l;
                    endPoint.y += t;
                }
                node = node.getParent();
            }

            // Set translations
            final Point coords = productItem.getImageCoords();
            // The image is laid out at (0, 0) in the decor view, so its translation is its
            // on-screen position. It starts over the product image.
            translatableProductImage.setTranslationX(coords.x);
            translatableProductImage.setTranslationY(coords.y);
            final Point displaySize = AppUtils.getDisplaySize(context);

            // Start point
            final List<CurvePoint> curvePoints = new ArrayList<>();
            curvePoints.add(new CurvePoint(0, coords.x, coords.y));

            // End point offset
            final float paddingX = displaySize.x / 4;
            // Both paddings use integer division before the float conversion: a 1080x1920 display
            // gives 270 and 480.
            final float paddingY = displaySize.y / 4;

            // Add a single control point bezier curve to the mix shooting upwards
            curvePoints.add(new CurvePoint(coords.x, 0, paddingX, paddingY,
                    endPoint.x, endPoint.y - cartView.getHeight()
                    * ANIMATION_TRANSLATION_PERCENT));

            // Translate the image along the curve
            final ObjectAnimator translateAnimator = ObjectAnimator.ofObject(
                    translatableProductImage,
                    "translation",
                    new BezierEvaluator(),
                    curvePoints.toArray()
            );

            // Single-value ofFloat animates from the current scale, 1 for this new view, down to
            // 20%.
            final ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(
                    translatableProductImage, "scaleX", new float[]{0.2f});
            final ObjectAnimator scaleAnimatorY = ObjectAnimator.ofFloat(
                    translatableProductImage, "scaleY", new float[]{0.2f});

            // Run the translation and scale animators together
            final AnimatorSet animationSet = new AnimatorSet();
            animationSet.playTogether(translateAnimator, scaleAnimatorX, scaleAnimatorY);
            // Twice the standard duration. An AnimatorSet's duration overrides that of each child
            // animator.
            animationSet.setDuration(AnimationDuration.ANIMATION_DURATION.getDuration() * 2);

            // The final animation callback
            animationSet.addListener(new ProductFlyAnimatorListener(this, rootView));
            // onAnimationEnd also fires when the set is cancelled, so the cleanup in the listener
            // runs either way.
            animationSet.start();
        }

        public static class ProductFlyAnimatorListener extends AnimatorListenerAdapter {
            public final ProductFlyAnimationCallback callback;
            public final ViewGroup rootView;

            public ProductFlyAnimatorListener(
                    ProductFlyAnimationCallback callback,
                    ViewGroup rootView
            ) {
                this.callback = callback;
                this.rootView = rootView;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The button is restored and the flying image removed before onProductAdded runs,
                // so the listener sees the resting UI.
                callback.productItem.setPositiveButtonEnabled(true);
                rootView.removeView(callback.translatableProductImage);
                callback.listener.onProductAdded(callback.product);
            }
        }

    }

    public interface ProductAddedListener {
        void onProductAdded(ShopProduct product);
    }

    /**
     * A simple alpha animation helper.
     */
    public static class FadeAnimation extends AlphaAnimation {
        /**
         * Constructor
         *
         * @param fromAlpha Start alpha
         * @param toAlpha   End alpha
         */
        public FadeAnimation(final float fromAlpha, final float toAlpha) {
            super(fromAlpha, toAlpha);
        }

        @Override
        public void cancel() {
            super.cancel();
        }

        @Override
        public void reset() {
            super.reset();
        }
    }

    /**
     * Performs a visibility animation on the target; while {@link Animation.AnimationListener} is
     * an optional callback, it will be called accordingly; it is up to the app developer to track
     * start/end timing
     *
     * @param destination       Destination visibility
     * @param animationListener On animation listener
     */
    public static void animateVisibility(
            final View target,
            final int destination,
            final Animation.AnimationListener animationListener
    ) {
        // Both fade directions use the standard duration.
        final long duration = AnimationDuration.ANIMATION_DURATION.getDuration();

        // Cancel any and all animations
        if (target.getAnimation() != null) {
            // Cancelling a started animation fires its end callback, so any earlier
            // VisibilityAnimationListener applies its visibility before the current state is read
            // below.
            target.getAnimation().cancel();
        }
        target.clearAnimation();

        // Only a change between VISIBLE and not VISIBLE animates. VISIBLE to VISIBLE or INVISIBLE
        // to GONE is applied at once.
        final boolean goingToVisible = destination == View.VISIBLE;
        final boolean currentlyVisible = target.getVisibility() == View.VISIBLE;
        if (goingToVisible == currentlyVisible) {
            // Simply apply the attribute
            target.setVisibility(destination);
        } else {
            final AlphaAnimation alphaAnimation;
            if (goingToVisible) {
                // Not currently visible, going to visible
                alphaAnimation = new FadeAnimation(0.0f, 1.0f);
                alphaAnimation.setInterpolator(new LinearInterpolator());
                alphaAnimation.setDuration(duration);
                // Fill-after holds the end alpha until VisibilityAnimationListener clears the
                // animation and sets the visibility.
                alphaAnimation.setFillAfter(true);
            } else {
                // Currently visible, going to invisible or gone
                alphaAnimation = new FadeAnimation(1.0f, 0.0f);
                alphaAnimation.setInterpolator(new LinearInterpolator());
                alphaAnimation.setDuration(duration);
                alphaAnimation.setFillAfter(true);
            }

            // Start the animation and make sure the visibility is set again for good measure
            alphaAnimation.setAnimationListener(new VisibilityAnimationListener(
                    target,
                    destination,
                    animationListener
            ));
            // A parent still draws an INVISIBLE child that has an animation, but a GONE child has
            // no layout. So GONE is raised to INVISIBLE for the fade-in.
            if (target.getVisibility() == View.GONE) {
                target.setVisibility(View.INVISIBLE);
            }
            // The fade multiplies the view's own alpha, so any leftover alpha below 1 would cap
            // the fade. It is reset to full.
            if (target.getAlpha() != 1.0f) {
                target.setAlpha(1.0f);
            }
            target.startAnimation(alphaAnimation);
        }
    }
}
