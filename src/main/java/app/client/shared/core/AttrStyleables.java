package app.client.shared.core;

import au.com.koganenergy.android.app.R;

/**
 * Styleable arrays read by the widgets that import this holder, joined to the generated R.styleable.
 */
public final class AttrStyleables {

    public static final int[] YourRatesFlatTableView = R.styleable.YourRatesFlatTableView;

    public static final int[] YourRatesFlexibleTableView = R.styleable.YourRatesFlexibleTableView;

    private AttrStyleables() {
    }
}
