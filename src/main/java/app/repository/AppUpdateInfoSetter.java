package app.repository;

public final class AppUpdateInfoSetter<T> implements v.p.b {

    public final AppUpdateCache state;

    public AppUpdateInfoSetter(AppUpdateCache state) {
        this.state = state;
    }

    @Override
    public final void call(Object t) {
        k.e.a.e.a.a.a appUpdateInfo = (k.e.a.e.a.a.a) t;
        // Overwrites any earlier info. AppUpdateCache.clear() sets it back to null.
        state.appUpdateInfo = appUpdateInfo;
    }
}
