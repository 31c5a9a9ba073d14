/*
 * Holds a ReviewView for injection, rejecting a null view at construction so the field is always
 * set.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.ui.contract.ReviewView;

public final class SettingsViewModule2 {
    public final ReviewView view;

    public SettingsViewModule2(ReviewView reviewView) {
        Intrinsics.checkNotNullParameter(reviewView, "view");
        this.view = reviewView;
    }
}
