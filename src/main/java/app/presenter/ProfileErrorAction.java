package app.presenter;

import java.util.Objects;

import app.presenter2.WalkthroughPresenter;

public final class ProfileErrorAction implements v.p.b {

    public final AccountPeriodsHolder.WalkthroughListener presenter;

    @Override
    public final void call(final Object o) {
        final AccountPeriodsHolder.WalkthroughListener walkthroughListener = this.presenter;
        final Throwable error = (Throwable) o;
        final WalkthroughPresenter presenter2 = (WalkthroughPresenter) walkthroughListener;
        Objects.requireNonNull(presenter2);
    }

    public ProfileErrorAction(final AccountPeriodsHolder.WalkthroughListener presenter) {
        this.presenter = presenter;
    }
}
