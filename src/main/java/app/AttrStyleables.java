package app;

import au.com.koganenergy.android.app.R;

/**
 * Styleable arrays read by the widgets that import this holder, joined to the generated R.styleable.
 */
public final class AttrStyleables {

    public static final int[] AutoSizeTextView = R.styleable.AutoSizeTextView;

    public static final int[] TextAppearance = R.styleable.TextAppearance;

    private AttrStyleables() {
    }
}
