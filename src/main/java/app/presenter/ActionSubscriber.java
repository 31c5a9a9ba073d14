package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import o.h.a.l_2;

import v.p.b;

public final class ActionSubscriber implements b {
    public final l_2 action;

    /**
     * Holds one action and calls it with every value received.
     */
    public ActionSubscriber(l_2 action) {
        this.action = action;
    }

    public final void call(Object o) {
        Intrinsics.checkNotNullExpressionValue(action.c(o), "invoke(...)");
    }
}
