package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import o.h.a.l_2;

/**
 * An action that calls a function.
 */
public final class FunctionAction implements v.p.b {
  public final l_2 function;

  public FunctionAction(l_2 function) {
    this.function = function;
  }

  /**
   * Passes the argument to the function; the returned value is discarded.
   */
  @Override public final void call(final Object t) {
    Object ret = function.c(t);
    Intrinsics.checkNotNullExpressionValue(ret, "invoke(...)");
  }
}
