/*
 * A checkable row built as a relative layout, with a text view on the left and a check-mark image
 * on the right; text, gravity, colour and compound-drawable calls are forwarded to the inner text
 * view. The constructor injects the font manager, creates and positions both children, then reads
 * the styleable attributes. The checked flag enters the drawable state through
 * onCreateDrawableState, and drawableStateChanged pushes that state to the check mark. In
 * independent mode a click toggles the row before the caller's click listener runs.
 */
package nz.co.alvorio.android.ui.widget.overrides;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Checkable;

import javax.inject.Inject;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.text.FontManager;

import app.client.android.common.AttrStyleables;
import app.ui.product.item.GroupingProvider;
import app.ui.grouped.GroupedItemStyle;

public class CheckedTextView extends android.widget.RelativeLayout implements Checkable, GroupingProvider {
    public static final int[] CHECKED_STATE = {android.R.attr.state_checked};

    @Inject
    public FontManager fontManager;

    /**
     * Read by isChecked, the drawable state, accessibility info and the saved state; change it
     * through setChecked so the drawable state is refreshed.
     */
    public boolean checked;

    public boolean independent;

    public TextView textView;
    public ImageView checkBox;
    public Drawable checkMarkDrawable;
    /**
     * The caller's click listener, kept so the independent-mode wrapper can call it after toggling
     * and so it can be put back when independent mode is turned off.
     */
    public OnClickListener userClickListener;

    public GroupedItemStyle grouping;

    public CheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        AlvorioApplication.getInstance(getContext())
            .apiComponent.injectCheckedTextView(this);

        // Makes the row's drawable state include its children's drawable states as well as its
        // own.
        setAddStatesFromChildren(true);

        this.grouping = new GroupedItemStyle(getContext(), attrs, 0);

        this.textView = new TextView(getContext());
        this.textView.setId(R.id.checkedTextView_textView);

        this.checkBox = new ImageView(getContext());
        this.checkBox.setId(R.id.checkedTextView_checkBox);

        LayoutParams textLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLayoutParams.addRule(ALIGN_PARENT_LEFT);
        // Anchored between the left edge and the check box, so the text is kept to the left of the
        // check box rather than overlapping it.
        textLayoutParams.addRule(LEFT_OF, R.id.checkedTextView_checkBox);
        textLayoutParams.addRule(CENTER_VERTICAL);

        LayoutParams checkLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        checkLayoutParams.addRule(ALIGN_PARENT_RIGHT);
        checkLayoutParams.addRule(CENTER_VERTICAL);

        this.addView(textView, textLayoutParams);
        this.addView(checkBox, checkLayoutParams);

        // The numbers passed to the getters below are positions in this styleable array, so they
        // must stay in step with its order.
        TypedArray styles = this.getContext()
            .obtainStyledAttributes(attrs, AttrStyleables.CheckedTextView, 0, 0);

        // The check mark is not set yet, so setChecked skips the refresh here;
        // setCheckMarkDrawable then gives the drawable a state that already includes the checked
        // value through onCreateDrawableState.
        this.setChecked(styles.getBoolean(5, this.checked));
        this.setCheckMarkDrawable(styles.getResourceId(6, R.drawable.checkbox));

        this.setText(styles.getString(7));

        this.fontManager.applyTypedArray(this.fontManager.new TextViewStyleTarget(textView), textView.getContext()
            .obtainStyledAttributes(attrs, AttrStyleables.CustomFont, 0, 0));

        this.setTextGravity(styles.getInt(4, this.getTextGravity()));

        if (styles.getBoolean(8, false)) {
            this.textView.setSingleLine();
        }

        // read usual android drawable attributes
        Drawable left = styles.getDrawable(15);
        Drawable top = styles.getDrawable(13);
        Drawable right = styles.getDrawable(16);
        Drawable bottom = styles.getDrawable(14);

        // Left, top, right and bottom come from indexes 15, 13, 16 and 14, following the styleable
        // array's order rather than the side order.
        this.textView.setCompoundDrawables(left, top, right, bottom);
        this.setCompoundDrawablePadding(styles.getDimensionPixelSize(17, this.getCompoundDrawablePadding()));

        // Called last; no caller listener exists yet, so with independent off this passes that
        // still-null listener to the superclass, and with it on it installs the toggling wrapper.
        this.setIndependent(styles.getBoolean(20, false));

        styles.recycle();
    }

    /**
     * Runs when the row's drawable state changes, for instance after setChecked refreshes it, and
     * copies that state to the check mark, then invalidates the image so it redraws.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (checkMarkDrawable != null) {
            int[] myDrawableState = getDrawableState();

            checkMarkDrawable.setState(myDrawableState);

            checkBox.invalidate();
        }
    }

    public int getCompoundDrawablePadding() {
        return textView.getCompoundDrawablePadding();
    }

    public Drawable[] getCompoundDrawables() {
        return textView.getCompoundDrawables();
    }

    /**
     * @return The currently applied layout states.
     */
    @Override
    public GroupedItemStyle getGrouping() {
        return grouping;
    }

    public String getString() {
        return this.textView.getString();
    }

    public CharSequence getText() {
        return this.textView.getText();
    }

    public int getTextGravity() {
        return this.textView.getGravity();
    }

    public float getTextSize() {
        return this.textView.getTextSize();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    /**
     * One extra slot is requested so mergeDrawableStates has room for state_checked; without it
     * the merge could run past the end of the array.
     */
    @Override
    public int[] onCreateDrawableState(final int extraSpace) {
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE);
        }
        return drawableState;
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(CheckedTextView.class.getName());
        event.setChecked(checked);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(CheckedTextView.class.getName());
        info.setCheckable(true);
        info.setChecked(checked);
    }

    /**
     * Expects the bundle written by onSaveInstanceState and hands its nested view state to the
     * superclass. A missing checked value keeps the current one, a missing independent value
     * becomes false, and setIndependent re-installs the matching click listener.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            Parcelable parcelable = bundle.getParcelable("viewState");
            super.onRestoreInstanceState(parcelable);
            setChecked(bundle.getBoolean("checked", checked));
            setIndependent(bundle.getBoolean("independent"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle save = new Bundle();
        save.putParcelable("viewState", super.onSaveInstanceState());
        save.putBoolean("checked", checked);
        save.putBoolean("independent", independent);
        return save;
    }


    public void setCheckMarkDrawable(final Drawable drawable) {
        if (drawable == checkMarkDrawable) {
            return;
        }

        // The old check mark is detached and its scheduled callbacks removed, so it no longer asks
        // this view to redraw.
        if (checkMarkDrawable != null) {
            checkMarkDrawable.setCallback(null);
            unscheduleDrawable(checkMarkDrawable);
        }

        if (drawable != null) {
            drawable.setCallback(this);
            drawable.setVisible(getVisibility() == VISIBLE, false);
            drawable.setState(CHECKED_STATE);
            drawable.setState(getDrawableState());
        }

        checkMarkDrawable = drawable;

        checkBox.setImageDrawable(drawable);
    }

    @Override
    public void setChecked(final boolean checked) {
        this.checked = checked;
        // Without a check mark only the flag changes; the state is recomputed when a drawable is
        // set. Example: toggling from false to true refreshes the state, onCreateDrawableState
        // adds state_checked, and drawableStateChanged passes it to the check mark.
        if (checkMarkDrawable != null) {
            refreshDrawableState();
        }
    }

    public void setCompoundDrawablePadding(int compoundDrawablePadding) {
        textView.setCompoundDrawablePadding(compoundDrawablePadding);
    }

    /**
     * A listener set while not independent is handed straight to the superclass and also kept in
     * userClickListener. Turning independent off re-installs userClickListener, which may be null.
     */
    public void setIndependent(boolean independent) {
        this.independent = independent;

        // in independent mode a click toggles the state and is then passed on to the user's listener
        if (independent) {
            // A new wrapper is installed on each call; it reads userClickListener at click time,
            // so a listener set later is still called.
            super.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle();

                    if (userClickListener != null) {
                        userClickListener.onClick(CheckedTextView.this);
                    }
                }
            });
        } else {
            super.setOnClickListener(this.userClickListener);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Always remembered; in independent mode the toggling wrapper stays installed and forwards
        // to this listener.
        userClickListener = listener;
        if (!independent) {
            super.setOnClickListener(listener);
        }
    }

    public final void setText(int text) {
        this.textView.setText(text);
    }

    public final void setText(CharSequence text) {
        this.textView.setText(text);
    }

    public void setTextColor(ColorStateList color) {
        this.textView.setTextColor(color);
    }

    public void setTextColor(int color) {
        this.textView.setTextColor(color);
    }

    public void setTextColorResource(int resourceId) {
        this.textView.setTextColorResource(resourceId);
    }

    public void setTextColourResId(int textColourResId) {
        this.textView.setTextColourResId(textColourResId);
    }

    public void setTextGravity(int gravity) {
        this.textView.setGravity(gravity);
    }

    public void setTextSize(float size) {
        this.textView.setTextSize(size);
    }

    public void setCheckMarkDrawable(int resid) {
        setCheckMarkDrawable(getContext().getResources().getDrawable(resid));
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
}
