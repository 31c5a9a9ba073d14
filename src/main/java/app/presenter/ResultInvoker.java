package app.presenter;

import kotlin.jvm.internal.Intrinsics;

public final class ResultInvoker implements rx.functions.Action1 {
    public final kotlin.jvm.functions.Function1 function;

    public ResultInvoker(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    /**
     * The result of function is passed to kotlin.jvm.internal.Intrinsics.d and then dropped.
     */
    @Override
    public final void call(Object t) {
        Intrinsics.checkNotNullExpressionValue(function.invoke(t), "invoke(...)");
    }
}
