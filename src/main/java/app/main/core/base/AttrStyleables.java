package app.main.core.base;

import au.com.koganenergy.android.app.R;

/**
 * Styleable arrays read by the widgets that import this holder, joined to the generated R.styleable.
 */
public final class AttrStyleables {

    public static final int[] FONT_STYLE = R.styleable.FONT_STYLE;

    private AttrStyleables() {
    }
}
