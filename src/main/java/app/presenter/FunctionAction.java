/*
 * Adapts a Kotlin one-argument function to an RxJava Action1. call forwards its argument to the
 * function and discards the result.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * An action that calls a function.
 */
public final class FunctionAction implements rx.functions.Action1 {
  public final Function1 function;

  public FunctionAction(Function1 function) {
    this.function = function;
  }

  @Override public final void call(final Object t) {
    Object ret = function.invoke(t);
    // The function must not return null; a null result makes this check fail with the label
    // invoke(...).
    Intrinsics.checkNotNullExpressionValue(ret, "invoke(...)");
  }
}
