package app.presenter;

import o.h.a.l_2;
import o.h.b.g;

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
    g.d(ret, "invoke(...)");
  }
}
