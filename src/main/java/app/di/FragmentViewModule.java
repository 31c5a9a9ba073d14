package app.di;

import androidx.fragment.app.Fragment;

import app.ui.alerts2.AlertViewContract;

/**
 * Pairs the alert view with its fragment; AppUpdateServiceProvider passes the fragment to the
 * update service it builds.
 */
public final class FragmentViewModule {
    public final Fragment fragment;
    public final AlertViewContract view;

    public FragmentViewModule(AlertViewContract alertViewContract, Fragment fragment) {
        o.h.b.g.e(alertViewContract, "view");
        o.h.b.g.e(fragment, "fragment");
        this.view = alertViewContract;
        this.fragment = fragment;
    }
}
