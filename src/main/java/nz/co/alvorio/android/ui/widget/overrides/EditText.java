/*
 * An editable text field that injects its font manager, builds a grouping style and, when it has
 * no background and no grouping parent, uses a single grouped-item drawable as its own background.
 * Compound drawables are given in XML as string resources and drawn as text drawables. The field
 * registers itself as the framework's editor-action listener, so a caller's editor listener runs
 * first and a separate done listener handles the Done action. Measure, size and text changes feed
 * an auto-sizer, and visibility changes are passed to a grouping parent.
 */
package nz.co.alvorio.android.ui.widget.overrides;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import javax.inject.Inject;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.text.FontManager;
import nz.co.alvorio.android.ui.widget.GroupedItemLayoutManager;
import nz.co.alvorio.android.ui.widget.GroupedItemPosition;

import app.client.android.common.AttrStyleables;
import app.analytics.AppUtilsKt;
import app.ui.product.item.AutoSizeTextHelper;
import app.ui.grouped.GroupedItemDrawable;
import app.ui.product.item.GroupedItemHost;
import app.ui.product.item.GroupingProvider;
import app.ui.product.item.TextDrawable;
import app.ui.grouped.GroupedItemStyle;
import app.ui.util.ViewVisibility;

public class EditText extends AppCompatEditText implements android.widget.TextView.OnEditorActionListener, GroupingProvider {
    @Inject
    public FontManager fontManager;

    public boolean laidOut = false;
    /**
     * The caller's editor-action listener; a true result from it stops the done handling in
     * onEditorAction.
     */
    public OnEditorActionListener editorActionListener;
    public OnDoneActionListener doneListener;

    /**
     * May still be null when the superclass constructor triggers measure, size or text callbacks,
     * hence the checks in each.
     */
    public final AutoSizeTextHelper autoSizer;
    public GroupedItemStyle grouping;

    public EditText(Context context) {
        super(context, null);

        this.autoSizer = new AutoSizeTextHelper(this);

        this.initAttributes(null);
    }

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.autoSizer = new AutoSizeTextHelper(this, attrs);

        this.initAttributes(attrs);
    }

    /**
     * A zero id means the attribute was absent and yields no drawable for that side; otherwise the
     * string resource's text is drawn with the TextAppearance style and this view's font manager.
     */
    public Drawable createDrawableFromResource(int id) {
        if (id == 0) {
            return null;
        }

        String text = this.getContext().getString(id);

        return new TextDrawable(getContext(), R.style.TextAppearance, text, this.fontManager);
    }

    public void initAttributes(AttributeSet attrs) {
        // Injection runs first because the font manager is used below and in
        // createDrawableFromResource.
        AlvorioApplication.getInstance(this.getContext())
            .apiComponent.injectEditText(this);

        this.grouping = new GroupedItemStyle(getContext(), attrs);

        // Prevent any crashes when viewing in layout
        if (!isInEditMode()) {
            fontManager.applyAttributeSet(this, attrs);

            // Only when nothing else provides a background: the field is then styled as a single,
            // vertically grouped item.
            if (getBackground() == null && !(getParent() instanceof GroupedItemHost)) {
                this.grouping.groupPosition = GroupedItemPosition.Single;
                GroupedItemDrawable drawable = new GroupedItemDrawable(getResources(), this.grouping, GroupedItemLayoutManager.GroupOrientation.Vertical, null);
                int visible = ViewVisibility.VISIBLE;

                this.setBackground(drawable);
            }
        }

        // Read the text resources for the compound drawables.
        TypedArray styles = getContext().obtainStyledAttributes(attrs, AttrStyleables.EditText);

        // The indexes are positions in the EditText styleable array, so bottom, left, right and
        // top come from 0, 1, 2 and 3.
        int drawableLeft = styles.getResourceId(1, 0);
        int drawableTop = styles.getResourceId(3, 0);
        int drawableRight = styles.getResourceId(2, 0);
        int drawableBottom = styles.getResourceId(0, 0);
        styles.recycle();

        // Skipped when no side is set, so existing compound drawables are left in place. Example:
        // only the left attribute set gives a text drawable on the left and null on the other
        // three sides.
        if (drawableLeft != 0 || drawableTop != 0 || drawableRight != 0 || drawableBottom != 0) {
            Drawable left = createDrawableFromResource(drawableLeft);
            Drawable top = createDrawableFromResource(drawableTop);
            Drawable right = createDrawableFromResource(drawableRight);
            Drawable bottom = createDrawableFromResource(drawableBottom);

            this.setCompoundDrawables(left, top, right, bottom);
        }

        /*
         * This is if the user wants to intercept "done" tap in the keyboard
         */
        super.setOnEditorActionListener(this);
    }

    @Override
    public CharSequence getContentDescription() {
        // some text view like editTexts change with hint content,
        // in cases where the content description is not explicitly set, we don't want to fallback to their text.

        CharSequence description = super.getContentDescription();
        // An unset or empty description falls back to the hint, which may itself be null.
        if (AppUtilsKt.isNullOrEmpty(description)) {
            return this.getHint();
        }
        return super.getContentDescription();
    }

    /**
     * @return The currently applied layout states.
     */
    @Override
    public GroupedItemStyle getGrouping() {
        return this.grouping;
    }

    public String getString() {
        return this.getText()
            .toString();
    }

    /**
     * Example: the Done key with a caller listener returning false calls the done listener and
     * still returns false, so the framework's own handling of the action goes ahead.
     */
    @Override
    public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
        if (this.editorActionListener != null && this.editorActionListener.onEditorAction(v, actionId, event)) {
            return true;
        }

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // rather than forcing them to listen to every possibility (new line, done, etc) force them to only listen to the "Done"

            if (this.doneListener != null) {
                this.doneListener.onDone(this);
            }
        }

        return false;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (!this.laidOut) {
            this.laidOut = true;
        }
    }

    @SuppressLint("WrongCall")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (autoSizer != null)
            autoSizer.autoSizeForMeasureSpec(widthMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (autoSizer != null)
            autoSizer.autoSizeForWidthChange(w, oldw);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (autoSizer != null)
            autoSizer.autoSizeForText(text);
    }


    /**
     * Only one done listener is held; a new one replaces the old, and null removes it.
     */
    public void setOnDoneActionListener(OnDoneActionListener listener) {
        this.doneListener = listener;
    }

    /**
     * Only stored; the framework listener stays this view, installed during setup, and the stored
     * listener is reached through onEditorAction.
     */
    @Override
    public void setOnEditorActionListener(OnEditorActionListener listener) {
        this.editorActionListener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        // Read before the change so a grouping parent gets both the old and the new visibility.
        int oldVisibility = getVisibility();

        super.setVisibility(visibility);

        if (getParent() instanceof GroupedItemHost) {
            GroupedItemHost groups = (GroupedItemHost) getParent();
            groups.bindGroupedItem(this, oldVisibility, visibility);
        }
    }

    public interface OnDoneActionListener {
        /**
         * Called when the "Done" action is pressed on the keyboard.
         */
        void onDone(EditText view);
    }
}
