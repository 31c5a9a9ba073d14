package app.presenter;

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
        o.h.b.g.d(function.c(t), "invoke(...)");
    }
}
