/*
 * Stateless Function1 that ignores its integer argument and returns Unit. The shared INSTANCE lets
 * callers reuse one object wherever no action is wanted.
 */
package app.ui.dailyusage.controls;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nz.co.alvorio.android.ui.dailyusage.DailyUsageFragment;

public final class NoOpIntegerAction implements Function1<Integer, Unit> {

    public static final NoOpIntegerAction INSTANCE = new NoOpIntegerAction();

    @Override
    public final Unit invoke(Integer integer) {
        String tag = DailyUsageFragment.TAG;

        return Unit.INSTANCE;
    }
}
