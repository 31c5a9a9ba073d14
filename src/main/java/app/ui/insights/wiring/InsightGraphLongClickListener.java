package app.ui.insights.wiring;

import android.view.View;

public final class InsightGraphLongClickListener implements android.view.View.OnLongClickListener {
    public final o.h.a.a callback;

    public InsightGraphLongClickListener(o.h.a.a callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onLongClick(View view) {
        callback.a();
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }
}
