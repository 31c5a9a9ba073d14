package app.ui;

import au.com.koganenergy.android.app.R;

/**
 * Styleable arrays read by the app.ui widgets, joined to the generated R.styleable.
 */
public final class AttrStyleables {

    public static final int[] groupItem = R.styleable.groupItem;

    private AttrStyleables() {
    }
}
