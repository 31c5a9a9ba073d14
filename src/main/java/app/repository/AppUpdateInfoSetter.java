/*
 * Rx action that stores each emitted AppUpdateInfo on the shared AppUpdateCache, replacing any
 * earlier value; an argument of another type fails the cast.
 */
package app.repository;

public final class AppUpdateInfoSetter<T> implements rx.functions.Action1 {

    public final AppUpdateCache state;

    public AppUpdateInfoSetter(AppUpdateCache state) {
        this.state = state;
    }

    @Override
    public final void call(Object t) {
        com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo = (com.google.android.play.core.appupdate.AppUpdateInfo) t;
        state.appUpdateInfo = appUpdateInfo;
    }
}
