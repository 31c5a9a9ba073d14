/*
 * Rx action that ignores its argument and drops the owning presenter's switchingMedia reference,
 * leaving it null.
 */
package app.repository;

public final class AppUpdateInfoClearer<T> implements rx.functions.Action1 {

    public final SwitchingMediaPresenter owner;

    public AppUpdateInfoClearer(SwitchingMediaPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object t) {
        this.owner.switchingMedia = null;
    }
}
