package app.ui.graph.dailyusage.inject;

import android.view.View;

/**
 * Each click calls action.invoke() once, so repeated taps repeat the call.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final kotlin.jvm.functions.Function0 action;

    @Override
    public final void onClick(View v) {
        action.invoke();
    }

    public RetryClickListener(kotlin.jvm.functions.Function0 presenter) {
        action = presenter;
    }
}
