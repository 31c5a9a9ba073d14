/*
 * Adapts a Kotlin Function1 into an Rx Action1 by invoking it with each value.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

public final class ActionSubscriber implements Action1 {
    public final Function1 action;

    public ActionSubscriber(Function1 action) {
        this.action = action;
    }

    public final void call(Object o) {
        // A null result from the function fails this Kotlin check, and a non-null result is
        // discarded.
        Intrinsics.checkNotNullExpressionValue(action.invoke(o), "invoke(...)");
    }
}
