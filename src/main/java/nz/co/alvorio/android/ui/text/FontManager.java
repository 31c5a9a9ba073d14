/*
 * Loads the two bundled typefaces from assets, each at most once, and applies them to a text view,
 * a text paint or a menu item title. It also applies text size, colour and shadow read from a
 * TextAppearance-style attribute set. applyStyleRes and applyAttributeSet turn a style resource or
 * an attribute set into a TypedArray. applyTypedArray reads that array and passes each value
 * through a StyleTarget, so one parser serves both TextView and TextPaint. A typeface is chosen by
 * findTypeface, which matches a family name against Font, and by loadTypeface, which fills
 * fontCache on first use.
 */
package nz.co.alvorio.android.ui.text;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import au.com.koganenergy.android.app.R;

import app.AttrStyleables;
import app.analytics.AnalyticsTracker;

import java.util.HashMap;
import java.util.Map;
import nz.co.alvorio.android.ui.widget.sidenavigation.NavigationDrawerFragment.CustomTypefaceSpan;

/**
 * Loads the app's custom fonts from the assets and applies them to text views, text paints and menu items.
 * A font style of 0 means the style is not considered.
 */
@SuppressWarnings("unused")
public class FontManager {

    /** MenuItem span to wrap menu item font and apply typeface styling. */
    public void applyMenuItemFont(MenuItem menuItem) {
        // The title must be non-null. The span covers the whole string, and
        // SPAN_EXCLUSIVE_INCLUSIVE lets text appended at the end take the same font.
        String menuItemTitle = menuItem.getTitle().toString();
        // Create a SpannableString with desired styling.
        SpannableString spannableStringTitle = new SpannableString(menuItemTitle);
        // A style resource id is passed as the style; every Font has style 0, so findTypeface
        // ignores it and returns Regular.
        spannableStringTitle.setSpan(
            new CustomTypefaceSpan(findTypeface(Font.Regular.fontFamily, R.style.TextAppearance)),
            0,
            menuItemTitle.length(),
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        menuItem.setTitle(spannableStringTitle);
    }

    /**
     * Filled lazily by loadTypeface with one Typeface per Font and never cleared, so each font
     * file is read from assets at most once per FontManager.
     */
    public final Map<Font, Typeface> fontCache = new HashMap<Font, Typeface>();

    public final AssetManager assets;

    public final Context context;

    public FontManager(Context context) {
        this.assets = context.getAssets();
        this.context = context;
    }

    public void applyStyleRes(TextView textView, @StyleRes int styleRes) {
        Context context = textView.getContext();
        // The numeric indexes used in applyTypedArray are positions in
        // AttrStyleables.TextAppearance, so the two must stay in step.
        TypedArray typedArray = context.obtainStyledAttributes(styleRes, AttrStyleables.TextAppearance);
        applyTypedArray(new TextViewStyleTarget(textView), typedArray);
    }

    public void applyAttributeSet(TextView textView, AttributeSet attributeSet) {
        TypedArray typedArray = null;
        // With no attribute set, null is passed on and only the Regular typeface is applied; size,
        // colour and shadow stay as they are.
        if (attributeSet != null) {
            typedArray = textView.getContext().obtainStyledAttributes(attributeSet, AttrStyleables.TextAppearance);
        }
        applyTypedArray(new TextViewStyleTarget(textView), typedArray);
    }

    public final void applyTypedArray(@NonNull StyleTarget styleTarget, @Nullable TypedArray typedArray) {
        Typeface typeface = null;
        if (typedArray != null) {
            // Position 13 is read as the font family, and position 2 as the style, which is 0 when
            // absent.
            final String fontFamily = typedArray.getString(13);
            final int style = typedArray.getInt(2, 0);

            // -1 marks "not set". The size comes back in pixels, which is why COMPLEX_UNIT_PX is
            // passed.
            final int textSize = typedArray.getDimensionPixelSize(0, -1);
            if (textSize != -1) {
                styleTarget.applyTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            // Null when the style sets no colour, which leaves the target's colour unchanged.
            final ColorStateList colorStateList = typedArray.getColorStateList(3);
            if (colorStateList != null) {
                styleTarget.applyTextColor(colorStateList);
            }

            // The shadow is applied only when a shadow colour is set in the style.
            int shadowColor = typedArray.getColor(7, -1);
            if (typedArray.hasValue(7)) {
                // Positions 8, 9 and 10 are read as x offset, y offset and radius; the call passes
                // them in StyleTarget's order of radius, dx, dy.
                float shadowDx = typedArray.getFloat(8, 0);
                float shadowDy = typedArray.getFloat(9, 0);
                float shadowRadius = typedArray.getFloat(10, 0);
                styleTarget.applyShadow(shadowRadius, shadowDx, shadowDy, shadowColor);
            }

            // Recycled after the last read and before findTypeface, which needs only the
            // fontFamily and style values already copied out.
            typedArray.recycle();

            typeface = findTypeface(fontFamily, style);
        } else {
            String.format("No attributes for %s, using default font %s", styleTarget, Font.Regular);
            typeface = loadTypeface(Font.Regular);
        }

        if (typeface != null) {
            styleTarget.applyTypeface(typeface);
        }
    }

    public Typeface findTypeface(String fontFamily, int style) {
        // Regular is loaded first, so it is cached and ready as the fallback on every return path.
        Typeface typeface = loadTypeface(Font.Regular);

        if (app.analytics.AppUtilsKt.isNullOrEmpty(fontFamily)) {
            return typeface;
        }

        for (Font font : Font.values()) {
            // Family names compare case-insensitively, and because every Font has style 0 the
            // style test always passes. For example, ("BOLD", 1) returns Bold, while "italic"
            // matches nothing and falls through to Regular.
            if (font.fontFamily.equalsIgnoreCase(fontFamily) && ((style == 0) || font.style == 0)) {
                return loadTypeface(font);
            }
        }

        String.format("Unable to find matching font for font-family: %s, style: %d", fontFamily, style);
        return typeface;
    }

    public Typeface loadTypeface(Font font) {
        Typeface typeface = fontCache.get(font);
        // The path is "fonts/" followed by the font_directory string and the file name, with no
        // separator added, so the directory string must end with its own slash if it needs one.
        if (typeface == null) {
            // Font files are loaded from the "fonts/" folder of the assets
            String fontFilePath =
                new StringBuilder("fonts/").append(context.getString(R.string.font_directory)).append(font.fileName)
                    .toString();
            typeface = Typeface.createFromAsset(assets, fontFilePath);
            // Caching the new Typeface makes later calls for the same Font return that same
            // instance.
            fontCache.put(font, typeface);
        }
        return typeface;
    }

    // /////////////////////////////////////
    // Internal classes
    // /////////////////////////////////////

    public interface StyleTarget {

        /**
         * unit is a TypedValue complex unit, and applyTypedArray always passes pixels.
         */
        void applyTextSize(int unit, float size);

        void applyShadow(float rad, float dx, float dy, int color);

        void applyTypeface(Typeface typeface);

        void applyTextColor(ColorStateList colorStateList);

    }

    /**
     * Forwards each value unchanged to the matching TextView setter; as an inner class, each
     * instance holds its FontManager.
     */
    public class TextViewStyleTarget implements StyleTarget {

        public final TextView textView;

        public TextViewStyleTarget(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void applyTextSize(int unit, float size) {
            textView.setTextSize(unit, size);
        }

        @Override
        public void applyShadow(float rad, float dx, float dy, int color) {
            textView.setShadowLayer(rad, dx, dy, color);
        }

        @Override
        public void applyTypeface(Typeface typeface) {
            textView.setTypeface(typeface);
        }

        @Override
        public void applyTextColor(ColorStateList colorStateList) {
            textView.setTextColor(colorStateList);
        }
    }

    @SuppressWarnings("unused")
    public class TextPaintStyleTarget implements StyleTarget {

        public final TextPaint textPaint;

        public TextPaintStyleTarget(TextPaint textPaint) {
            this.textPaint = textPaint;
        }

        @Override
        public void applyTextSize(int unit, float size) {
            // TextPaint takes only pixel sizes, so unit is ignored; this fits applyTypedArray,
            // which always sends pixels.
            textPaint.setTextSize(size);
        }

        @Override
        public void applyShadow(float rad, float dx, float dy, int color) {
            textPaint.setShadowLayer(rad, dx, dy, color);
        }

        @Override
        public void applyTypeface(Typeface typeface) {
            textPaint.setTypeface(typeface);
        }

        @Override
        public void applyTextColor(ColorStateList colorStateList) {
            // The colour list is resolved for the paint's current drawableState; if no state in
            // the list matches, 0 (fully transparent) is used.
            textPaint.setColor(colorStateList.getColorForState(textPaint.drawableState, 0));
        }
    }

    /**
     * Each constant pairs the family name that findTypeface matches with the asset file name that
     * loadTypeface appends.
     */
    public enum Font {

        Regular("regular", "Regular.otf"),

        Bold("bold", "Bold.otf");

        public final String fontFamily;

        public final String fileName;

        public final int style;

        Font(String fontFamily, String fileName) {
            this.fontFamily = fontFamily;
            this.fileName = fileName;
            // Every constant gets style 0, so findTypeface's style check never rules out a font.
            this.style = 0;
        }
    }

}
