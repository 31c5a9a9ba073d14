/*
 * A button whose constructor builds a grouping style, a text auto-sizer and a layout-position
 * dispatcher, then has the application's component inject the font manager and applies the font
 * from the XML attributes. Measure, size and text-change callbacks feed the auto-sizer. Each
 * layout pass reports the view's bounds to the dispatcher, and visibility changes are passed to a
 * grouping parent. Anything that uses the font manager depends on that injection in the
 * constructor having run.
 */
package nz.co.alvorio.android.ui.widget.overrides;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import javax.inject.Inject;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.text.FontManager;

import app.ui.product.item.AutoSizeTextHelper;
import app.ui.product.item.GroupedItemHost;
import app.ui.product.item.GroupingProvider;
import app.ui.grouped.GroupedItemStyle;
import app.ui.accountselector.OnPositionChangedListener;
import app.ui.accountselector.ViewEventDispatcher;

/**
 * Button widget with grouping, text auto-sizing and custom fonts.
 */
public class Button extends AppCompatButton implements GroupingProvider {
    @Inject
    public FontManager fontManager;

    /**
     * Assigned only after the superclass constructor returns, and that constructor can already
     * trigger the measure, size and text callbacks, which is why each of them checks this for
     * null.
     */
    public final AutoSizeTextHelper autoSizer;
    public final ViewEventDispatcher layoutHelper;
    public GroupedItemStyle grouping;

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.grouping = new GroupedItemStyle(getContext(), attrs);
        this.autoSizer = new AutoSizeTextHelper(this, attrs);

        this.layoutHelper = new ViewEventDispatcher(this);

        // Must come before the font is applied below, since the font manager field is filled only
        // by this injection.
        AlvorioApplication.getInstance(getContext()).apiComponent.injectButton(this);

        // Prevent any crashes when viewing in layout
        if (!isInEditMode()) {
            this.fontManager.applyAttributeSet(this, attrs);
        }
    }

    /**
     * @return The currently applied layout states.
     */
    @Override
    public GroupedItemStyle getGrouping() {
        return grouping;
    }

    @Override
    @SuppressLint("WrongCall")
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The bounds go to whichever listener was last set through setLayoutChangedListener.
        layoutHelper.notifyPosition(left, top, right, bottom);
    }

    @Override
    @SuppressLint("WrongCall")
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (autoSizer != null)
            autoSizer.autoSizeForMeasureSpec(widthMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // not sure why lint is complaining; it definitely can be null
        if (autoSizer != null)
            autoSizer.autoSizeForWidthChange(w, oldw);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (autoSizer != null)
            autoSizer.autoSizeForText(text);
    }

    public void setLayoutChangedListener(OnPositionChangedListener listener) {
        layoutHelper.listener = listener;
    }

    @Override
    public void setTextAppearance(Context context, int resid) {
        super.setTextAppearance(context, resid);
        // Runs after the framework has applied the appearance, so the font for the same style
        // resource is applied last.
        fontManager.applyStyleRes(this, resid);
    }

    @Override
    public void setVisibility(int visibility) {
        // Captured before the change so a grouping parent receives both values, for example
        // VISIBLE then GONE; with any other parent nothing further happens.
        int oldVisibility = getVisibility();

        super.setVisibility(visibility);

        if (getParent() instanceof GroupedItemHost) {
            GroupedItemHost groups = (GroupedItemHost) getParent();
            groups.bindGroupedItem(this, oldVisibility, visibility);
        }
    }
}
