/*
 * Error handler whose only effect is to cast the held listener to WalkthroughPresenter and check
 * that it is non-null; the Throwable is cast but not used. A listener of any other type fails with
 * ClassCastException.
 */
package app.presenter;

import java.util.Objects;

import app.presenter2.WalkthroughPresenter;

public final class ProfileErrorAction implements rx.functions.Action1 {

    public final AccountPeriodsHolder.Listener presenter;

    @Override
    public final void call(final Object o) {
        final AccountPeriodsHolder.Listener walkthroughListener = this.presenter;
        final Throwable error = (Throwable) o;
        final WalkthroughPresenter presenter2 = (WalkthroughPresenter) walkthroughListener;
        Objects.requireNonNull(presenter2);
    }

    public ProfileErrorAction(final AccountPeriodsHolder.Listener presenter) {
        this.presenter = presenter;
    }
}
