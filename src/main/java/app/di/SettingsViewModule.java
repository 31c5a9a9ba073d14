/*
 * Holds a non-null SignupView. BalanceInteractorFactory only null-checks this module and never
 * reads the view.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.ui.contract.SignupView;

public final class SettingsViewModule {
    public final SignupView view;

    public SettingsViewModule(SignupView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }
}
