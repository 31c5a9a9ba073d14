package app.client.mobile.shared;

import au.com.koganenergy.android.app.R;

/**
 * Styleable arrays read by the widgets that import this holder, joined to the generated R.styleable.
 */
public final class AttrStyleables {

    public static final int[] ContactUsButton = R.styleable.ContactUsButton;

    private AttrStyleables() {
    }
}
