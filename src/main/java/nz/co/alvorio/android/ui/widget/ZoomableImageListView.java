package nz.co.alvorio.android.ui.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows bitmaps stacked vertically, one ImageView each, all moved by one shared transform for pan,
 * pinch-zoom and fling. Touch handling starts only once setBitmaps runs.
 */
public class ZoomableImageListView extends FrameLayout implements View.OnTouchListener {

    public static final String TAG = ZoomableImageListView.class.getSimpleName();

    // These matrices will be used to move and zoom image
    public Matrix currentMatrix = new Matrix();
    /**
     * savedMatrix holds the transform at gesture start. scratchMatrix tests a zoom before it is
     * applied. lastValidMatrix is the last accepted zoom, or the transform at the pinch's start
     * until one is accepted.
     */
    public Matrix savedMatrix = new Matrix();
    public Matrix scratchMatrix = new Matrix();
    public Matrix lastValidMatrix = new Matrix();

    // APPLIED to each of the ImageViews.
    public Matrix imageMatrix = new Matrix();

    // We can be in one of these 3 states
    private final int NONE = 0;
    private final int DRAG = 1;
    private final int ZOOM = 2;
    public int touchMode = NONE;

    // Remember some things to zoom
    public PointF startPoint = new PointF();
    public PointF midPoint = new PointF();
    public float initialSpread = 1f;
    public final GestureDetector gestureDetector;


    // Scratch space to pull values out of matrices.
    public float[] matrixValues = new float[9];

    // The bitmap sizes and images
    public List<ImageView> imageViews;
    public int maxBitmapWidth = 0;
    public int maxBitmapHeight = 0;
    public int totalHeight = 0;


    public ZoomableImageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new FlingGestureListener());
    }

    /**
     * Determine the space between the first two fingers
     */
    public final float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Apply a matrix to the ImageViews
     */
    public void updateImageViews(Matrix matrix) {

        // imageMatrix is shifted after each image, so the next image is drawn lower. With scale Y
        // 0.5, an image 800 px high moves the next one down by 400 px.
        imageMatrix.set(matrix);
        matrix.getValues(matrixValues);
        float yOffset = matrixValues[4]; // vertical scale
        for (ImageView imageView : imageViews) {
            imageView.setImageMatrix(imageMatrix);

            // Stack the next image below this one, using the scaled bitmap height.
            imageMatrix.postTranslate(0, yOffset * imageView.getDrawable().getIntrinsicHeight());

        }
    }

    /**
     * Apply the translation to the matrix, clamped so the images cannot be moved past the
     * edges of the view
     */
    public void translateWithinBounds(float x, float y) {

        // x and y are relative to currentMatrix, so callers reset it to the saved matrix first.
        // Content wider than the view keeps its left edge in [width - contentWidth, 0]. With width
        // 1000 and content 1500 that is [-500, 0]. Narrower content stays fully inside, in [0,
        // width - contentWidth]. Height uses totalHeight times scale Y.
        currentMatrix.getValues(matrixValues);
        float currentX = matrixValues[2] + x;
        float currentY = matrixValues[5] + y;

        float iWidth = maxBitmapWidth * matrixValues[0];
        float iHeight = totalHeight * matrixValues[4];

        // lowerBound for scrolling left
        float lowX = Math.min(getWidth() - iWidth, 0);
        if (currentX < lowX) {
            x += lowX - currentX;
        }
        // upperBound for scrolling right
        float highX = Math.max(iWidth, getWidth());
        if (currentX + iWidth > highX) {
            x += highX - (currentX + iWidth);
        }


        float lowY = Math.min(getHeight() - iHeight, 0);
        if (currentY < lowY) {
            y += lowY - currentY;
        }

        float highY = Math.max(iHeight, getHeight());

        if (currentY + iHeight > highY) {
            y += highY - (currentY + iHeight);
        }
        // Apply the translation
        currentMatrix.postTranslate(x, y);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector sees every event first so that onDown can stop a running fling before this
        // gesture moves anything.
        gestureDetector.onTouchEvent(event);


        int action = event.getAction();
        // ACTION_MASK drops the pointer index bits, so POINTER_DOWN and POINTER_UP match for any
        // finger.
        switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // Moves are measured from this start point and re-applied to savedMatrix, not
                // added to each other.
                savedMatrix.set(currentMatrix);
                startPoint.set(event.getX(), event.getY());
                touchMode = DRAG;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                initialSpread = spacing(event);
                // A spread of 10 px or less never enters ZOOM, which keeps tiny spreads from
                // producing huge scale ratios.
                if (initialSpread > 10f) {
                    savedMatrix.set(currentMatrix);
                    lastValidMatrix.set(currentMatrix);
                    midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0)
                                                                       + event.getY(1)) / 2);
                    touchMode = ZOOM;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one finger ends the gesture, and the finger left down does not drag
                // until a new ACTION_DOWN.
                touchMode = NONE;
                break;

            case MotionEvent.ACTION_UP:
                touchMode = NONE;

                int movementX = (int) Math.abs(event.getX() - startPoint.x);
                int movementY = (int) Math.abs(event.getY() - startPoint.y);
                // Movement under 3 px on both axes counts as a tap. The int cast truncates, so 3.9
                // px becomes 3 and is not a tap.
                if (movementX < 3 && movementY < 3) {
                    performClick();
                    // YES! It's a tap.
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchMode == DRAG) {
                    currentMatrix.set(savedMatrix);
                    translateWithinBounds(event.getX() - startPoint.x, event.getY() - startPoint.y);
                } else if (touchMode == ZOOM) {


                    float newSpread = spacing(event);
                    if (newSpread > 10f) {

                        currentMatrix.set(savedMatrix);
                        // A spread going from 200 to 300 gives 1.5. The scale is tried on
                        // scratchMatrix and accepted only if the resulting scale X lies strictly
                        // between 0.4 and 2.0.
                        float scale = (newSpread / initialSpread);
                        scratchMatrix.set(currentMatrix);
                        scratchMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        scratchMatrix.getValues(matrixValues);
                        if (matrixValues[0] < 2.0f
                            && matrixValues[0] > 0.4f) { // Prevent over zooming

                            currentMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                            // Re-clamps after zooming, since scaling about the midpoint can push
                            // edges past the bounds.
                            translateWithinBounds(0, 0);
                            lastValidMatrix.set(currentMatrix);
                        } else {
                            // Out of range, reset to the last valid matrix.
                            currentMatrix.set(lastValidMatrix);
                        }
                    }
                }
                break;
        }

        // Runs on every event, including DOWN and UP.
        updateImageViews(currentMatrix);

        return true;
    }

    public final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {

        public final DecelerateInterpolator interpolator;
        public Matrix startMatrix;
        public ValueAnimator animator;

        {
            interpolator = new DecelerateInterpolator();
            animator = new ValueAnimator();
            startMatrix = new Matrix();
        }

        @Override
        public boolean onDown(MotionEvent e) {
            animator.cancel();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {

            float tapDelta = Math.abs(e1.getX() - e2.getX()) + Math.abs(e1.getY() - e2.getY());
            // The speed test uses the signed sum, so vx 500 with vy -450 gives 50 and is not a
            // fling.
            if (tapDelta < 100 || Math.abs(velocityX + velocityY) < 100) {
                return false; // too short or too slow to be a fling
            }
            final float distance = 0.4f;
            final long bounceDuration = 400L;

            // Travel is 0.2 times the velocity, so 2000 px/s moves 400 px over 400 ms.
            final float dx = (velocityX * distance) / 2;
            final float dy = (velocityY * distance) / 2;

            // The animator runs from 0 to max, and each frame scales dx and dy by value / max so
            // both axes move together. max is the larger travel, whatever its direction.
            final float max = Math.max(Math.abs(dx), Math.abs(dy));
            animator = ObjectAnimator.ofFloat(0, max);
            animator.setInterpolator(interpolator);
            animator.setDuration(bounceDuration);
            startMatrix.set(currentMatrix);
            animator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // move the linearly interpolated position of the animation to
                        // a value against the max
                        float currentAnimDist = (Float) animation.getAnimatedValue();
                        float factor = currentAnimDist / max;
                        float currentX = dx * factor;
                        float currentY = dy * factor;
                        // Each frame restarts from the matrix at fling start, so clamping does not
                        // build up frame by frame.
                        ZoomableImageListView.this.currentMatrix.set(startMatrix);
                        translateWithinBounds(currentX, currentY);
                        ZoomableImageListView.this.updateImageViews(currentMatrix);
                    }
                });


            animator.start();

            return true;
        }
    }

    public void setBitmaps(List<Bitmap> imageBitmaps) {
        imageViews = new ArrayList<>();
        for (Bitmap bitmap : imageBitmaps) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageBitmap(bitmap);
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
            maxBitmapWidth = Math.max(maxBitmapWidth, bitmap.getWidth());
            maxBitmapHeight = Math.max(maxBitmapHeight, bitmap.getHeight());
            totalHeight += bitmap.getHeight();
            addView(imageView);
            imageViews.add(imageView);
        }
        setOnTouchListener(this);
        updateImageViews(currentMatrix);
        // Once laid out, scale the images to fit the container width.
        getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Fits the widest bitmap to the view width, so 1080 / 1500 gives 0.72.
                    // setScale replaces any earlier transform, and the listener removes itself so
                    // this runs once after the first layout.
                    float scale = getWidth() / (float) maxBitmapWidth;
                    currentMatrix.setScale(scale, scale);
                    updateImageViews(currentMatrix);
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
    }


}
