/*
 * Reads styled attributes into public fields that GroupedItemDrawable draws from: up to five state
 * drawables, two colors, two stroke widths, padding and flags. Every constructor allocates padding
 * before calling init, because init writes into it. init fills the fields from the layout
 * attributes and a default style resource, and keeps a field's current value wherever an attribute
 * is absent. loadDrawable turns one attribute into a GradientDrawable, whether that attribute
 * holds a color or a shape drawable.
 */
package app.ui.grouped;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import au.com.koganenergy.android.app.R;

import app.ui.AttrStyleables;
import app.util.text.Values;
import nz.co.alvorio.android.ui.widget.GroupedItemPosition;

public class GroupedItemStyle {
    public Integer backgroundColor;
    public GradientDrawable defaultDrawable;
    public GradientDrawable disabledFocusedDrawable;
    public final Rect padding;
    public int strokeWidth;
    public GradientDrawable focusedDrawable;
    public int focusedStrokeWidth;
    public Integer focusedColor;
    public GradientDrawable normalDrawable;
    public GradientDrawable pressedDrawable;
    public boolean hasDrawables = false;
    public GroupedItemPosition groupPosition;
    public boolean roundTop;
    public boolean roundBottom;

    public GroupedItemStyle(Context context, int i) {
        this.padding = new Rect();
        init(context, null, i);
    }

    public GroupedItemStyle(Context context, AttributeSet attrs) {
        this.padding = new Rect();
        // Uses R.style.groupItem as the default style resource when none is passed.
        init(context, attrs, R.style.groupItem);
    }

    public GroupedItemStyle(Context context, AttributeSet attrs, int i) {
        this.padding = new Rect();
        init(context, attrs, i);
    }

    public void init(Context context, AttributeSet attributeSet, int i) {
        TypedArray obtainStyledAttributes = null;
        // Any exception inside the try, such as loadDrawable rejecting a non-shape drawable at
        // index 11, is swallowed; every field read after that point keeps its previous value, and
        // finally still recycles the array.
        try {
            obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, AttrStyleables.groupItem, 0, i);
            Resources resources = context.getResources();
            // The current field value is the fallback, so on a fresh object an absent attribute
            // leaves the drawable null.
            this.defaultDrawable = loadDrawable(resources, obtainStyledAttributes, 9, this.defaultDrawable);
            this.disabledFocusedDrawable = loadDrawable(resources, obtainStyledAttributes, 10, this.disabledFocusedDrawable);
            this.focusedDrawable = loadDrawable(resources, obtainStyledAttributes, 11, this.focusedDrawable);
            this.pressedDrawable = loadDrawable(resources, obtainStyledAttributes, 16, this.pressedDrawable);
            this.normalDrawable = loadDrawable(resources, obtainStyledAttributes, 15, this.normalDrawable);
            // defaults to true when any state drawable was supplied
            this.hasDrawables = obtainStyledAttributes.getBoolean(14, this.hasDrawables || this.defaultDrawable != null || this.disabledFocusedDrawable != null || this.focusedDrawable != null || this.pressedDrawable != null || this.normalDrawable != null);
            this.roundTop = obtainStyledAttributes.getBoolean(13, this.roundTop);
            this.roundBottom = obtainStyledAttributes.getBoolean(12, this.roundBottom);
            // A missing background color reads as 0 and is still boxed, so backgroundColor is
            // non-null once this line has run.
            int color = obtainStyledAttributes.getColor(5, 0);
            this.backgroundColor = Integer.valueOf(color);
            // The focused color and the focused stroke width default to the background color and
            // the stroke width just read.
            this.focusedColor = Integer.valueOf(obtainStyledAttributes.getColor(6, color));
            this.strokeWidth = obtainStyledAttributes.getDimensionPixelSize(8, this.strokeWidth);
            this.focusedStrokeWidth = obtainStyledAttributes.getDimensionPixelSize(7, this.strokeWidth);
            // -1 marks an absent uniform padding; each side can then be overridden on its own, so
            // index 0 = 8 with index 1 = 4 gives padding (4, 8, 8, 8).
            int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, -1);
            if (dimensionPixelSize != -1) {
                this.padding.set(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
            }
            Rect rect = this.padding;
            rect.left = obtainStyledAttributes.getDimensionPixelSize(1, rect.left);
            Rect rect2 = this.padding;
            rect2.top = obtainStyledAttributes.getDimensionPixelSize(2, rect2.top);
            Rect rect3 = this.padding;
            rect3.right = obtainStyledAttributes.getDimensionPixelSize(3, rect3.right);
            Rect rect4 = this.padding;
            rect4.bottom = obtainStyledAttributes.getDimensionPixelSize(4, rect4.bottom);
        } catch (Exception unused) {
        } finally {
            if (obtainStyledAttributes != null) {
                obtainStyledAttributes.recycle();
            }
        }
    }

    public final GradientDrawable loadDrawable(Resources resources, TypedArray typedArray, int i, GradientDrawable gradientDrawable) {
        TypedValue typedValue = new TypedValue();
        // getValue returns false when the attribute is unset, and then the caller's fallback is
        // returned unchanged.
        if (!typedArray.getValue(i, typedValue)) {
            return gradientDrawable;
        }
        // A type 1 value is looked up again by its resourceId with references resolved, so the
        // type check below sees the final value.
        if (typedValue.type == 1) {
            resources.getValue(typedValue.resourceId, typedValue, true);
        }
        int type = typedValue.type;
        // a plain color value becomes a flat gradient of that color
        if (type == 28 || type == 28 || type == 30 || type == 29 || type == 31) {
            int color = typedValue.data;
            return new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{color, color});
        }
        int resourceId = typedValue.resourceId;
        // A non-color value with no resource id cannot be loaded and throws, and init swallows
        // that exception.
        if (resourceId == 0) {
            throw new UnsupportedOperationException(Values.stringbuilder_of("Unsupported type ").append(typedValue.type).toString());
        }
        Drawable drawable = resources.getDrawable(resourceId);
        if (drawable instanceof GradientDrawable) {
            // mutate() gives this drawable its own state, so later corner-radius changes do not
            // reach other drawables loaded from the same resource.
            return (GradientDrawable) drawable.mutate();
        }
        throw new UnsupportedOperationException("Can only use <shape> drawables");
    }
}
