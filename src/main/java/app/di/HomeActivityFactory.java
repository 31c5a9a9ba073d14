/*
 * Dagger factory that returns the HomeActivity stored in the HomeActivityModule; it creates
 * nothing, and get throws NullPointerException with Dagger's non-null message when that field is
 * null.
 */
package app.di;

import java.util.Objects;

import dagger.internal.Factory;

import nz.co.alvorio.android.ui.home.HomeActivity;

public final class HomeActivityFactory implements Factory {
    public final HomeActivityModule activityModule;

    public HomeActivityFactory(HomeActivityModule activityModule) {
        this.activityModule = activityModule;
    }

    @Override
    public Object get() {
        HomeActivity homeActivity = this.activityModule.homeActivity;
        Objects.requireNonNull(homeActivity, "Cannot return null from a non-@Nullable @Provides method");
        return homeActivity;
    }
}
