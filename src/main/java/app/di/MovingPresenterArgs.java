/*
 * Immutable pair of a MovingView and a MovingActivity.Mode, captured once and read by
 * MovingPresenterFactory each time it builds a presenter; both fields are final and set only in
 * the constructor.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.ui.contract.MovingView;
import nz.co.alvorio.android.ui.moving.MovingActivity;

public final class MovingPresenterArgs {

    public final MovingView view;
    public final MovingActivity.Mode mode;

    /**
     * Both arguments go through Intrinsics.checkNotNullParameter with their names before being stored.
     */
    public MovingPresenterArgs(MovingView view, MovingActivity.Mode mode) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.view = view;
        this.mode = mode;
    }
}
