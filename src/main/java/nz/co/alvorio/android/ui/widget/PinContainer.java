/*
 * Builds a PIN entry from the inflated widget_pin_container layout: the TextViews under pin_slots
 * show one dot per character, while the EditText pin_input holds the text. Each text change posts
 * a redraw of the dots. Once there are as many characters as slots, it calls the
 * PinEnteredListener with the text. reset clears the text with that callback suppressed for one
 * update, and requestFocus opens the keyboard instead.
 */
package nz.co.alvorio.android.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import au.com.koganenergy.android.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nz.co.alvorio.android.ui.widget.overrides.FrameLayout;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

import app.ui.product.item.PinClickListener;
import app.ui.util.TouchAndSelectRunnable;
import app.ui.util.ViewGroupIterator;
import app.ui.util.ViewVisibility;

public class PinContainer extends FrameLayout implements TextWatcher, Iterable<View> {
    /**
     * The slots are kept in the same order as their views under pin_slots, so slot i shows
     * character i.
     */
    public final List<TextView> pinSlots = new ArrayList<>();
    public EditText pinInput;
    public PinEnteredListener pinEntryListener;
    /**
     * reset sets this so that the update caused by clearing the text does not fire the listener.
     * The next posted update clears it again.
     */
    public boolean suppressCallback = false;

    public PinContainer(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(this.getContext()).inflate(R.layout.widget_pin_container, this, true);

        final ViewGroup pinSlotsContainer = (ViewGroup) this.findViewById(R.id.pin_slots);

        final int childCount = pinSlotsContainer.getChildCount();
        for (int index = 0; index < childCount; index++) {
            final TextView child = (TextView) pinSlotsContainer.getChildAt(index);
            this.pinSlots.add(child);
            child.setClickable(true);
            child.setOnClickListener(new PinClickListener(this));
        }

        // In the layout editor pinInput stays null and no text listener is added.
        if (!this.isInEditMode()) {
            this.pinInput = (EditText) this.findViewById(R.id.pin_input);
            this.pinInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            this.pinInput.addTextChangedListener(this);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The update runs later on the UI thread and reads the length at that time, so it reflects
        // the latest text.
        this.post(new Runnable() {

            @Override
            public void run() {
                final int len = PinContainer.this.pinInput.length();

                // Show a dot for each entered digit
                for (int pinSlotIndex = 0; pinSlotIndex < PinContainer.this.pinSlots.size(); pinSlotIndex++) {
                    final TextView pinSlot = PinContainer.this.pinSlots.get(pinSlotIndex);
                    // Example: with 4 slots and 2 characters, slots 0 and 1 show a dot and slots 2
                    // and 3 are blank.
                    pinSlot.setText(pinSlotIndex < len ? "\u25CF" : "");
                }

                // Fire pin entered once all digits are entered
                if (!PinContainer.this.suppressCallback && PinContainer.this.pinEntryListener != null && len >= PinContainer.this.pinSlots.size())
                    PinContainer.this.pinEntryListener.onPinEntered(PinContainer.this, PinContainer.this.pinInput.getText().toString());
                // Cleared whether or not the listener fired, so only one update is ever
                // suppressed.
                PinContainer.this.suppressCallback = false;
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public Iterator<View> iterator() {
        return new ViewGroupIterator(this);
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Always reports success and does not pass the request on to the parent class.
        this.showKeyboard();
        return true;
    }

    public void reset() {
        this.suppressCallback = true;
        this.pinInput.setText("");
    }

    public void setDotColor(final int color) {
        for (TextView dot : this.pinSlots) {
            // The value is used as a color resource id, not as a color.
            dot.setTextColorResource(color);
        }
    }

    public void setOnPinEntryListener(final PinEnteredListener pinEntryListener) {
        this.pinEntryListener = pinEntryListener;
    }

    public void showKeyboard() {
        final EditText input = this.pinInput;
        final ViewVisibility.VisibilityTag callback = new ViewVisibility.VisibilityTag() {};
        final int state = ViewVisibility.VISIBLE;
        if (input != null && input.getContext() != null) {
            final Context context = input.getContext();
            // Skip activities that are already finishing
            if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
                // The keyboard is handled by TouchAndSelectRunnable on the input 250 ms later.
                input.postDelayed(new TouchAndSelectRunnable(context, input, callback), 250L);
            }
        }
    }

    public interface PinEnteredListener {
        void onPinEntered(PinContainer view, String pin);
    }
}
