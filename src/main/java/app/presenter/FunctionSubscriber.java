package app.presenter;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionSubscriber implements v.p.b {
    public final o.h.a.l_2 function;

    public FunctionSubscriber(o.h.a.l_2 function) {
        this.function = function;
    }

    /**
     * The result of function is passed to o.h.b.g.d and then dropped.
     */
    @Override
    public final void call(Object t) {
        Intrinsics.checkNotNullExpressionValue(function.c(t), "invoke(...)");
    }
}
