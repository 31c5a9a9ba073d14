package app.client.android.common;

import au.com.koganenergy.android.app.R;

/**
 * Styleable arrays read by the widgets that import this holder, joined to the generated R.styleable.
 */
public final class AttrStyleables {

    public static final int[] CheckedTextView = R.styleable.CheckedTextView;

    public static final int[] CustomFont = R.styleable.CustomFont;

    public static final int[] EditText = R.styleable.EditText;

    public static final int[] ImageView = R.styleable.ImageView;

    public static final int[] ProductItem = R.styleable.ProductItem;

    private AttrStyleables() {
    }
}
