package app.client.mobile.core;

import au.com.koganenergy.android.app.R;

/**
 * Styleable arrays read by the widgets that import this holder, joined to the generated R.styleable.
 */
public final class AttrStyleables {

    public static final int[] COMPLEX_BUTTON = R.styleable.COMPLEX_BUTTON;

    public static final int[] GROUPED_ITEM_LAYOUT = R.styleable.GROUPED_ITEM_LAYOUT;

    public static final int[] MESSAGE_BUBBLE = R.styleable.MESSAGE_BUBBLE;

    private AttrStyleables() {
    }
}
