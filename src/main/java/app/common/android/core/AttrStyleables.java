package app.common.android.core;

import au.com.koganenergy.android.app.R;

/**
 * Styleable arrays read by the widgets that import this holder, joined to the generated R.styleable.
 */
public final class AttrStyleables {

    public static final int[] propertySelectedField = R.styleable.propertySelectedField;

    public static final int[] propertySelector = R.styleable.propertySelector;

    private AttrStyleables() {
    }
}
