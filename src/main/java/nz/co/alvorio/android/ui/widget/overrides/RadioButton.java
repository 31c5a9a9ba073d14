/*
 * Extends the AppCompat radio button to take a FontManager from the application's injection
 * component and apply fonts from XML attributes and text appearances. Text is auto-sized through
 * AutoSizeTextHelper on measure, size and text changes. Layout bounds go to a ViewEventDispatcher,
 * whose listener is set through setLayoutChangedListener. Visibility changes are reported to a
 * parent that is a GroupedItemHost.
 */
package nz.co.alvorio.android.ui.widget.overrides;

import android.content.Context;
import android.util.AttributeSet;

import javax.inject.Inject;

import androidx.appcompat.widget.AppCompatRadioButton;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.text.FontManager;

import app.ui.accountselector.OnPositionChangedListener;
import app.ui.accountselector.ViewEventDispatcher;
import app.ui.grouped.GroupedItemStyle;
import app.ui.product.item.AutoSizeTextHelper;
import app.ui.product.item.GroupedItemHost;
import app.ui.product.item.GroupingProvider;

public class RadioButton extends AppCompatRadioButton implements GroupingProvider {
    @Inject public FontManager fontManager;
    public final AutoSizeTextHelper textHelper;
    public final ViewEventDispatcher layoutHelper;
    public GroupedItemStyle grouping;

    public RadioButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.textHelper = new AutoSizeTextHelper(this, attrs);
        this.layoutHelper = new ViewEventDispatcher(this);
        // Injection must come before the font step below, which reads fontManager.
        AlvorioApplication.getInstance(getContext()).apiComponent.injectRadioButton(this);
        grouping = new GroupedItemStyle(getContext(),  attrs);
        // In the layout editor preview, fonts are not applied.
        if (!isInEditMode()) {
            fontManager.applyAttributeSet(this, attrs);
        }
    }

    @Override
    public GroupedItemStyle getGrouping() {
        return grouping;
    }

    @Override
    public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutHelper.notifyPosition(left, top, right, bottom);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The null checks matter because the superclass constructor can run these callbacks before
        // textHelper is assigned.
        if (textHelper != null) {
            textHelper.autoSizeForMeasureSpec(widthMeasureSpec);
        }
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        if (textHelper != null) {
            textHelper.autoSizeForWidthChange(w, oldw);
        }
    }

    @Override
    public void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
        if (textHelper != null) {
            textHelper.autoSizeForText(text);
        }
    }

    public void setLayoutChangedListener(final OnPositionChangedListener layoutChangedListener) {
        layoutHelper.listener = layoutChangedListener;
    }

    @Override
    public void setTextAppearance(final Context context, final int resId) {
        super.setTextAppearance(context, resId);
        // Applies the style's font after the platform has applied the rest of the appearance.
        fontManager.applyStyleRes(this, resId);
    }

    @Override
    public void setVisibility(final int visibility) {
        // Read before the change so the parent's bindGroupedItem gets the real transition.
        final int oldVisibility = getVisibility();
        super.setVisibility(visibility);

        if (getParent() instanceof GroupedItemHost) {
            ((GroupedItemHost)getParent()).bindGroupedItem(this, oldVisibility, visibility);
        }
    }
}
