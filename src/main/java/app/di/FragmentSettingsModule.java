/*
 * Holds a RetryableAlertListener view and its Fragment for injection. The constructor takes the
 * view first and rejects a null for either argument, so both fields are set once it returns.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;

import app.ui.alerts2.RetryableAlertListener;

public final class FragmentSettingsModule {
    public final Fragment fragment;
    public final RetryableAlertListener view;

    public FragmentSettingsModule(RetryableAlertListener retryableAlertListener, Fragment fragment) {
        Intrinsics.checkNotNullParameter(retryableAlertListener, "view");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.view = retryableAlertListener;
        this.fragment = fragment;
    }
}
