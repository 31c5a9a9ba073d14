/*
 * Holds the AlertViewContract view and the Fragment that AppUpdateServiceProvider passes to
 * PlayStoreAppUpdateService. Both are null-checked at construction, so neither final field can be
 * null.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;

import app.ui.alerts2.AlertViewContract;

public final class FragmentViewModule {
    public final Fragment fragment;
    public final AlertViewContract view;

    public FragmentViewModule(AlertViewContract alertViewContract, Fragment fragment) {
        Intrinsics.checkNotNullParameter(alertViewContract, "view");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.view = alertViewContract;
        this.fragment = fragment;
    }
}
