package app.mobile.shared.core;

import au.com.koganenergy.android.app.R;

/**
 * Styleable arrays read by the widgets that import this holder, joined to the generated R.styleable.
 */
public final class AttrStyleables {

    public static final int[] titleInputView = R.styleable.titleInputView;

    public static final int[] titleSummaryView = R.styleable.titleSummaryView;

    private AttrStyleables() {
    }
}
