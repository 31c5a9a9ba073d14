/*
 * Builds a state-dependent background for one item in a grouped list or row, from a
 * GroupedItemStyle and the item's place in the group. The constructor first picks corner radii and
 * stroke insets from the style's position, and also from the item's position when the group is not
 * vertical. buildLayer then wraps each of the style's five state drawables in a rounded,
 * color-backed layer. The results are registered as states in priority order, and getPadding
 * reports the style's padding.
 */
package app.ui.grouped;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.StateSet;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.ui.widget.GroupedItemLayoutManager;
import nz.co.alvorio.android.ui.widget.GroupedItemPosition;

public class GroupedItemDrawable extends StateListDrawable {
    /**
     * Inset used only by the focused layer; it is computed once from the focused-border dimension
     * on the first construction and reused by every later instance, whatever Resources they are
     * given.
     */
    public static Rect sharedBorderRect;
    /**
     * This is the style's own padding Rect rather than a copy, so later changes to the style's
     * padding show through getPadding.
     */
    public final Rect padding;

    public GroupedItemDrawable(Resources resources, GroupedItemStyle groupedItemStyle, GroupedItemLayoutManager.GroupOrientation groupOrientation, GroupedItemPosition groupedItemPosition) {
        // radii are x/y pairs for the top-left, top-right, bottom-right and bottom-left corners
        float[] radii;
        Rect rect;
        if (sharedBorderRect == null) {
            int borderThickness = resources.getDimensionPixelSize(R.dimen.listItemBackgroundFocusedBorderThickness);
            sharedBorderRect = new Rect(borderThickness, borderThickness, borderThickness, borderThickness);
        }
        // The stroke width becomes each layer's inset, while focusedStrokeWidth serves as the
        // radius of every rounded corner chosen below.
        int strokeWidth = groupedItemStyle.strokeWidth;
        int focusedStrokeWidth = groupedItemStyle.focusedStrokeWidth;
        this.padding = groupedItemStyle.padding;
        GroupedItemPosition stylePosition = groupedItemStyle.groupPosition;
        // Both positions are combined only for a non-vertical group with a known item position;
        // otherwise the style's position alone decides the shape.
        if (groupedItemPosition != null && (groupOrientation != GroupedItemLayoutManager.GroupOrientation.Vertical)) {
            switch (stylePosition.ordinal()) {
                // Style ordinal 0 has insets on all four sides, and the item position picks the
                // corners as in the single-position table below: 0 all, 1 top pair, 2 none, 3
                // bottom pair.
                case 0:
                    rect = new Rect(strokeWidth, strokeWidth, strokeWidth, strokeWidth);
                    switch (groupedItemPosition.ordinal()) {
                        case 0:
                            radii = new float[]{focusedStrokeWidth, focusedStrokeWidth, focusedStrokeWidth, focusedStrokeWidth, focusedStrokeWidth, focusedStrokeWidth, focusedStrokeWidth, focusedStrokeWidth};
                            break;
                        case 1:
                            radii = new float[]{focusedStrokeWidth, focusedStrokeWidth, focusedStrokeWidth, focusedStrokeWidth, 0.0f, 0.0f, 0.0f, 0.0f};
                            break;
                        case 2:
                            radii = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
                            break;
                        case 3:
                            radii = new float[]{0.0f, 0.0f, 0.0f, 0.0f, focusedStrokeWidth, focusedStrokeWidth, focusedStrokeWidth, focusedStrokeWidth};
                            break;
                        default:
                            throw new RuntimeException("Don't know how to round the position " + groupedItemPosition);
                    }
                    break;
                // Style ordinal 1 rounds only left-side corners: item ordinal 0 both, 1 top-left,
                // 2 neither, 3 bottom-left; item ordinals 1 and 2 also drop the bottom inset.
                case 1:
                    switch (groupedItemPosition.ordinal()) {
                        case 0:
                            radii = new float[]{focusedStrokeWidth, focusedStrokeWidth, 0.0f, 0.0f, 0.0f, 0.0f, focusedStrokeWidth, focusedStrokeWidth};
                            rect = new Rect(strokeWidth, strokeWidth, strokeWidth, strokeWidth);
                            break;
                        case 1:
                            radii = new float[]{focusedStrokeWidth, focusedStrokeWidth, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
                            rect = new Rect(strokeWidth, strokeWidth, strokeWidth, 0);
                            break;
                        case 2:
                            radii = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
                            rect = new Rect(strokeWidth, strokeWidth, strokeWidth, 0);
                            break;
                        case 3:
                            radii = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, focusedStrokeWidth, focusedStrokeWidth};
                            rect = new Rect(strokeWidth, strokeWidth, strokeWidth, strokeWidth);
                            break;
                        default:
                            throw new RuntimeException("Don't know how to round the position " + groupedItemPosition);
                    }
                    break;
                // Style ordinals 2 and 3 have no left inset, and keep the bottom inset only for
                // item ordinals 0 and 3; for example, strokeWidth 2 with item ordinal 1 gives
                // insets (0, 2, 2, 0).
                case 2:
                case 3:
                    switch (groupedItemPosition.ordinal()) {
                        case 0:
                        case 3:
                            rect = new Rect(0, strokeWidth, strokeWidth, strokeWidth);
                            break;
                        case 1:
                        case 2:
                            rect = new Rect(0, strokeWidth, strokeWidth, 0);
                            break;
                        default:
                            throw new RuntimeException("Don't know how to round the position " + groupedItemPosition);
                    }
                    // Middle keeps all corners square; the other of these two style positions
                    // rounds right-side corners by item ordinal: 0 both, 1 top-right, 2 neither, 3
                    // bottom-right.
                    if (stylePosition == GroupedItemPosition.Middle) {
                        radii = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
                    } else {
                        switch (groupedItemPosition.ordinal()) {
                            case 0:
                                radii = new float[]{0.0f, 0.0f, focusedStrokeWidth, focusedStrokeWidth, focusedStrokeWidth, focusedStrokeWidth, 0.0f, 0.0f};
                                break;
                            case 1:
                                radii = new float[]{0.0f, 0.0f, focusedStrokeWidth, focusedStrokeWidth, 0.0f, 0.0f, 0.0f, 0.0f};
                                break;
                            case 2:
                                radii = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
                                break;
                            case 3:
                                radii = new float[]{0.0f, 0.0f, 0.0f, 0.0f, focusedStrokeWidth, focusedStrokeWidth, 0.0f, 0.0f};
                                break;
                            default:
                                throw new RuntimeException("Don't know how to round the position " + groupedItemPosition);
                        }
                    }
                    break;
                default:
                    throw new RuntimeException("Don't know how to round the position " + stylePosition);
            }
        } else {
            // Ordinal 0 rounds all corners, 1 the top pair, 2 none and 3 the bottom pair; ordinals
            // 1 and 2 have no bottom inset, so strokeWidth 3 at ordinal 1 gives insets (3, 3, 3,
            // 0).
            switch (stylePosition.ordinal()) {
                case 0:
                    radii = new float[]{focusedStrokeWidth, focusedStrokeWidth, focusedStrokeWidth, focusedStrokeWidth, focusedStrokeWidth, focusedStrokeWidth, focusedStrokeWidth, focusedStrokeWidth};
                    rect = new Rect(strokeWidth, strokeWidth, strokeWidth, strokeWidth);
                    break;
                case 1:
                    radii = new float[]{focusedStrokeWidth, focusedStrokeWidth, focusedStrokeWidth, focusedStrokeWidth, 0.0f, 0.0f, 0.0f, 0.0f};
                    rect = new Rect(strokeWidth, strokeWidth, strokeWidth, 0);
                    break;
                case 2:
                    radii = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
                    rect = new Rect(strokeWidth, strokeWidth, strokeWidth, 0);
                    break;
                case 3:
                    radii = new float[]{0.0f, 0.0f, 0.0f, 0.0f, focusedStrokeWidth, focusedStrokeWidth, focusedStrokeWidth, focusedStrokeWidth};
                    rect = new Rect(strokeWidth, strokeWidth, strokeWidth, strokeWidth);
                    break;
                default:
                    throw new RuntimeException("Don't know how to round the position " + stylePosition);
            }
        }
        // All five layers share one radii array; only the focused layer differs, using the focused
        // color and the shared border inset instead of the stroke insets.
        Drawable normalLayer = buildLayer(groupedItemStyle.normalDrawable, radii, groupedItemStyle.backgroundColor, rect);
        Drawable pressedLayer = buildLayer(groupedItemStyle.pressedDrawable, radii, groupedItemStyle.backgroundColor, rect);
        Drawable focusedLayer = buildLayer(groupedItemStyle.focusedDrawable, radii, groupedItemStyle.focusedColor, sharedBorderRect);
        Drawable defaultLayer = buildLayer(groupedItemStyle.defaultDrawable, radii, groupedItemStyle.backgroundColor, rect);
        Drawable disabledFocusedLayer = buildLayer(groupedItemStyle.disabledFocusedDrawable, radii, groupedItemStyle.backgroundColor, rect);
        // StateListDrawable uses the first added entry whose spec matches, and a negative
        // attribute requires that state to be absent, so the order of these addState calls sets
        // the priority; the wildcard entry must come last.
        int[] disabledFocusedState = {-android.R.attr.state_enabled, android.R.attr.state_focused};
        // A null layer, from a style that lacks that drawable, registers no state, so matching
        // views fall through to a later entry.
        if (disabledFocusedLayer != null) {
            addState(disabledFocusedState, disabledFocusedLayer);
        }
        int[] disabledState = {-android.R.attr.state_enabled, -android.R.attr.state_focused};
        if (defaultLayer != null) {
            addState(disabledState, defaultLayer);
        }
        // For example, an enabled, focused, pressed view fails both disabled specs and this one,
        // which excludes pressed, and so takes the pressed layer; a disabled, focused, unpressed
        // view lands here when it has no disabled-focused layer.
        int[] focusedState = {android.R.attr.state_focused, -android.R.attr.state_pressed};
        if (focusedLayer != null) {
            addState(focusedState, focusedLayer);
        }
        int[] pressedState = {android.R.attr.state_pressed};
        if (pressedLayer != null) {
            addState(pressedState, pressedLayer);
        }
        int[] anyState = StateSet.WILD_CARD;
        if (normalLayer != null) {
            addState(anyState, normalLayer);
        }
    }

    /**
     * Returns null for a null drawable, the gradient alone with the radii applied when no color is
     * given, and otherwise a two-layer stack.
     */
    public final Drawable buildLayer(GradientDrawable gradientDrawable, float[] roundedCorners, Integer num, Rect focusedPadding) {
        if (gradientDrawable == null) {
            return gradientDrawable;
        }
        gradientDrawable.setCornerRadii(roundedCorners);
        if (num == null) {
            return gradientDrawable;
        }
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(roundedCorners, null, null));
        shapeDrawable.getPaint().setColor(num.intValue());
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{shapeDrawable, gradientDrawable});
        // Layer 0 is a color-filled copy of the same rounded shape and layer 1 is the gradient;
        // with insets (2, 2, 2, 0) the color shows as a 2-pixel band on the left, top and right
        // and not at the bottom.
        layerDrawable.setLayerInset(1, focusedPadding.left, focusedPadding.top, focusedPadding.right, focusedPadding.bottom);
        return layerDrawable;
    }

    @Override // android.graphics.drawable.DrawableContainer, android.graphics.drawable.Drawable
    public boolean getPadding(Rect rect) {
        // Writes the style's padding into the caller's Rect and returns true to say that padding
        // is set.
        rect.set(this.padding);
        return true;
    }
}
