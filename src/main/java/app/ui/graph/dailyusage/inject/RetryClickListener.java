package app.ui.graph.dailyusage.inject;

import android.view.View;

/**
 * Each click calls action.a() once, so repeated taps repeat the call.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final o.h.a.a action;

    @Override
    public final void onClick(View v) {
        action.a();
    }

    public RetryClickListener(o.h.a.a presenter) {
        action = presenter;
    }
}
