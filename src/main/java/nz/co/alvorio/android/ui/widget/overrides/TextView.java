/*
 * Extends the AppCompat text view with injected font handling, auto-sized text, grouping style,
 * and an optional HTML string resource read from XML. Each constructor calls initView, which
 * injects the FontManager first, builds the helpers, and loads HTML text. The constructor then
 * applies fonts either from the attribute set or, when a defStyle is given, from the font
 * attributes resolved against that style. Layout bounds go to a ViewEventDispatcher listener, and
 * visibility changes are reported to a GroupedItemHost parent.
 */
package nz.co.alvorio.android.ui.widget.overrides;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;

import javax.inject.Inject;

import androidx.appcompat.widget.AppCompatTextView;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.text.FontManager;

import app.client.shared.base.StyleableWidgets;
import app.ui.accountselector.OnPositionChangedListener;
import app.ui.accountselector.ViewEventDispatcher;
import app.ui.grouped.GroupedItemStyle;
import app.ui.product.item.AutoSizeTextHelper;
import app.ui.product.item.GroupedItemHost;
import app.ui.product.item.GroupingProvider;

public class TextView extends AppCompatTextView implements GroupingProvider {
    @Inject public FontManager fontManager;
    public ViewEventDispatcher layoutHelper;
    public AutoSizeTextHelper textHelper;
    public GroupedItemStyle grouping;

    public TextView(final Context context) {
        super(context, null);
        initView(null);
        if (!isInEditMode()) {
            // With no attribute set, only the manager's defaults apply.
            fontManager.applyAttributeSet(this, null);
        }
    }

    public TextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
        if (!isInEditMode()) {
            fontManager.applyAttributeSet(this, attrs);
        }
    }

    public TextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
        if (!isInEditMode()) {
            // Font attributes here are read from the attribute set, with defStyle as the default.
            fontManager.applyTypedArray(
                    fontManager.new TextViewStyleTarget(this),
                    getContext().obtainStyledAttributes(
                            attrs,
                            StyleableWidgets.fontAttrs,
                            0, defStyle));
        }
    }

    public void initView(AttributeSet attrs) {
        // Injection runs first so fontManager is set before the constructors apply fonts.
        AlvorioApplication.getInstance(getContext()).apiComponent.injectTextView(this);
        this.textHelper = new AutoSizeTextHelper(this, attrs);
        this.layoutHelper = new ViewEventDispatcher(this);
        grouping = new GroupedItemStyle(getContext(), attrs);
        if (attrs != null) {
            final TypedArray a =
                    getContext().obtainStyledAttributes(attrs, StyleableWidgets.textViewAttrs);

            // Index 0 of textViewAttrs holds an optional string resource; -1 means it is absent.
            int htmlRes = a.getResourceId(0, -1);
            if (htmlRes != -1) {
                // XML may give plain text or HTML, not both; giving both fails while the view is
                // inflated.
                if (this.length() > 0) {
                    throw new RuntimeException("TextView text and html text both defined - can only have one");
                }
                setHtmlText(htmlRes);
            }

            a.recycle();
        }
    }

    public void updateMetrics(int minSize, int maxSize) {
        // Each bound that changes sets a new size on the helper and, if auto-sizing was already
        // on, resizes the current text at the current width. Example: min 12, max 30, call (12,
        // 40): only the max changes and one resize runs. If both change, it resizes twice.
        if (minSize != this.textHelper.minTextSize) {
            this.textHelper.minTextSize = minSize;
            if (this.textHelper.autoSizeEnabled) {
                this.textHelper.resizeText(textHelper.textView.getText().toString(), textHelper.textView.getWidth(), true);
            }
        }
        if (maxSize != this.textHelper.maxTextSize) {
            this.textHelper.maxTextSize = maxSize;
            if (this.textHelper.autoSizeEnabled) {
                this.textHelper.resizeText(textHelper.textView.getText().toString(), textHelper.textView.getWidth(), true);
            }
        }
        // Auto-sizing is switched on after the checks, so a first call resizes nothing itself and
        // only takes effect in later measure, size or text callbacks.
        this.textHelper.autoSizeEnabled = true;
    }

    public void setFormattedText(final int resId, final Object... formats) {
        // The format arguments fill the resource's placeholders in the manner of String.format.
        setText(getContext().getString(resId, formats));
    }

    @Override
    public GroupedItemStyle getGrouping() {
        return grouping;
    }

    public String getString() {
        return getText().toString();
    }

    public String getTrimedStr() {
        // Removes whitespace at both ends of the current text.
        return getString().trim();
    }

    @Override
    @SuppressLint("WrongCall")
    public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutHelper.notifyPosition(left, top, right, bottom);
    }

    @Override
    @SuppressLint("WrongCall")
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Null checks guard callbacks the superclass constructor may make before initView runs.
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

    public void setHtmlText(final int textId) {
        setHtmlText(getResources().getString(textId));
    }

    public void setHtmlText(final String htmlText) {
        // HTML markup becomes styled spanned text before it is shown.
        setText(Html.fromHtml(htmlText));
    }

    public void setLayoutChangedListener(final OnPositionChangedListener layoutChangedListener) {
        layoutHelper.listener = layoutChangedListener;
    }

    @Override
    public void setTextAppearance(final Context context, final int resid) {
        super.setTextAppearance(context, resid);
        fontManager.applyStyleRes(this, resid);
    }

    public void setTextColorResource(final int colorResourceId) {
        setTextColor(getResources().getColor(colorResourceId));
    }

    public void setTextColourResId(final int colorResourceId) {
        setTextColor(getResources().getColor(colorResourceId));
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
