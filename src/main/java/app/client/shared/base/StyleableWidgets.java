package app.client.shared.base;

import au.com.koganenergy.android.app.R;

/**
 * Styleable arrays read by the overridden text, layout and pager widgets, joined to the generated
 * R.styleable.
 */
public final class StyleableWidgets {

    public static final int[] fontAttrs = R.styleable.FontAttrs;

    public static final int[] textViewAttrs = R.styleable.TextViewAttrs;

    public static final int[] linearLayoutAttrs = R.styleable.LinearLayoutAttrs;

    public static final int[] viewPagerAttrs = R.styleable.ViewPagerAttrs;

    private StyleableWidgets() {
    }
}
